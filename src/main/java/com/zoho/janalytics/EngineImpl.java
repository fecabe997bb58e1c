/*
 * Sets up the analytics engine: initialize stores a new instance in Singleton.engine, and setup
 * creates the HUrlStack network stack, starts the worker thread and installs a process-wide
 * uncaught exception handler. On a crash with tracking and crash reporting both on, the handler
 * builds a Crash record, ends the session and clears Singleton.strokes. It then saves the crash to
 * preferences, hands it to an AppBgJobThread and passes the exception on to the earlier handler.
 * sendMessage and sendMessageAtFrontOfQueue queue work on the worker thread's handler.
 */
package com.zoho.janalytics;

import android.app.AlertDialog;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Message;
import android.os.Process;

import com.zoho.base.ActivityLifecycleListener;
import com.zoho.base.BaseEngine;
import com.zoho.base.InitializationException;

class EngineImpl extends BaseEngine{

    /**
     * trackingEnabled also gates EventProcessor.addEvent; crash reports need both it and
     * crashReportingEnabled.
     */
    boolean trackingEnabled = true;
    boolean crashReportingEnabled = true;
    boolean shakeEnabled = true;

    static AlertDialog.Builder dialogBuilder;
    Thread.UncaughtExceptionHandler defaultCrashHandler;
    static AlertDialog feedbackDialog;

    NetworkStack networkStack;
    static SensorManager sensorManager;
    static Sensor accelerometer;
    static ShakeDetector shakeDetector;
    String lastScreenName = "";

    LPThread workerThread = null;

    static void initialize(){
        Singleton.engine = new EngineImpl();
    }

    @Override
    protected final void setup(Application application, ActivityLifecycleListener activityLifecycleListener) throws InitializationException {
        super.setup(application, activityLifecycleListener);
        networkStack = new HUrlStack();
        workerThread = new LPThread("janalyticsThread", 1);
        workerThread.start();
        // Captured before it is replaced, so the new handler can chain to it after recording the
        // crash.
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                // Any failure while building or saving the report is caught and printed, so the
                // earlier handler is still reached.
                try {
                    if (trackingEnabled && crashReportingEnabled) {
                        Crash crash = new Crash();

                        crash.setCustomData(StackTraceBuilder.buildStackTrace(ex));

                        crash.setScreenName((EngineImpl.getCurrentActivity() != null)?EngineImpl.getCurrentActivity().getClass().getCanonicalName():"");

                        crash.setHappenedAt(Utils.getCurrentTimeMillis());

                        crash.setIssueName(ex.getMessage() != null ? ex.getMessage() : "");

                        crash.setBatteryStatus(Utils.getActivity() == null ? "" :Utils.getBatteryLevel(Utils.getActivity()));

                        crash.setOrientation(Utils.getScreenOrientation());

                        crash.setEdge(Utils.getNetworkGeneration());

                        crash.setBundle((EngineImpl.getAppContext() != null)?EngineImpl.getAppContext().getPackageName():"");

                        SessionProcessor.endSession(EngineImpl.getCurrentActivity());

                        Singleton.strokes.clear();

                        // The report text and trace are written to preferences before the
                        // background thread starts, so they are stored even if that thread never
                        // finishes.
                        if(EngineImpl.getAppContext() != null) {
                            PrefWrapper.saveString(EngineImpl.getAppContext(), "lastCrashInfo", crash.toString(), "JProxyHandsetId");
                            PrefWrapper.saveString(EngineImpl.getAppContext(), "lastCrashTrace", crash.getCustomData(),"JProxyHandsetId");
                        }

                        new AppBgJobThread(crash).start();
                    }
                } catch (Exception anotherErr) {
                    anotherErr.printStackTrace();
                }

                if (defaultCrashHandler != null) {
                    defaultCrashHandler.uncaughtException(thread, ex);
                } else {
                    // With no earlier handler, the process is killed rather than left running
                    // after the crash.
                    Process.killProcess(Process.myPid());
                }
            }
        });

    }

    final void sendMessage(Message message){
        // Messages sent before setup has created the worker thread are dropped without notice.
        if(workerThread != null)
            workerThread.handler.sendMessage(message);
    }

    final void sendMessageAtFrontOfQueue(Message message){
        if(workerThread != null)
            workerThread.handler.sendMessageAtFrontOfQueue(message);
    }

}
