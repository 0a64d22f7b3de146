/*
 * Schedules a DNS resolution task after a backoff delay, on a shared scheduled executor, through a
 * serializing context. The backoff schedule is created lazily on first use. A call does nothing
 * while an earlier task is still waiting to run. Otherwise it takes the next delay from the
 * schedule and stores the new task's handle.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger = Logger.getLogger(DnsBackoffScheduler.class.getName());
    public final ScheduledExecutorService executor;
    public final SerialExecutorContext policy;
    public ScheduledTask scheduledFuture;
    public BackoffSchedule ticker;

    /**
     * The provider argument is not stored; schedules come from the static
     * BackoffProvider.createSchedule.
     */
    public DnsBackoffScheduler(BackoffProvider provider, SharedScheduledExecutor sharedExecutor, SerialExecutorContext context) {
        this.executor = sharedExecutor;
        this.policy = context;
    }

    public final void scheduleResolution(ResolutionTask resolutionTask) {
        // Must be called from inside the serializing context, because ticker and scheduledFuture
        // are read and written with no other locking.
        this.policy.throwIfNotInThisContext();
        if (this.ticker == null) {
            this.ticker = BackoffProvider.createSchedule();
        }
        ScheduledTask pending = this.scheduledFuture;
        if (pending != null) {
            ManagedTask task = (ManagedTask) pending.runnable;
            // A task that has neither started nor been cancelled is still pending.
            if ((!task.started) && !task.cancelled) {
                return;
            }
        }
        // Each call that gets this far moves the backoff schedule forward by one step.
        long a = this.ticker.nextBackoffNanos();
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        // Replaces the stored handle, so the next call checks this new task for pending state.
        this.scheduledFuture = this.policy.schedule(resolutionTask, a, timeUnit, scheduledExecutorService);
        logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(a));
    }
}
