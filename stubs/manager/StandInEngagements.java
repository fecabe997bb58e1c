// Analytics SDK stand-in: the SDK's engagement store (manager.AnalyticsManager.engagementManager).
// Each event or screen handed to it is kept in the SDK's preferences until a sync (the sync service at
// each start) posts the kept ones to the analytics server's engagement endpoint ("zennonix_server_url",
// the collector stand-in in tests) as {"events":[…],"screens":[…]}; they stay kept until one is accepted.
package manager;

import android.content.SharedPreferences;
import android.util.Log;
import app.engagement.EngagementBatch;
import app.engagement.EngagementManager;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInEngagements implements EngagementManager {
    private static final String KEPT = "keptEngagements";

    private static SharedPreferences prefs() {
        return AnalyticsManager.INSTANCE.prefs();
    }

    private static JSONArray kept() {
        try {
            return new JSONArray(prefs().getString(KEPT, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** An event's custom properties, as they go out with it. */
    @Override
    public JSONObject buildPayload(JSONObject json) {
        return json;
    }

    @Override
    public Object isEngagementDataAvailable(ContinuationImpl continuation) {
        return kept().length() != 0;
    }

    @Override
    public Object waitForPendingWork(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /** Posts the kept engagements on a worker thread; answers whether there were any. */
    @Override
    public synchronized Object syncEngagements(boolean force, ContinuationImpl continuation) {
        String base = com.zoho.zennonix.core.f_2.d().g();
        JSONArray kept = kept();
        if (base.isEmpty() || kept.length() == 0) return false;
        new Thread(() -> send(base, kept), "engagement-sync").start();
        return true;
    }

    private void send(String base, JSONArray batches) {
        try {
            JSONObject body = new JSONObject().put("events", new JSONArray()).put("screens", new JSONArray());
            for (int i = 0; i < batches.length(); i++) {
                JSONObject batch = batches.getJSONObject(i);
                // the batch's kind: 2 an event, 4 a screen
                body.getJSONArray(batch.getInt("type") == 4 ? "screens" : "events").put(batch.getJSONObject("data"));
            }
            URL url = new URL(base.replaceAll("/+$", "") + "/sdk/api/zennonix/v2/engagement/add");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) return;
            synchronized (this) {
                // engagements kept while these were sent stay for the next sync
                JSONArray left = new JSONArray();
                JSONArray now = kept();
                for (int i = batches.length(); i < now.length(); i++) left.put(now.get(i));
                prefs().edit().putString(KEPT, left.toString()).commit();
            }
        } catch (Exception e) {
            Log.w("StandInEngagements", "engagements not sent, kept", e);
        }
    }

    @Override
    public Object processInMemEngagements(ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public synchronized void saveEngagements(EngagementBatch batch) {
        try {
            JSONArray kept = kept().put(new JSONObject().put("type", batch.getCount()).put("data", batch.getPayload()));
            prefs().edit().putString(KEPT, kept.toString()).commit();
        } catch (Exception e) {
            Log.w("StandInEngagements", "engagement not kept", e);
        }
    }
}
