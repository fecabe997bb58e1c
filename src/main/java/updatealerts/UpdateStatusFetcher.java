package updatealerts;

import androidx.lifecycle.LiveData;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The block AppUpdateModuleImpl.fetchUpdateStatus runs on the update helper's dispatcher: the update
 * config (the updates endpoint's app-update section, its "hasupdate" and the update's details), or
 * null when there is none.
 */
public final class UpdateStatusFetcher implements Function2<CoroutineScope, Continuation<? super JSONObject>, Object> {
    public final LiveData<JSONObject> updateConfig;

    public UpdateStatusFetcher(LiveData<JSONObject> updateConfig, Continuation<?> completion) {
        this.updateConfig = updateConfig;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super JSONObject> continuation) {
        return currentConfig(updateConfig);
    }

    /**
     * The config the LiveData holds, kept as the last network response ("V2" API); without one, the
     * kept response, or null when none was kept.
     */
    static JSONObject currentConfig(LiveData<JSONObject> updateConfig) {
        JSONObject config = updateConfig.getValue();
        if (config != null) {
            AppUpdateModuleImpl.INSTANCE.getAppUpdatePrefs().edit()
                    .putString("lastNetworkResponse", config.toString())
                    .putString("cachedFromAPIVersion", "V2").apply();
            return config;
        }
        String cached = AppUpdateHelper.getLastNetworkResponse(AppUpdateHelper.INSTANCE);
        if (cached == null) {
            return null;
        }
        try {
            return new JSONObject(cached);
        } catch (JSONException e) {
            return null;
        }
    }
}
