package analytics;

import app.ui3.ZennonixTracker;

/** The chat's usage events (a chat screen opened …), sent to the app's analytics under the chat's group. */
public final class AnalyticsTracker {

    /** Sends the event; the screen, when given, is tracked first. */
    public void track(String screen, String event) {
        if (screen != null) {
            ZennonixTracker.trackScreen(screen);
        }
        ZennonixTracker.trackEvent(event, "CHAT");
    }
}
