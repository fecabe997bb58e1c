/*
 * Validates analytics events and hands them to the shared analytics module. Every entry point ends
 * in the three-argument trackEvent, either directly or through trackEventWithGroup, which splits
 * an "event-group" string. The map-based variants first copy their entries into a JSONObject.
 * trackEvent rejects bad names, builds a payload, notifies the listeners, and then stamps an Event
 * with time, session, screen and network values before passing it on.
 */
package zennonix.analytics;

import android.util.Log;

import com.zoho.zennonix.core.d_2;

import app.di.ServiceLocator;

import app.analytics.Event;
import app.analytics.ScreenTrackerHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {
    /**
     * Listeners notified before each event is recorded.
     */
    public static final ArrayList<OrgSetupView> listeners = new ArrayList<>();

    /**
     * JSONObject.put may throw JSONException for a value it cannot hold, such as a NaN number, and
     * that stops the call before anything is tracked. An empty map builds no payload, and a null
     * group throws in trackEvent.
     */
    public static void trackCustomEvent(String event, String group, HashMap<String, Object> customPropertiesMap) throws JSONException {
        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(customPropertiesMap, "customPropertiesMap");
        JSONObject properties = new JSONObject();
        for (Map.Entry<String, Object> entry : customPropertiesMap.entrySet()) {
            properties.put(entry.getKey(), entry.getValue());
        }

        trackEvent(event, group, properties);
    }

    /** An event without custom properties, as most screens send it. */
    public static void trackEvent(String event, String group) {
        // Most screens pass "event-group" and no group: that pair is split as trackEventWithGroup does.
        if (group == null) {
            // With no group, the event string must itself hold "name-group"; for example,
            // "login-auth" is tracked as event login in group auth.
            trackEventWithGroup(event, null);
        } else {
            trackEvent(event, group, null);
        }
    }

    public static void trackEvent(String event, String group, JSONObject customProperties) {

        Intrinsics.checkNotNullParameter(event, "eventName");
        Intrinsics.checkNotNullParameter(group, "eventGroup");
        // The reserved-prefix check ignores case, so "AP_open" is dropped as well as "ap_open". It
        // runs before the pattern test.
        if (StringsKt.startsWith(event, "ap_", true) || StringsKt.startsWith(group, "ap_", true)) {
            if (d_2.a_2.g()) {
                Log.e("Zennonix Debug",
                        "Event and group names are reserved in Zennonix; they cannot be used as custom events.", null);
            }
            return;
        }
        // A name must start with a letter followed by up to 99 letters, digits or underscores, so
        // it is 1 to 100 characters long. "sign_in2" passes, while "2fa", "sign-in" or an empty
        // string fail.
        Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]{0,99}$");
        if (!pattern.matcher(event).matches() || !pattern.matcher(group).matches()) {
            if (d_2.a_2.g()) {
                Log.e("Zennonix Debug", "Invalid event or group name. Please provide a valid one.", null);
            }
            return;
        }

        JSONObject eventPayload = null;

        // A null or empty properties object leaves customProperties null on the event.
        if (customProperties != null && customProperties.length() != 0) {
            eventPayload = ZennonixConstants.analyticsModule.g().buildPayload(customProperties);
            Objects.toString(eventPayload);
            d_2.a_2.g();
        }
        // Listeners hear only about events that passed validation, and they run before the event
        // is sent. onEvent must not add or remove listeners, since that breaks this loop with a
        // ConcurrentModificationException.
        for (OrgSetupView sdkListener : listeners) {
            sdkListener.onEvent();
        }
        // Build the event and hand it to the analytics module
        ScreenTrackerHolder manager = (ScreenTrackerHolder) ServiceLocator.managerProvider.getValue();
        Event trackedEvent = new Event(event, group);
        trackedEvent.customProperties = eventPayload;
        trackedEvent.startTime = System.currentTimeMillis();
        trackedEvent.sessionStartTime = d_2.j;
        trackedEvent.screen = manager.screenTracker.currentScreen;
        trackedEvent.networkStatus = d_2.a_2.e();
        trackedEvent.networkEdge = d_2.a_2.a();
        ZennonixConstants.analyticsModule.b(trackedEvent);
        trackedEvent.toString();
        d_2.a_2.g();
    }

    public static void trackGroupedEvent(String eventWithGroup, HashMap<String, Object> customPropertiesMap) throws JSONException {
        Intrinsics.checkNotNullParameter(customPropertiesMap, "customPropertiesMap");
        JSONObject properties = new JSONObject();
        for (Map.Entry<String, Object> entry : customPropertiesMap.entrySet()) {
            properties.put(entry.getKey(), entry.getValue());
        }

        trackEventWithGroup(eventWithGroup, properties);
    }

    public static void trackEventWithGroup(String eventWithGroup, JSONObject customProperties) {
        if (StringsKt.contains(eventWithGroup, "-", false)) {
            // Exactly one dash is required. "a-b-c" splits into three parts and is rejected, and
            // "login-" yields an empty group that trackEvent then rejects.
            List<String> tokens = StringsKt.split(eventWithGroup, new String[]{"-"}, false, 0);

            if (tokens.size() == 2) {
                trackEvent(tokens.get(0), tokens.get(1), customProperties);
            } else if (d_2.a_2.g()) {
                Log.e("Zennonix Debug",
                        "The combination of the event and group string is invalid, resulting in a size that is not equal to 2.",
                        null);
            }
        } else if (d_2.a_2.g()) {
            Log.e("Zennonix Debug", "The combination of the event and group string is invalid.", null);
        }
    }
}
