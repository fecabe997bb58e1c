/*
 * Turns activity lifecycle callbacks into app-level session handling for the analytics engine. The
 * first start begins a session, starts the periodic sync scheduler and may show a mode toast. When
 * the activity count drops to zero on a stop, the app is flagged as background, the session ends,
 * the scheduler shuts down and a background job thread starts. A later resume with one activity
 * counted starts a new session and scheduler. Flags and counts live in the static Engine state,
 * and createStrokes installs the instance in Singleton.strokes.
 */
package com.zoho.zanalytics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.zanalytics.corePackage.Engine;
import com.zoho.zanalytics.corePackage.Valves;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StrokesImpl implements Valves {
    /**
     * When true, showToasts shows nothing.
     */
    public boolean dontShowPrompt;
    /**
     * Non-null only between setupScheduler and stopScheduler; this null check is what stops a
     * second scheduler from being created.
     */
    public ScheduledExecutorService schedulerService;

    private void showToasts(final Context context) {
        if (!this.dontShowPrompt) {
            // The Handler binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread delivering lifecycle callbacks.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        String str;
                        // App mode 0 shows the development toast and mode 2 the testing toast; any
                        // other mode shows nothing.
                        if (Singleton.engine.getAppMode() == 0) {
                            str = "Development Mode";
                        } else if (Singleton.engine.getAppMode() == 2) {
                            str = "Testing Mode";
                        } else {
                            str = null;
                        }
                        if (str != null) {
                            View inflate = LayoutInflater.from(context).inflate(R.layout.janal_mode_notifier, null);
                            TextView textView = (TextView) inflate.findViewById(R.id.mode);
                            textView.setText(str);
                            final Toast toast = new Toast(context);
                            if (str.equals("Development Mode")) {
                                inflate.setBackgroundResource(R.drawable.notifier_red_bg);
                                textView.setTextColor(context.getResources().getColor(R.color.janalytics_wite));
                                // Duration 0 is Toast.LENGTH_SHORT, and the extra post cancels the
                                // toast after 1000 ms, so the development notice stays up about a
                                // second.
                                toast.setDuration(0);
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        toast.cancel();
                                    }
                                }, 1000);
                            } else {
                                inflate.setBackgroundResource(R.drawable.notifier_yellow_bg);
                                textView.setTextColor(context.getResources().getColor(R.color.janalytics_black));
                                // Duration 1 is Toast.LENGTH_LONG, and the toast is left to expire
                                // on its own.
                                toast.setDuration(1);
                            }
                            toast.setView(inflate);
                            toast.show();
                        }
                    } catch (Exception e) {
                        Utils.printErrorLog(e);
                    }
                }
            }, 500);
        }
    }

    public void resumed(Activity activity) {
        Engine engine = Singleton.engine;
        // Only a resume that finds the app in background with exactly one activity counted
        // restarts tracking. The background flag is cleared first, so later resumes skip this
        // block.
        if (engine.isStrokesRunning && Engine.isAppBackground() && Engine.getTotalActivityCount() == 1) {
            Engine.setAppBackgroundFlag(false);
            SessionProcessor.startSession(activity);
            setupScheduler(Boolean.valueOf(ZAnalytics.isEnabled()));
        }
    }

    public void setupScheduler(Boolean bool) {
        if (this.schedulerService == null) {
            this.schedulerService = Executors.newSingleThreadScheduledExecutor();
            ScheduledExecutorService scheduledExecutorService = this.schedulerService;
            TimelyTask timelyTask = new TimelyTask();
            // The first sync runs 10 s after setup and then every PrefWrapper.getSyncTime()
            // milliseconds. A changed interval takes effect only after the scheduler is stopped
            // and created again.
            scheduledExecutorService.scheduleAtFixedRate(timelyTask, 10000, PrefWrapper.getSyncTime(), TimeUnit.MILLISECONDS);
        }
    }

    public void started(Activity activity) {
        try {
            // Screen entry is recorded on each start while screen tracking is on, whether or not
            // isStrokesRunning is set.
            if (Singleton.engine.screenTrackingEnabled) {
                ScreenProcessor.inScreen(activity);
            }
            Engine engine = Singleton.engine;
            // The first-started flag is cleared before the session starts, so this setup runs only
            // for the first start it sees.
            if (engine.isStrokesRunning && Engine.isAppFirstStarted()) {
                Engine.setAppFirstStartedFlag(false);
                SessionProcessor.startSession(activity);
                setupScheduler(Boolean.valueOf(ZAnalytics.isEnabled()));
                showToasts(activity);
            }
        } catch (Exception e) {
            Utils.printErrorLog(e);
        }
    }

    public void stopScheduler() {
        ScheduledExecutorService scheduledExecutorService = this.schedulerService;
        if (scheduledExecutorService != null) {
            // shutdown stops further runs but lets a task already running finish. Clearing the
            // field lets the next setupScheduler build a fresh executor.
            scheduledExecutorService.shutdown();
            this.schedulerService = null;
        }
    }

    public void stopped(Activity activity) {
        try {
            Engine engine = Singleton.engine;
            if (engine.isStrokesRunning) {
                if (engine.screenTrackingEnabled) {
                    ScreenProcessor.outScreen(activity);
                }
                // A count of zero or less means no activity is counted, so the app is treated as
                // backgrounded. The session ends before the scheduler stops and the background job
                // starts.
                if (Engine.getTotalActivityCount() <= 0) {
                    Engine.setAppBackgroundFlag(true);
                    SessionProcessor.endSession(activity);
                    stopScheduler();
                    new AppBgJobThread().start();
                }
            }
        } catch (Exception e) {
            Utils.printErrorLog(e);
        }
    }

    public void paused(Activity activity) {
    }

    public static void createStrokes() {
        Singleton.strokes = new StrokesImpl();
    }
}
