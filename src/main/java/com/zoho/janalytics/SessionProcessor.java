package com.zoho.janalytics;

import android.app.Activity;

/**
 * Session processing class
 * This keeps the details of the current session of the application
 */
class SessionProcessor {

    private static Session currentSession = new Session();
    private static final Object lock = new Object();

    /**
     * Returns the live instance rather than a copy, so callers share its changes.
     */
    static Session getCurrentSession(){
        synchronized (lock) {
            return currentSession;
        }
    }

    static void resetSession(){
        synchronized (lock){
            // Later startSession and endSession calls fill this new instance.
            currentSession = new Session();
        }
    }

    /**
     * Runs without the lock and writes into whatever session is current. A null activity throws,
     * the exception is ignored, and nothing after that step is set.
     */
    static void startSession(Activity activity)
    {
        try {
            currentSession.setBatteryStatusIn(Utils.getBatteryLevel(activity.getApplicationContext()));
            currentSession.setEdge(Utils.getNetworkGeneration());
            currentSession.setOrientation(Utils.getScreenOrientation());
            currentSession.setStartTime(Utils.getCurrentTimeMillis());
        }catch (Exception ignore){}
    }

    static void endSession(Activity activity)
    {
        try {
            // The end time is set before the battery level is read, so an exception there still
            // leaves the end time recorded.
            currentSession.setEndTime(Utils.getCurrentTimeMillis());
            currentSession.setBatteryStatusOut(Utils.getBatteryLevel(activity.getApplicationContext()));
        }catch (Exception ignore){}
    }
}
