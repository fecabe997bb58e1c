/*
 * Keeps the in-memory list of tracked events, which a sender reads with getEvents and then removes
 * with clearEvents. addEvent builds each Event from the current time, the current activity's class
 * name and the stored user details.
 */
package com.zoho.janalytics;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

class EventProcessor {

    /**
     * Every access goes through lock; getEvents returns a copy, and clearEvents drops only the
     * events of that copy, so events added in between stay.
     */
    private static ArrayList<Event> events = new ArrayList<>();
    private static ConcurrentHashMap<String, Long> sessionTimes = new ConcurrentHashMap<>();
    private static final Object lock = new Object();

    static ArrayList<Event> getEvents(){
        synchronized(lock){
            return new ArrayList<>(events);
        }
    }

    static void clearEvents(ArrayList<Event> stored){
        synchronized(lock){
            events.removeAll(stored);
        }
    }

    static void addEvent(String eventName,String eventGroup, HashMap<String, String> customProps2, boolean endFlag) {
        synchronized(lock) {
            // Events are dropped when the engine has not been initialized or tracking is off.
            if(Singleton.engine != null && Singleton.engine.trackingEnabled){
                Event event = new Event();
                event.setStartTime(Utils.getCurrentTimeMillis());
                event.setEventName(eventName);
                // A blank group is left unset so that Event writes its default group instead.
                if(eventGroup!=null && !eventGroup.trim().isEmpty()) {
                    event.setEventGroup(eventGroup);
                }

                if(customProps2 != null && customProps2.size() > 0) {
                    event.setCustomProps(customProps2);
                }
                Activity activity = Utils.getActivity();
                // With no current activity, the screen name is an empty string.
                event.setScreenName((activity != null)?activity.getClass().getCanonicalName():"");

                event.setSessionId(UInfoProcessor.getUserIdString());

                // Email and zuid are set only when user info exists; otherwise Event writes its
                // empty and "0" defaults.
                if(UInfoProcessor.getUInfo() != null){
                    event.setEmailId(UInfoProcessor.getUInfo().getEmailId());
                    event.setZuid(UInfoProcessor.getUInfo().getZuid());
                }

                events.add(event);

                Utils.logVersion("Event Added to memory.");

            }

        }

    }

}
