/*
 * Counts elapsed seconds on the main thread and writes them to a TextView. A self-reposting
 * Runnable adds one second per tick while the running flag is set, and start, stop and reset
 * toggle that flag and the queued callback.
 */
package com.zalderio.live.liveroom;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class StopwatchManager {

    private TextView timerTextView;
    private int seconds = 0;
    private boolean running = false;
    /**
     * Bound to the main looper so every tick, and each setText call it makes, runs on the UI
     * thread whatever thread starts the timer.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // Checking the flag stops a tick that is already dequeued when stopTimer runs, so it
            // neither counts nor reschedules.
            if (running) {
                seconds++;
                updateDisplay();
                // Reposting itself after each tick keeps the chain going. Drift from handler
                // delays adds up because the count is not tied to wall-clock time.
                handler.postDelayed(this, 1000);  // Update every 1 second
            }
        }
    };

    public StopwatchManager(TextView timerTextView) {
        this.timerTextView = timerTextView;
    }

    /**
     * Example: 3725 seconds gives 1 hour, 125 % 60 → 2 minutes and 5 seconds, so it shows
     * "1:02:05". With 59 seconds it shows "00:59" and no hour field.
     */
    private void updateDisplay() {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        String time;
        if (hours > 0) {
            time = String.format("%d:%02d:%02d", hours, minutes, secs);
        } else {
            time = String.format("%02d:%02d", minutes, secs);
        }
        timerTextView.setText(time);
    }

    /**
     * Stops first so that a pending tick cannot increment the freshly zeroed count.
     */
    public void resetTimer() {
        stopTimer();
        seconds = 0;
        updateDisplay();  // Reset display to 00:00
    }

    /**
     * The running guard stops a second start from queuing a parallel chain that would count twice
     * as fast. The first increment happens one second after the start.
     */
    public void startTimer() {
        if (!running) {
            running = true;
            handler.postDelayed(updateRunnable, 1000);  // Start the timer
        }
    }

    /**
     * Keeps the current count, so a later startTimer resumes from it instead of from zero.
     */
    public void stopTimer() {
        running = false;
        handler.removeCallbacks(updateRunnable);  // Stop the timer
    }
}
