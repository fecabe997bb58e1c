// Analytics SDK stand-in: the SDK's engagement store (manager.AnalyticsManager.engagementManager).
// Batches are kept until a sync; with no analytics service here a sync sends nothing.
package manager;

import app.engagement.EngagementBatch;
import app.engagement.EngagementManager;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInEngagements implements EngagementManager {
    public final ArrayList<EngagementBatch> batches = new ArrayList<>();

    @Override
    public JSONObject buildPayload(JSONObject json) {
        JSONArray list = new JSONArray();
        synchronized (batches) {
            for (EngagementBatch batch : batches) {
                list.put(batch.getPayload());
            }
        }
        try {
            return json.put("engagements", list);
        } catch (JSONException e) {
            return json;
        }
    }

    @Override
    public Object isEngagementDataAvailable(ContinuationImpl continuation) {
        synchronized (batches) {
            return !batches.isEmpty();
        }
    }

    @Override
    public Object waitForPendingWork(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object syncEngagements(boolean force, ContinuationImpl continuation) {
        return false;
    }

    @Override
    public Object processInMemEngagements(ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void saveEngagements(EngagementBatch batch) {
        synchronized (batches) {
            batches.add(batch);
        }
    }
}
