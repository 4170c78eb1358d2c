/*
 * Serializes work on a file at two levels. The first is a ReentrantLock shared by every FileLocker
 * built with the same file name string. The second, when enabled, is a FileLockHandle lock file
 * for other processes. runLocked takes the mutex, then the file lock, runs onLocked, and releases
 * them in reverse order. Names are compared as exact strings, so two spellings of one path get
 * separate mutexes.
 */
package filelock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLocker {
    public static final LockFactory defaultGuard = new LockFactory(null);
    private static final Map<String, ReentrantLock> locksByFile = new LinkedHashMap();
    private final ReentrantLock fileMutex;
    private final FileLockHandle fileLock;

    public static final class LockFactory {
        private LockFactory() {
        }

        public LockFactory(e3.h_2 defaultConstructorMarker) {
            this();
        }

        // One in-process lock per file name, shared by all FileLocker instances
        private final ReentrantLock getOrCreateLock(String path) {
            ReentrantLock reentrantLock;
            // The lookup and insert share the factory's monitor, so constructors racing on one
            // name still receive the same lock object.
            synchronized (this) {
                Map map = FileLocker.locksByFile;
                Object value = map.get(path);
                if (value == null) {
                    value = new ReentrantLock();
                    map.put(path, value);
                }
                reentrantLock = (ReentrantLock) value;
            }
            return reentrantLock;
        }

        private final FileLockHandle newHandle(String filename) {
            return new FileLockHandle(filename);
        }
    }

    public FileLocker(String filename, boolean useFileLock) {
        e3.m_2.g(filename, "filename");
        this.fileMutex = defaultGuard.getOrCreateLock(filename);
        // With useFileLock false there is no handle, and only threads in this process are kept
        // apart.
        this.fileLock = useFileLock ? defaultGuard.newHandle(filename) : null;
    }

    public static final Map getLocksByFile() {
        return locksByFile;
    }

    public final Object runLocked(d3.a_2 onLocked, d3.l_2 onLockError) {
        e3.m_2.g(onLocked, "onLocked");
        e3.m_2.g(onLockError, "onLockError");
        this.fileMutex.lock();
        // Set only after the file lock is held, so the catch can tell failed acquisition from a
        // failure in onLocked or in unlocking.
        boolean lockAcquired = false;
        Object result;
        try {
            FileLockHandle fileLockHandle = this.fileLock;
            if (fileLockHandle != null) {
                fileLockHandle.lock();
            }
            lockAcquired = true;
            try {
                result = onLocked.b();
            } finally {
                FileLockHandle acquiredHandle = this.fileLock;
                if (acquiredHandle != null) {
                    acquiredHandle.unlock();
                }
            }
        } catch (Throwable error) {
            try {
                // Only failures while acquiring the file lock go to onLockError
                if (!lockAcquired) {
                    // On a failed acquisition the error goes to onLockError, and a P2.d_2 is
                    // thrown in place of the original.
                    onLockError.k(error);
                    throw new P2.d_2();
                }
                throw error;
            } finally {
                // Released in a finally on the error path and directly on the success path, so the
                // mutex is unlocked exactly once either way.
                this.fileMutex.unlock();
            }
        }
        this.fileMutex.unlock();
        return result;
    }
}
