/*
 * Reacts to activity lifecycle callbacks to drive session, screen and shake tracking. Resume
 * registers the shake detector, starts a session and the stats timer on a fresh start or on return
 * from background, and begins screen tracking. Pause unregisters the detector. Stop ends screen
 * tracking and drops any feedback dialog; once no activities remain, it ends the session, stops
 * the timer and starts a background job thread. It clears ForegroundTracker's fresh-start and
 * background flags, so each session start and end happens once per transition.
 */
package com.zoho.janalytics;

import android.app.Activity;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.lifecycle.ActivityLifecycleListener;
import com.zoho.lifecycle.ForegroundTracker;

import java.util.Timer;

class StrokesImpl implements ActivityLifecycleListener {
    boolean toastShown;
    /**
     * Fixed-rate timer running TimelyTask; null until tracking and the in-app stat config are both
     * enabled.
     */
    private Timer statsTimer;

    static void initialize() {

        Singleton.strokes = new StrokesImpl();
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        try {
            // The detector listens only while an activity is resumed and the shake flag is set;
            // onActivityPaused removes it under the same condition.
            if ((EngineImpl.shakeDetector != null) && PrefWrapper.getFlag("shake_to_feedback_new")) {
                EngineImpl.sensorManager.registerListener(
                        EngineImpl.shakeDetector,
                        EngineImpl.accelerometer,
                        SensorManager.SENSOR_DELAY_UI);
            }
            // The flag is cleared here, so later resumes skip this branch until it is set again.
            if (ForegroundTracker.isFreshStart) {
                ForegroundTracker.isFreshStart = false;
                SessionProcessor.startSession(activity);
                startStatsTimer();

                if (!toastShown) {
                    final Handler handler = new Handler();
                    //Show the mode toast after 500 ms
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String mode = null;
                                // Mode 0 shows the development toast and mode 2 the testing toast;
                                // any other mode shows nothing.
                                if (EngineImpl.getMode() == 0) {
                                    mode = "Development Mode";
                                } else if (EngineImpl.getMode() == 2) {
                                    mode = "Testing Mode";
                                }

                                if (mode != null) {
                                    LayoutInflater inflater = LayoutInflater.from(activity);
                                    View layout = inflater.inflate(R.layout.mode_toast, null);

                                    TextView text = (TextView) layout.findViewById(R.id.mode_text);
                                    text.setText(mode);

                                    final Toast toast = new Toast(activity);
                                    if (mode.equals("Development Mode")) {
                                        layout.setBackgroundResource(R.drawable.development_mode_background);
                                        text.setTextColor(activity.getResources().getColor(R.color.development_mode_text));
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        // The development toast is cancelled 1000 ms after it
                                        // appears, that is 1500 ms after the resume, instead of
                                        // lasting its full short duration.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                toast.cancel();
                                            }
                                        }, 1000);
                                    } else {
                                        layout.setBackgroundResource(R.drawable.testing_mode_background);
                                        text.setTextColor(activity.getResources().getColor(R.color.testing_mode_text));
                                        toast.setDuration(Toast.LENGTH_LONG);
                                    }

                                    toast.setView(layout);
                                    toast.show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, 500);
                }
                Message msg = new Message();
                msg.what = 5;
                // Message code 5 is placed at the front of the engine's queue, so it is handled
                // before anything already pending.
                Singleton.engine.sendMessageAtFrontOfQueue(msg);
            }
            // A return from background is detected by the background flag with this as the only
            // counted activity; it opens a session just as a fresh start does.
            if ((ForegroundTracker.isInBackground) && (ForegroundTracker.activityCount == 1)) {
                ForegroundTracker.isInBackground = false;
                SessionProcessor.startSession(activity);
                startStatsTimer();
            }
            // Screen tracking is gated on shakeEnabled, the same flag that gates endScreen in
            // onActivityStopped, so starts and ends stay paired.
            if (Singleton.engine.shakeEnabled) {
                ScreenProcessor.startScreen(activity);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if ((EngineImpl.shakeDetector != null) && PrefWrapper.getFlag("shake_to_feedback_new")) {
            EngineImpl.sensorManager.unregisterListener(EngineImpl.shakeDetector);
        }

    }

    @Override
    public final void onActivityDestroyed() {
        try {
            if (EngineImpl.sensorManager != null) {
                EngineImpl.sensorManager.unregisterListener(EngineImpl.shakeDetector);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {

        try {
            if (Singleton.engine.shakeEnabled) {
                ScreenProcessor.endScreen(activity);
            }
            // The feedback dialog is dismissed when its activity stops, and both references are
            // cleared so the next one is built anew.
            if(EngineImpl.feedbackDialog!=null) {
                if (EngineImpl.feedbackDialog.isShowing())
                    EngineImpl.feedbackDialog.dismiss();
                EngineImpl.feedbackDialog = null;
                EngineImpl.dialogBuilder = null;
            }
            // Zero or fewer counted activities means the app went to background, so the session
            // ends, stats stop and AppBgJobThread runs.
            if (ForegroundTracker.activityCount <= 0) {
                ForegroundTracker.isInBackground = true;
                SessionProcessor.endSession(activity);
                stopStatsTimer();
                new AppBgJobThread().start();
            }
        } catch (Exception e) {
        }
    }

    private void startStatsTimer() {
        if (Singleton.engine.trackingEnabled && ConfigLoaders.isConfigEnabled("janal_config_inapp_stat")) {
            statsTimer = new Timer();
            // The interval is both the first delay and the period: with 60000 the first task runs
            // 60000 ms after start and every 60000 ms after that.
            statsTimer.scheduleAtFixedRate(new TimelyTask(), PrefWrapper.getInAppSyncInterval(), PrefWrapper.getInAppSyncInterval());
        }
    }

    final void stopStatsTimer() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer.purge();
        }
    }

    /** Stops what the strokes keep running (the stats timer) when the process is going down. */
    final void clear() {
        stopStatsTimer();
    }
}
