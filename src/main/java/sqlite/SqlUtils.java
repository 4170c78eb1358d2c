/*
 * Runs a single SQL statement and builds the exception used for SQLite error codes.
 */
package sqlite;

import android.database.SQLException;

import e3.m_2;

public abstract class SqlUtils {
    /**
     * Prepares the SQL and steps it once, ignoring any row result. On failure the statement and
     * the error go to b3.a_2.a before the error is rethrown; on success b3.a_2.a gets null.
     */
    public static final void executeSql(SqliteConnection sqliteConnection, String sql) {
        m_2.g(sqliteConnection, "<this>");
        m_2.g(sql, "sql");
        SqliteStatement sqliteStatement = sqliteConnection.prepare(sql);
        try {
            sqliteStatement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                b3.a_2.a(sqliteStatement, e);
            }
        }
        b3.a_2.a(sqliteStatement, null);
    }

    /**
     * Always throws. Code 5 with message "busy" gives "Error code: 5, message: busy"; a null
     * message leaves only the code. The Void return type lets callers use the call where a value
     * is expected.
     */
    public static final Void throwSqlError(int errorCode, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("Error code: " + errorCode);
        if (message != null) {
            sb.append(", message: " + message);
        }
        String fullMessage = sb.toString();
        throw new SQLException(fullMessage);
    }
}
