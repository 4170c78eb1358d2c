/*
 * Base Runnable for scheduled work, holding a mutable submission time and nonBlocking flag; the
 * no-argument constructor starts them at 0 and false.
 */
package dispatch;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean nonBlocking;

    public SchedulerTask(long submissionTime, boolean nonBlocking) {
        this.submissionTime = submissionTime;
        this.nonBlocking = nonBlocking;
    }

    public SchedulerTask() {
        this(0L, false);
    }
}
