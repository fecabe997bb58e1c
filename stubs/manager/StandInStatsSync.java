// Analytics SDK stand-in: the SDK's exception manager (manager.AnalyticsManager.statsSyncHandler, the
// crash module's config). It keeps each crash report it is handed in the SDK's preferences (the last
// one also as the last crash) and, when the sync service starts, sends the kept reports to the
// analytics server ("zennonix_server_url", the collector stand-in in tests) while the user's choice
// (the device's tracking status) allows crash reports; a report stays kept until it is sent.
package manager;

import app.exceptions.StatsSyncHandler;
import android.content.SharedPreferences;
import android.util.Log;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import tracking.TrackingMode;

public final class StandInStatsSync implements StatsSyncHandler {
    private static final String KEPT = "keptCrashes";
    private static final String LAST = "lastCrashInfo";
    private JSONObject saved;

    private static SharedPreferences prefs() {
        return AnalyticsManager.INSTANCE.prefs();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /** Keeps a crash report (payload; the flags are fatal, keep as the last crash, send now). */
    @Override
    public synchronized Object sendStats(JSONObject payload, boolean logs, boolean stats, boolean crash, SuspendLambda cont) {
        JSONArray kept = kept();
        // while the consent popup is on, the last crash waits for the user's answer (its send button)
        if (!stats || isPopupDisabled()) kept.put(payload);
        SharedPreferences.Editor editor = prefs().edit().putString(KEPT, kept.toString());
        if (stats) editor.putString(LAST, payload.toString());
        editor.commit();
        if (crash) syncData(null);
        return Unit.INSTANCE;
    }

    private JSONArray kept() {
        try {
            return new JSONArray(prefs().getString(KEPT, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    public Object fetchConfig(Continuation continuation) {
        return saved;
    }

    @Override
    public void saveJson(JSONObject jsonObject) {
        saved = jsonObject;
    }

    @Override
    public Object checkStatus(SuspendLambda continuation) {
        return isEnabled();
    }

    /** Sends the kept crash reports on a worker thread, if the user allows crash reports. */
    @Override
    public synchronized Object syncData(SuspendLambda continuation) {
        int status = analytics.AnalyticsManager.INSTANCE.deviceState().getStatus();
        boolean crashesAllowed = status == TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII.code
                || status == TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII.code
                || status == TrackingMode.ONLY_CRASH_TRACKING_WITH_PII.code
                || status == TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII.code;
        String base = com.zoho.zennonix.core.f_2.d().g();
        JSONArray kept = kept();
        if (!crashesAllowed || base.isEmpty() || kept.length() == 0) return Unit.INSTANCE;
        new Thread(() -> send(base, kept), "crash-sync").start();
        return Unit.INSTANCE;
    }

    private void send(String base, JSONArray reports) {
        try {
            URL url = new URL(base.replaceAll("/+$", "") + "/hsdk/zennonix/v1/exception/crash");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(reports.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) return;
            synchronized (this) {
                // Reports kept while this one was sent stay for the next sync.
                JSONArray left = new JSONArray();
                JSONArray now = kept();
                for (int i = reports.length(); i < now.length(); i++) left.put(now.get(i));
                prefs().edit().putString(KEPT, left.toString()).commit();
            }
        } catch (Exception e) {
            Log.w("StandInStatsSync", "crash reports not sent, kept", e);
        }
    }

    /** The crash consent popup was answered: the last crash is no longer asked about. */
    @Override
    public void reset() {
        saved = null;
        prefs().edit().remove(LAST).commit();
    }

    @Override
    public String getName() {
        return "stats";
    }

    /** The crash consent popup is on when the SDK's crash setting ("crash_consent_popup") says so. */
    @Override
    public boolean isPopupDisabled() {
        return !prefs().getBoolean("crash_consent_popup", false);
    }

    /** The last crash report kept, or null. */
    @Override
    public String getCrashJson() {
        return prefs().getString(LAST, null);
    }
}
