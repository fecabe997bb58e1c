/*
 * Collects analytics events in memory, guarding every method here with EVENTSLOCK. Timed events
 * are started by recording a start time per name or per id. addToList later builds an Event,
 * resolving a name to an id through the registered EventsIdMapping, drops repeats via
 * Validator.isSpam, and appends the event's JSON to liveEvents. ZRateUs hears about each id before
 * the engine and enabled checks. clear and getLiveEvents let other code read and empty the list.
 */
package com.zoho.zanalytics;

import android.app.Activity;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class EventProcessor {
    /**
     * getLiveEvents returns this list object itself, so a holder sees later additions and should
     * lock EVENTSLOCK while reading it.
     */
    public static ArrayList<JSONObject> liveEvents = new ArrayList<>();
    /**
     * Start time in milliseconds per event name. A repeat start overwrites the old value, and
     * nothing here removes entries, so a later timed addToList for the same name uses the latest
     * start.
     */
    public static ConcurrentHashMap<String, Long> timedHash = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<Long,Long> eventIdTimedHash = new ConcurrentHashMap<>();

    /**
     * These two maps are passed with the current time to Validator.isSpam. The first is keyed by
     * event id, the second by the pair of event name and group as given.
     */
    public static ConcurrentHashMap<Long,Long> eventIdTimeStamp = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<Pair<String,String>,Long> eventsTimeStamp = new ConcurrentHashMap<>();

    public static EventsIdMapping eventsIdMapping = null;

    final public static Object EVENTSLOCK = new Object();


    public static void setEventIdMappinng(EventsIdMapping eventsIdMapping) {
        synchronized (EVENTSLOCK) {
            EventProcessor.eventsIdMapping = eventsIdMapping;
        }
    }

    public static void addToTimedHash(String event) {
        synchronized (EVENTSLOCK) {
            if (Singleton.engine == null) {
                return;
            }
            if (!ZAnalytics.isEnabled()) {
                return;
            }
            try {
                // A null or blank name records nothing, so a later timed event by that name gets
                // no start.
                if (event == null || event.trim().isEmpty()) {
                    return;
                }
                long startTime = Utils.getCurrentTimeInMilli();
                timedHash.put(event, startTime);
                Utils.printLog("Timed Event Started.");
            } catch (Exception exp) {
                Utils.printErrorLog(exp);
            }
        }
    }

    public static void addToTimedEventIdHash(long eventId) {
        synchronized (EVENTSLOCK) {
            if (Singleton.engine == null) {
                return;
            }
            if (!ZAnalytics.isEnabled()) {
                return;
            }

            try {
                long startTime = Utils.getCurrentTimeInMilli();
                eventIdTimedHash.put(eventId, startTime);
                Utils.printLog("Timed Event Started.");
            } catch (Exception exp) {
                Utils.printErrorLog(exp);
            }
        }
    }

    public static void addToList(String event, String eventGroup,
                                 HashMap<String, String> customProps, boolean isTimed) {
        synchronized (EVENTSLOCK) {
            long currentTimeStamp = Utils.getCurrentTimeInMilli();
            // the spam key uses the group exactly as it was passed in
            String requestedGroup = eventGroup;
            // The id lookup, validation and the stored event use "j_default" for a null or blank
            // group. The spam key does not.
            if (eventGroup == null || eventGroup.trim().isEmpty()) {
                eventGroup = "j_default";
            }
            // An id of 0 means unmapped. The lookup tries the name alone first, then the name with
            // the resolved group.
            long eventId = 0L;
            if (EventProcessor.eventsIdMapping != null) {
                eventId = EventProcessor.eventsIdMapping.getIdForEvent(event);
                if (eventId == 0L) {
                    eventId = EventProcessor.eventsIdMapping.getIdForEvent(event,eventGroup);
                }
            }

            // ZRateUs gets the id, possibly 0, even when there is no engine or analytics is
            // disabled, because those checks come later.
            if (ZRateUs.isInitialized) {
                ZRateUs.addEvent(eventId);
            }

            if (Singleton.engine == null) {
                return;
            }
            if (!ZAnalytics.isEnabled()) {
                return;
            }
            Event eventObj = new Event();
            // A mapped event is spam-checked by id and stores only the id. An unmapped one must
            // pass validation of its name and group before its spam check, and then stores both.
            if (eventId != 0) {
                if (Validator.INSTANCE.isSpam(EventProcessor.eventIdTimeStamp,eventId,currentTimeStamp)) {
                    return;
                }
                eventObj.setEventId(eventId);
            }
            else {
                HashMap<String,String> map = new HashMap<>();
                map.put("event",event);
                map.put("eventgroup",eventGroup);
                if (!Validator.INSTANCE.validate(map)) {
                    return;
                }
                if (Validator.INSTANCE.isSpam(EventProcessor.eventsTimeStamp, Pair.create(event,requestedGroup),currentTimeStamp)) {
                    return;
                }
                eventObj.setEvent(event);
                eventObj.setEventGroup(eventGroup);
            }

            // A timed event with no recorded start gets neither start nor end time. A plain event
            // gets start equal to now and no end.
            if (isTimed) {
                if (timedHash.containsKey(event)) {
                    eventObj.setStartTime(timedHash.get(event));
                    eventObj.setEndTime(currentTimeStamp);
                }
            } else {
                eventObj.setStartTime(currentTimeStamp);
            }
            // Custom properties are attached only when non-empty and valid. Otherwise the event is
            // still recorded without them.
            if (customProps != null && customProps.size() > 0 && Validator.INSTANCE.validateCustomProperties(customProps)) {
                eventObj.setCustomProps(customProps);
            }
            // The activity name is blank when no activity is current.
            Activity currentActivity = Utils.getCurrentActivity();
            if(currentActivity == null){
                eventObj.setActivityName("");
            } else {
                eventObj.setActivityName(currentActivity.getClass().getCanonicalName());
            }
            EventProcessor.liveEvents.add(eventObj.getJson());
            Utils.printLog("Event Added to memory.");
        }
    }

    public static void addToList(long eventId, HashMap<String, String> customProps,
                                 boolean isTimed) {
        synchronized (EVENTSLOCK) {
            long currentTimeStamp = Utils.getCurrentTimeInMilli();
            // Unlike the name overload, the spam check runs first here, so a rejected repeat never
            // reaches ZRateUs.
            if (Validator.INSTANCE.isSpam(EventProcessor.eventIdTimeStamp, eventId,currentTimeStamp)) {
                return;
            }
            if (ZRateUs.isInitialized) {
                ZRateUs.addEvent(eventId);
            }
            if (Singleton.engine == null) {
                return;
            }
            if (!ZAnalytics.isEnabled()) {
                return;
            }

            Event eventObj = new Event();
            if (isTimed) {
                // Start times come from addToTimedEventIdHash.
                if (EventProcessor.eventIdTimedHash.containsKey(eventId)) {
                    eventObj.setStartTime(EventProcessor.eventIdTimedHash.get(eventId));
                    eventObj.setEndTime(currentTimeStamp);
                }
            } else {
                eventObj.setStartTime(currentTimeStamp);
            }
            eventObj.setEventId(eventId);
            if (customProps != null && customProps.size() > 0 && Validator.INSTANCE.validateCustomProperties(customProps)) {
                eventObj.setCustomProps(customProps);
            }
            Activity currentActivity = Utils.getCurrentActivity();
            if(currentActivity == null){
                eventObj.setActivityName("");
            } else {
                eventObj.setActivityName(currentActivity.getClass().getCanonicalName());
            }
            EventProcessor.liveEvents.add(eventObj.getJson());
            Utils.printLog("Event Added to memory.");
        }
    }

    public static void clear() {
        synchronized (EVENTSLOCK) {
            EventProcessor.liveEvents.clear();
        }
    }

    public static ArrayList<JSONObject> getLiveEvents() {
        synchronized (EVENTSLOCK) {
            return EventProcessor.liveEvents;
        }
    }
}
