package app.scheduler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs an empty task every 10 ms on its own timer.
 * start() cancels any running timer before scheduling a new one; stop() cancels it.
 */
public final class RepeatingTimer extends RecordBase {
    public Timer timer;
    public TickTask task;

    /**
     * Calling stop() first means at most one timer thread is ever owned; restarting twice never
     * leaks the earlier Timer.
     */
    public final synchronized void start() {
        stop();
        timer = new Timer();
        task = new TickTask();
        timer.schedule(task, 10, 10);
    }

    public final synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Inner class so each instance belongs to the timer that created it; run() does nothing.
     */
    public final class TickTask extends TimerTask {
        @Override
        public final void run() {

        }
    }
}
