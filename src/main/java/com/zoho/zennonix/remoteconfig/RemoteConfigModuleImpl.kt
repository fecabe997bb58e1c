/*
 * A remote-config module that does no work on sync and fetches its configuration through the
 * analytics service on the IO dispatcher. A cold fetch posts the module type, and a hot fetch runs
 * within the service's own scope. Its settings are kept in the shared preferences named
 * "rc_settings".
 */
package com.zoho.zennonix.remoteconfig

import android.content.SharedPreferences
import appcore.AnalyticsManager
import com.zoho.zennonix.core.ZennonixModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.HashMap

internal object RemoteConfigModuleImpl : ZennonixModule() {
    override fun getModuleType() = ModuleType.REMOTE_CONFIG

    override fun sync() {}

    fun getSettings(): SharedPreferences = getPrefs("rc_settings")

    override fun getEventQueue(): Nothing? = null

    override fun getFeatureStore(): Nothing? {
        return null
    }

    override fun getEventStore(): Nothing? {
        return null
    }

    var fetchCallbacks: Pair<HashMap<String, Any?>, HashMap<String, Any?>>? = null

    /**
     * Moves the post onto Dispatchers.IO so it does not run on the caller's thread. The result may
     * be null.
     */
    suspend fun coldFetchConfigs(): JSONObject? {
        return withContext(Dispatchers.IO) {
            AnalyticsManager.analyticsService.value.postEvents(
                getModuleType()
            )
        }
    }

    suspend fun hotFetchConfigs(): JSONObject? {
        return withContext(Dispatchers.IO) {
            hotFetchInScope(AnalyticsManager.analyticsService.value.scope)
        }
    }



}
