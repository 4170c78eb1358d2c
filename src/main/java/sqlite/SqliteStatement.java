/*
 * A statement contract for stepping through rows and reading columns by index. Unlike the
 * connection's close, its close may throw IOException.
 */
package sqlite;

import java.io.IOException;

public interface SqliteStatement extends AutoCloseable {
    @Override
    void close() throws IOException;

    boolean getBoolean(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}
