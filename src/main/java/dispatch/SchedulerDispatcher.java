/*
 * Base for dispatchers that each own one a_2, built once at construction from four settings. D0
 * submits through the static a_2.B, dispatchToScheduler calls a_2.s with flags the caller chooses,
 * and I0 exposes that same a_2 as an Executor, so all three paths reach one instance.
 */
package dispatch;

import java.util.concurrent.Executor;

import o3.o0_2;
import dispatch.a_2;

public abstract class SchedulerDispatcher extends o0_2 {

    private final int corePoolSize;
    private final int maxPoolSize;
    private final long keepAliveNanos;
    private final String schedulerName;
    private a_2 scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveNanos, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveNanos = keepAliveNanos;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so it must run after they are assigned; called
        // earlier, it would get 0, 0, 0L and null.
        this.scheduler = createScheduler();
    }

    private final a_2 createScheduler() {
        return new a_2(corePoolSize, maxPoolSize, keepAliveNanos, schedulerName);
    }

    @Override
    public void D0(T2.i_2 context, Runnable block) {
        a_2.B(scheduler, block, false, false, 6, null);
    }

    @Override
    public Executor I0() {
        return scheduler;
    }

    public final void dispatchToScheduler(Runnable block, boolean tailDispatch, boolean nonBlocking) {
        scheduler.s(block, tailDispatch, nonBlocking);
    }
}
