/*
 * Tracks open screen visits. startScreen builds a ScreenEvent stamped with the current time and
 * stores it in the id map, using that time as its id. endScreen looks the id up, records the end
 * time and end-of-visit values, passes the event to the analytics module's b method and drops it
 * from the map. endNamedScreen does the same through the name-keyed map, and both end methods
 * catch any exception instead of passing it on.
 */
package analytics;

import android.util.Log;

import zennonix.analytics.ZennonixConstants;
import com.zoho.zennonix.core.d_2;
import com.zoho.zennonix.core.f_2;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker {

    public final ConcurrentHashMap<Long, ScreenEvent> screensById = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ScreenEvent> screensByName = new ConcurrentHashMap<>();
    public String currentScreen = "";

    /**
     * Takes the start time from the caller. The other start-of-visit fields come from calls on the
     * application context and d_2.a_2, made after analyticsModule.d() has run.
     */
    public static ScreenEvent createScreen(String screenName, long startTime) {
        ScreenEvent screen = new ScreenEvent(screenName);
        screen.startTime = startTime;

        ZennonixConstants.analyticsModule.d();

        screen.serviceProvider = f_2.j(AnalyticsManager.getContext());
        screen.orientation = d_2.a_2.f();
        screen.batteryStart = f_2.e(AnalyticsManager.getContext());
        screen.edge = d_2.a_2.a();
        screen.networkStatus = d_2.a_2.e();
        return screen;
    }

    public final long startScreen(String screenName) {
        // The id is the start time in milliseconds. Two screens started in the same millisecond
        // share an id, so the second put replaces the first.
        Long screenId = System.currentTimeMillis();
        screensById.put(screenId, createScreen(screenName, screenId));
        currentScreen = screenName;
        return screenId;
    }

    public final void endScreen(long screenId) {
        try {
            ScreenEvent screen = screensById.get(screenId);
            if (screen != null) {
                screen.endTime = System.currentTimeMillis();
                screen.sessionStartTime = d_2.j;

                ZennonixConstants.analyticsModule.d();

                screen.batteryEnd = f_2.e(AnalyticsManager.getContext());
                ZennonixConstants.analyticsModule.b(screen);
            }
            // The id is removed even when no event was found, so a repeated end for the same id
            // does nothing.
            screensById.remove(screenId);

        } catch (Exception e) {
            // Errors never reach the caller; they are logged only when d_2.a_2.g() returns true.
            if (d_2.a_2.g()) {
                Log.e("Zennonix Debug", "Exception on processing out screen", e);
            }
        }

    }

    public final void endNamedScreen(String screenName) {
        try {
            ScreenEvent screen = this.screensByName.get(screenName);
            if (screen != null) {
                screen.endTime = System.currentTimeMillis();
                screen.sessionStartTime = d_2.j;
                ZennonixConstants.analyticsModule.d();
                screen.batteryEnd = f_2.e(AnalyticsManager.getContext());
                ZennonixConstants.analyticsModule.b(screen);
            }

            this.screensByName.remove(screenName);
        } catch (Exception e) {
            if (d_2.a_2.g()) {
                Log.e("Zennonix Debug", "Exception on processing out screen", e);
            }
        }
    }
}
