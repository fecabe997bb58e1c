/*
 * Abstract lookup from event names, alone or with a group, to numeric ids. setUpMapping registers
 * the instance with EventProcessor, whose addToList treats 0 as unmapped.
 */
package com.zoho.zanalytics;

import java.util.concurrent.ConcurrentHashMap;

public abstract class EventsIdMapping {
    public static ConcurrentHashMap<String, Long> eventIdStringMapping = new ConcurrentHashMap<>();

    public abstract long getIdForEvent(String event);

    public abstract long getIdForEvent(String event, String eventGroup);

    public void setUpMapping() {
        EventProcessor.setEventIdMappinng(this);
    }
}
