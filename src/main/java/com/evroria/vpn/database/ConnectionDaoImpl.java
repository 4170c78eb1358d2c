/*
 * Implements ConnectionDao by running SQL against the Connection table, whose single timestamp
 * column stores Dates converted through Converters. Reads go through query, which prepares, binds
 * and steps a statement inside a blocking read-only call. Inserts and deletes run in a blocking
 * transaction through their adapters. The adapters and query bind through the same Converters
 * instance, so stored and compared values use one conversion.
 */
package com.evroria.vpn.database;

import kotlin.collections.CollectionsKt;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the database and two adapters.
 */
public final class ConnectionDaoImpl implements ConnectionDao {
    public static final Companion Companion = new Companion(null);
    private final EntityDeleteOrUpdateAdapter<Connection> deletionAdapter;
    private final RoomDatabase database;
    private final EntityInsertAdapter<Connection> insertionAdapter;
    /**
     * Converts between Date and the Long stored in the timestamp column for every bind and every
     * read.
     */
    private final Converters migrationContainer = new Converters();

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final List emptyList() {
            // Always empty. It serves as ConnectionDao's entry in AppDatabase_Impl.getRequiredTypeConverterClasses().
            return CollectionsKt.emptyList();
        }

        private Companion() {
        }
    }

    public ConnectionDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
        this.insertionAdapter = new EntityInsertAdapter<Connection>() {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE: a Connection whose timestamp already exists overwrites that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `Connection` (`timestamp`) VALUES (?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Connection entity) {
                bindTimestamp(statement, entity);
            }
        };
        this.deletionAdapter = new EntityDeleteOrUpdateAdapter<Connection>() {
            @Override
            protected String createQuery() {
                // Deletion matches on the primary key only.
                return "DELETE FROM `Connection` WHERE `timestamp` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Connection entity) {
                bindTimestamp(statement, entity);
            }
        };
    }

    /**
     * Binds the converted timestamp at parameter 1, the only placeholder in both adapter queries.
     * A null result binds NULL: on insert SQLite then assigns the next key, and on delete
     * "timestamp = NULL" matches no row.
     */
    private void bindTimestamp(SQLiteStatement statement, Connection entity) {
        Long timestamp = this.migrationContainer.dateToTimestamp(entity.getTimestamp());
        if (timestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, timestamp);
        }
    }

    private List<Connection> query(String sql, Date... args) {
        // Read-only and outside a transaction; the list built by the lambda is returned as is.
        return DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    // Placeholders are 1-based, so args[0] fills the first "?";
                    // findConnection(from, to) binds from at 1 and to at 2.
                    statement.bindLong(i + 1, this.migrationContainer.dateToTimestamp(args[i]));
                }
                // Throws if the result has no timestamp column, instead of reading a wrong index.
                int column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                List<Connection> result = new ArrayList<>();
                while (statement.step()) {
                    // SQL NULL is passed on as a null Long, not as 0.
                    Long value = statement.isNull(column) ? null : statement.getLong(column);
                    result.add(new Connection(this.migrationContainer.fromTimestamp(value)));
                }
                return result;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }
        });
    }

    @Override
    public List<Connection> getAll() {
        return query("SELECT * FROM connection");
    }

    @Override
    public List<Connection> findConnection(Date from, Date to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        // BETWEEN includes both ends, so rows equal to from or to are returned; if from is later
        // than to, no row matches.
        return query("SELECT * FROM connection WHERE timestamp BETWEEN ? AND ?", from, to);
    }

    @Override
    public void insertAll(Connection... users) {
        Intrinsics.checkNotNullParameter(users, "users");
        // Write inside a transaction, so an exception partway through rolls back all rows inserted
        // by this call.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            this.insertionAdapter.insert(connection, users);
            return null;
        });
    }

    @Override
    public void delete(Connection user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // handle returns the number of rows deleted, which this void method discards.
        DBUtil.performBlocking(this.database, false, true, connection -> this.deletionAdapter.handle(connection, user));
    }
}
