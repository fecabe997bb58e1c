/*
 * Analytics event that implements EngagementBatch. It holds an event name and group name plus
 * mutable screen, timing, network and custom-property fields, and turns them into a JSONObject
 * payload on demand. Equality and hashing cover only the two names, so events that differ only in
 * timing compare equal. size is the length of the serialized payload.
 */
package app.analytics;

import app.engagement.EngagementBatch;

import app.dratania.NumberStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class Event implements EngagementBatch {
    public final String eventName;
    public final String groupName;
    public String screen;
    public long startTime;
    public long sessionStartTime;
    public int networkStatus;
    public String networkEdge;
    public JSONObject customProperties;

    public Event(String eventName, String groupName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.eventName = eventName;
        this.groupName = groupName;
        this.screen = "";
        // These defaults are sent as they are if callers never set the fields.
        this.networkStatus = -1;
        this.networkEdge = "";
    }

    @Override
    public final int getCount() {
        // A fixed count of 2, whatever the payload holds.
        return 2;
    }

    @Override
    public final JSONObject getPayload() {
        try {
            // endtime and networkbandwidth are always written as 0. Every other value is read from
            // the fields at call time, so changes made after construction show up.
            JSONObject payload = new JSONObject().put("event", this.eventName).put("group", this.groupName).put("screen", this.screen).put("starttime", this.startTime).put("endtime", 0L).put("sessionstarttime", this.sessionStartTime).put("networkstatus", this.networkStatus).put("networkbandwidth", 0).put("edge", this.networkEdge);
            JSONObject customProperties = this.customProperties;
            // customproperties is left out entirely when null, rather than written as JSON null.
            if (customProperties != null) {
                payload.put("customproperties", customProperties);
            }
            return payload;
        } catch (JSONException e) {
            // Callers see the original JSONException, not a RuntimeException wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        return Intrinsics.areEqual(this.eventName, event.eventName) && Intrinsics.areEqual(this.groupName, event.groupName);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal events share a hash: eventName's hash times
        // 31, plus groupName's hash.
        return this.groupName.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public final int size() {
        // Rebuilds the whole payload on each call. The result counts characters of the compact
        // JSON, not bytes.
        String json = getPayload().toString();
        return json.length();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Event(eventName=");
        sb.append(this.eventName);
        sb.append(", groupName=");
        return NumberStringUtils.concat(sb, this.groupName, ")");
    }

    // Rethrows a checked exception that the interface method does not declare, unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
