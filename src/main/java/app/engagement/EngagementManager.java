/*
 * Entry points for engagement handling: building a JSON payload, saving a batch, checking for
 * stored data, processing in-memory engagements, syncing (optionally forced) and waiting for
 * pending work. The Object-returning methods are suspend functions.
 */
package app.engagement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONObject;

public interface EngagementManager {
    JSONObject buildPayload(JSONObject json);

    Object isEngagementDataAvailable(ContinuationImpl continuation);

    Object waitForPendingWork(Continuation<? super Unit> continuation);

    Object syncEngagements(boolean force, ContinuationImpl continuation);

    Object processInMemEngagements(ContinuationImpl continuation);

    void saveEngagements(EngagementBatch batch);
}
