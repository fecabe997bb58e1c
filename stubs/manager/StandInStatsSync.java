// Analytics SDK stand-in: the SDK's exception manager (manager.AnalyticsManager.statsSyncHandler, the
// crash module's config). It keeps each crash report it is handed in the SDK's preferences (the last
// one also as the last crash) and the non-fatals' reports and, when the sync service starts, sends the kept reports to the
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
    private static final String NON_FATALS = "keptNonFatals";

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
        return kept(KEPT);
    }

    private static JSONArray kept(String key) {
        try {
            return new JSONArray(prefs().getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Whether crash reports are kept, not yet sent. */
    @Override
    public Object fetchConfig(Continuation continuation) {
        return kept().length() != 0;
    }

    /** Keeps a non-fatal's report for the next sync. */
    @Override
    public synchronized void saveJson(JSONObject jsonObject) {
        prefs().edit().putString(NON_FATALS, kept(NON_FATALS).put(jsonObject).toString()).commit();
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
        if (!crashesAllowed || base.isEmpty()) return Unit.INSTANCE;
        for (String key : new String[] {KEPT, NON_FATALS}) {
            JSONArray kept = kept(key);
            if (kept.length() != 0) new Thread(() -> send(base, key, kept), "crash-sync").start();
        }
        return Unit.INSTANCE;
    }

    private void send(String base, String key, JSONArray reports) {
        try {
            URL url = new URL(base.replaceAll("/+$", "") + "/hsdk/zennonix/v1/exception/" + (key.equals(KEPT) ? "crash" : "nonfatal"));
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
                JSONArray now = kept(key);
                for (int i = reports.length(); i < now.length(); i++) left.put(now.get(i));
                prefs().edit().putString(key, left.toString()).commit();
            }
        } catch (Exception e) {
            Log.w("StandInStatsSync", "crash reports not sent, kept", e);
        }
    }

    /** The crash consent popup was answered: the last crash is no longer asked about. */
    @Override
    public void reset() {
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
