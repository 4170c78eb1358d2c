/*
 * Static helpers that pass a ThreadLocal and value to o3.S0_2.a, and return the current thread's
 * id.
 */
package filelock;

public abstract class ThreadLocalUtils {
    public static final T2.i_2.b_2 getThreadLocal(ThreadLocal threadLocal, Object obj) {
        e3.m_2.g(threadLocal, "<this>");
        return o3.S0_2.a(threadLocal, obj);
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
