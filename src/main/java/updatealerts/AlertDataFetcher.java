package updatealerts;

import androidx.lifecycle.LiveData;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * The block AppUpdateModuleImpl.fetchAlertData runs on the update helper's dispatcher: the alert
 * data of the update config (the updates endpoint's app-update section), or null when no update is
 * offered. A fresh config is kept as the last network response; without one the kept response is
 * read instead.
 */
public final class AlertDataFetcher implements Function2<CoroutineScope, Continuation<? super ZennonixAppUpdateAlertData>, Object> {
    public final LiveData<JSONObject> updateConfig;

    public AlertDataFetcher(LiveData<JSONObject> updateConfig, Continuation<?> completion) {
        this.updateConfig = updateConfig;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super ZennonixAppUpdateAlertData> continuation) {
        JSONObject config = UpdateStatusFetcher.currentConfig(updateConfig);
        if (config == null || !config.optBoolean("hasupdate")) {
            return null;
        }
        ZennonixAppUpdateAlertData alertData = AppUpdateHelper.parseUpdateAlertData(config);
        AppUpdateModuleImpl.INSTANCE.setAlertData(alertData);
        return alertData;
    }
}
