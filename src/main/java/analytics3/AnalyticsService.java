package analytics3;

import androidx.lifecycle.z_2;

import com.zoho.zennonix.core.ZennonixModule;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import suspend.SuspendContinuation;

/**
 * The Object returns and Continuation parameters follow the suspend-function shape; postEvents
 * sends one module type's events.
 */
public interface AnalyticsService {
    z_2 getScope();
    z_2 getLifecycle();
    Object postEvents(ZennonixModule.ModuleType type, Continuation<? super JSONObject> continuation);
    Object handleResult(SuspendContinuation result);
}
