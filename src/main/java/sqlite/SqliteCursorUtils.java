/*
 * Reads a column as a boolean, where any nonzero long is true and zero is false.
 */
package sqlite;

public abstract class SqliteCursorUtils {
    public static boolean getBoolean(SqliteStatement sqliteStatement, int index) {
        return sqliteStatement.getLong(index) != 0L;
    }
}
