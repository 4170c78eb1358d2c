/*
 * A single shared dispatcher with no scheduler of its own. D0 hands every block to
 * DefaultDispatcher.INSTANCE through dispatchToScheduler with tailDispatch true and nonBlocking
 * false, so its work runs on that dispatcher's pool.
 */
package dispatch;

import o3.I_2;
import t3.m_2;
import dispatch.j_2;

final class IoDispatcher extends I_2 {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }

    @Override
    public void D0(T2.i_2 context, Runnable block) {
        DefaultDispatcher.INSTANCE.dispatchToScheduler(block, true, false);
    }

    @Override
    public I_2 G0(int parallelism, String name) {
        m_2.a(parallelism);
        // Same shape as DefaultDispatcher.G0, but the threshold here is j_2.d rather than j_2.c.
        return parallelism >= j_2.d
            ? m_2.b(this, name)
            : super.G0(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
