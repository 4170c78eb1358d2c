/*
 * Wraps a plain Runnable as a SchedulerTask that carries a submission time and a nonBlocking flag,
 * and run simply delegates to the block.
 */
package dispatch;

import o3.P_2;
import dispatch.j_2;

final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean nonBlocking) {
        super(submissionTime, nonBlocking);
        this.block = block;
    }

    @Override
    public void run() {
        this.block.run();
    }

    @Override
    public String toString() {
        String className = P_2.a(this.block);
        String hexAddress = P_2.b(this.block);
        // The result reads Task[class@hex, submissionTime, label], where the label is j_2.a
        // applied to nonBlocking.
        return "Task[" + className + "@" + hexAddress + ", " + this.submissionTime + ", " + j_2.a(this.nonBlocking) + "]";
    }
}
