package com.zoho.janalytics;

import android.os.Message;

/**
 * Processor class for Non fatal exceptions
 */
class NonFatalProcessor {

    private static final Object lock = new Object();

    /**
     * Builds {@link Crash} instance with the given throwable
     * and push the message to Network Writer
     * @param t Throwable to be reported.
     */

    static void reportNonFatal(Throwable t){
        // Builds the report under a lock so concurrent reports do not interleave.
        synchronized (lock){
            if(Singleton.engine != null && Singleton.engine.trackingEnabled) {
                Crash crash = new Crash();
                crash.setCustomData(StackTraceBuilder.buildStackTrace(t));
                // Missing activity or context give empty strings instead of failing.
                crash.setScreenName(Utils.getActivity() != null ? Utils.getActivity().getClass().getCanonicalName() : "");
                crash.setHappenedAt(Utils.getCurrentTimeMillis());
                // A throwable without a message gets an empty issue name.
                crash.setIssueName(t.getMessage() != null ? t.getMessage() : "");
                crash.setBatteryStatus(Utils.getActivity() != null ? Utils.getBatteryLevel(Utils.getActivity()) : "");
                crash.setOrientation(Utils.getScreenOrientation());
                crash.setEdge(Utils.getNetworkGeneration());
                crash.setBundle(Utils.getContext() != null ? Utils.getContext().getPackageName() : "");


                Message msg = new Message();
                msg.what = 1;
                msg.obj = crash;
                // Saving happens on the engine's thread, not the caller's.
                Singleton.engine.sendMessage(msg);}
        }

    }
}
