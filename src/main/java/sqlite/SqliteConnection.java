/*
 * A connection contract: prepare turns SQL into a statement, and close overrides AutoCloseable to
 * declare no checked exception.
 */
package sqlite;

public interface SqliteConnection extends AutoCloseable {
    @Override
    void close();

    SqliteStatement prepare(String sql);
}
