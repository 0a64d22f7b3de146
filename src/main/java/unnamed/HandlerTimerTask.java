/*
 * Bridges a java.util.Timer to an Android Handler: each time the timer fires, the task is posted
 * to the handler rather than run on the timer thread.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
    public final Handler handler;
    public final PostedTask task;

    public HandlerTimerTask(Handler handler, PostedTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        handler.post(task);
    }
}
