/*
 * Holds one screen visit's measurements and turns them into a JSON payload for an engagement
 * batch. The fields start at -1 or empty strings and are filled by ScreenTracker when the visit
 * starts and ends. getPayload copies the fields under fixed keys, and size measures that payload
 * as text. Equality and hashing look only at the screen name.
 */
package analytics;

import app.engagement.EngagementBatch;
import kotlin.jvm.internal.Intrinsics;
import app.dratania.NumberStringUtils;

import org.json.JSONObject;

public final class ScreenEvent implements EngagementBatch {
    public final String screenName;
    /**
     * -1 means the int field has not been assigned yet; ScreenTracker overwrites these fields at
     * the start and end of a visit.
     */
    public int networkStatus = -1;
    public String serviceProvider = "";
    public int orientation = -1;
    public int batteryStart = -1;
    public int batteryEnd = -1;
    public String edge = "";
    public long startTime;
    public long endTime;
    public long sessionStartTime;

    public ScreenEvent(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public final int getCount() {
        return 4;

    }

    @Override
    public final JSONObject getPayload() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("screen", screenName);
            payload.put("networkstatus", networkStatus);
            // Bandwidth is always sent as 0 because no field feeds it.
            payload.put("networkbandwidth", 0);
            payload.put("serviceprovider", serviceProvider);
            payload.put("orientation", orientation);
            payload.put("batteryin", batteryStart);
            payload.put("batteryout", batteryEnd);
            payload.put("edge", edge);
            payload.put("starttime", startTime);
            payload.put("endtime", endTime);
            payload.put("sessionstarttime", sessionStartTime);
            return payload;
        } catch (Throwable thrown) {
            // Any throwable from building the object, including a checked JSONException, is
            // rethrown unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return NumberStringUtils.concat(new StringBuilder("Screen(screenName="), screenName, ")");

    }

    @Override
    public final int hashCode() {
        // screenName must be non-null here, and two events with the same name hash alike whatever
        // their times.
        int hash = screenName.hashCode();
        return hash;
    }

    @Override
    public final int size() {
        JSONObject jsonObject = getPayload();
        String jsonString = jsonObject.toString();
        // Counts the characters of the serialized payload, rebuilding it on each call so later
        // field changes show up in the result.
        return jsonString != null ? jsonString.length() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScreenEvent)) {
            return false;
        } else {
            ScreenEvent that = (ScreenEvent) other;
            // Only screenName is compared, so two visits to the same screen with different times
            // are equal.
            return Intrinsics.areEqual(screenName, that.screenName);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
