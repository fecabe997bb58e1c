package com.zoho.janalytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Screen processing class
 *  This will process for the running screens at any time in an application
 */
class ScreenProcessor {

    private static ArrayList<Screen> finishedScreens = new ArrayList<Screen>();
    private static HashMap<String, Screen> activeScreens = new HashMap<String, Screen>();
    private static final Object lock = new Object();

    /**
     * @return ArrayList of total finished screens
     * */
    static ArrayList<Screen> getFinishedScreens(){
        synchronized (lock) {
            // A copy taken under the lock, so callers can read it while screens keep ending.
            return new ArrayList<Screen>(finishedScreens);
        }
    }

    static void clearScreens(ArrayList<Screen> stored) {
        synchronized (lock){
            // Active screens are kept; only finished ones are cleared.
            finishedScreens.removeAll(stored);
        }
    }

    /*
     * Records a new screen with its start time for the given activity, keyed by its class name
     * */
    static void startScreen(Activity activity) {
        synchronized (lock) {
            if (activity != null) {
                Screen screen = new Screen();
                screen.setScreenName(activity.getClass().getCanonicalName());
                screen.setStartTime(Utils.getCurrentTimeMillis());
                // Keyed by class name, so a second instance of the same activity replaces the
                // first.
                activeScreens.put(activity.getClass().getCanonicalName(), screen);
                Utils.logVersion("Inside new Activity recorded.");
            }
        }
    }

    /*
     * Fetches the screen of the given activity from the active screens, sets its end time
     * and adds it to the finishedScreens list.
     * */
    static void endScreen(Activity activity) {
        synchronized(lock) {
            if (activity != null ) {
                // The screen stays in the active map after ending, so ending it again adds the
                // same object twice.
                Screen screen = activeScreens.get(activity.getClass().getCanonicalName());
                if (screen != null) {
                    screen.setEndTime(Utils.getCurrentTimeMillis());
                    finishedScreens.add(screen);
                    Utils.logVersion("End of Activity Recorded.");
                }
            }
        }
    }
}
