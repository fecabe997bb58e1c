/*
 * Contract for an analytics service: two observable JSONObject holders, plus coroutine-style
 * methods that take a Continuation, one of them posting events for a module type.
 */
package analytics3;

import androidx.lifecycle.MutableLiveData;

import com.zoho.zennonix.core.ZennonixModule;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

import kotlin.Unit;

public interface AnalyticsService {
    MutableLiveData<JSONObject> getScope();
    MutableLiveData<JSONObject> getLifecycle();
    Object postEvents(ZennonixModule.ModuleType type, Continuation<? super JSONObject> continuation);
    Object handleResult(Continuation<? super Unit> result);
}
