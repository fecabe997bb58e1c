// Analytics SDK stand-in: the SDK's stats sync target (manager.AnalyticsManager.statsSyncHandler).
// There is no analytics service here: the target is off, sends nothing and keeps the last
// configuration saved to it.
package manager;

import app.exceptions.StatsSyncHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.json.JSONObject;

public final class StandInStatsSync implements StatsSyncHandler {
    private JSONObject saved;

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Object sendStats(JSONObject payload, boolean logs, boolean stats, boolean crash, SuspendLambda cont) {
        return false;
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

    @Override
    public Object syncData(SuspendLambda continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void reset() {
        saved = null;
    }

    @Override
    public String getName() {
        return "stats";
    }

    /** No crash module runs here to ask for consent: the popup is off. */
    @Override
    public boolean isPopupDisabled() {
        return true;
    }

    /** No crash report is kept here. */
    @Override
    public String getCrashJson() {
        return null;
    }
}
