/*
 * A single shared SchedulerDispatcher whose core size, max size, keep-alive and scheduler name
 * come from j_2.c, j_2.d, j_2.e and j_2.a. G0 returns m_2.b(this, name) once parallelism reaches
 * j_2.c, and close always throws.
 */
package dispatch;

import o3.I_2;
import t3.m_2;
import dispatch.j_2;

public final class DefaultDispatcher extends SchedulerDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    private DefaultDispatcher() {
        super(j_2.c, j_2.d,
              j_2.e, j_2.a);
    }

    @Override
    public I_2 G0(int parallelism, String name) {
        m_2.a(parallelism);
        return parallelism >= j_2.c
            ? m_2.b(this, name)
            : super.G0(parallelism, name);
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
