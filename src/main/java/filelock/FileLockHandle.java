/*
 * Holds a JVM-wide lock on a companion file, named by appending ".lck" to the given file name, so
 * separate processes can take turns on that file. lock opens the file, creating missing parent
 * directories, and blocks until its channel is locked. unlock closes the channel, which releases
 * the lock. A non-null channel means the lock is held, so a second lock call does nothing and
 * unlock without a lock is a no-op.
 */
package filelock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class FileLockHandle {
    private FileChannel channel;
    private final String path;

    public FileLockHandle(String filename) {
        e3.m_2.g(filename, "filename");
        // For example, "data/cache.db" is guarded by "data/cache.db.lck".
        this.path = filename + ".lck";
    }

    public final void lock() {
        try {
            if (this.channel != null) {
                return;
            }
            try {
                File file = new File(this.path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                this.channel = new FileOutputStream(file).getChannel();
                FileChannel fileChannel = this.channel;
                if (fileChannel != null) {
                    fileChannel.lock();
                }
            } catch (Throwable error) {
                // Closing here keeps a failed attempt from leaving the stream open. Resetting to
                // null lets the next lock call try again from scratch.
                FileChannel failedChannel = this.channel;
                if (failedChannel != null) {
                    failedChannel.close();
                }
                this.channel = null;
                throw new IllegalStateException("Unable to lock file: '" + this.path + "'.", error);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final void unlock() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel == null) {
                return;
            }
            try {
                fileChannel.close();
            } finally {
                // Cleared even if close throws, so a later lock call opens a new channel instead
                // of returning early.
                this.channel = null;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
