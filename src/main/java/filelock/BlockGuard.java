/*
 * Counts active blocks behind a closed flag. tryBlock refuses once the guard is closed and
 * otherwise raises the count. unblock lowers the count and throws if it drops below zero. Both
 * hold the object's monitor, so the closed check and the count change happen together.
 */
package filelock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockGuard {
    private final AtomicInteger blockCount;
    private final d3.a_2 closeAction;
    private final AtomicBoolean closed;

    public BlockGuard(d3.a_2 closeAction) {
        e3.m_2.g(closeAction, "closeAction");
        this.closeAction = closeAction;
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }

    private final boolean isClosed() {
        return this.closed.get();
    }

    public final boolean tryBlock() {
        synchronized (this) {
            if (isClosed()) {
                return false;
            }
            this.blockCount.incrementAndGet();
            return true;
        }
    }

    public final void unblock() {
        synchronized (this) {
            // Example: after one tryBlock, two unblock calls move the count to 0 and then -1. The
            // second call throws and leaves the count at -1.
            if (this.blockCount.decrementAndGet() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
            P2.u_2 unit = P2.u_2.a;
        }
    }
}
