/*
 * Fetches per-module update data and publishes it to observers. postEvents makes a single request
 * for one module type under a mutex and returns only that module's section. handleResult either
 * reports a synthetic failure when offline or runs performSync on the IO dispatcher.
 * processUpdates takes a response, caches it as JSON in preferences, records what it was fetched
 * for, copies a few flags into PreferenceStore, and pushes the rateus, appupdate, remoteconfig and
 * crosspromo sections to rateUsFlow and the LiveData fields. Fresh sections win over cached ones.
 * fetchedFlag stops later failures from clearing values already published.
 */
package analytics3

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.device.sync.DeviceManager
import ixmero.ApiResponse
import ixmero.ZennonixRemoteApi
import ixmero.ZennonixRequests
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppticsLogger
import org.json.JSONArray
import org.json.JSONObject
import prefs.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches per-module update data from the Zennonix updates endpoint and fans the result out to
 * LiveData, a replaying flow and a JSON cache in preferences.
 */
class ModuleUpdatesImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val deviceManager: DeviceManager,
    private val authProtocol: ZennonixRemoteApi,
) :
    AnalyticsService {
    /**
     * Returns null when offline, when no device info exists, when the request fails, or when the
     * requested section is absent. For example, REMOTE_CONFIG with {"remoteconfig":{...}} yields
     * the inner object, while IN_APP_UPDATE on that same response yields null.
     */
    override suspend fun postEvents(type: ZennonixModule.ModuleType): JSONObject? {
        if (!ZennonixUtils.isNetworkAvailable(context)) return null
        return withContext(Dispatchers.IO) {
            // Holding the mutex for the whole request means concurrent postEvents calls run one
            // after another rather than overlapping.
            fetchMutex.withLock {
                val deviceInfo = deviceManager.getDeviceInfo()
                    ?: return@withContext null
                val response =
                    authProtocol.sendRequest(deviceInfo.orgId, -1) { network, token, info, user ->
                        val body = JSONObject().apply {
                            put("appversionid", info.appVersionId)
                            put("osversionid", info.osVersionId)
                            // flagtime is always sent as 0 here; it is not the value stored by
                            // saveFlagTime.
                            put("flagtime", 0L)
                            put("apilevel", Build.VERSION.SDK_INT)
                            put(
                                "languagecode",
                                ZennonixUtils.getLanguageCode(context)
                            )
                            // Only the requested module's id is sent, as a one-element array.
                            put("moduleids", JSONArray(listOf(type.typeId)))
                        }
                        // The body is encrypted as a string before it becomes the request payload,
                        // and the token is sent with a "Bearer " prefix.
                        network.execute(
                            false,
                            ZennonixRequests.getUpdatesRequest(
                                "Bearer $token",
                                info.deviceKey,
                                info.appKey,
                                info.deviceId,
                                ZennonixUtils.encrypt(context, body.toString())
                            )
                        )
                    }
                if (!response.isSuccess)
                    return@withContext null
                val json = response.json
                // Any type other than IN_APP_UPDATE or REMOTE_CONFIG falls through to null.
                if (type == ZennonixModule.ModuleType.IN_APP_UPDATE && json.has(
                        "appupdate"
                    )
                ) {
                    return@withContext json.getJSONObject("appupdate")
                }
                if (type == ZennonixModule.ModuleType.REMOTE_CONFIG) {
                    if (json.has("remoteconfig"))
                        return@withContext json.getJSONObject("remoteconfig")
                }
                return@withContext null
            }
        }
    }

    val appUpdateLiveData = MutableLiveData<JSONObject?>()
    private val fetchMutex = Mutex()


    val remoteConfigLiveData = MutableLiveData<JSONObject?>()
    val crossPromoLiveData = MutableLiveData<JSONObject?>()

    /**
     * Becomes true after the first processUpdates call, whether that call succeeded or failed, and
     * never resets. It gates the clearing of outputs on failure.
     */
    private val fetchedFlag = AtomicBoolean(false)

    /**
     * These overrides expose the app-update and remote-config LiveData to the AnalyticsService
     * interface.
     */
    override fun getLifecycle(): MutableLiveData<JSONObject?> {
        return appUpdateLiveData
    }

    override fun getScope(): MutableLiveData<JSONObject?> {
        return remoteConfigLiveData
    }

    /**
     * With replay = 1, a collector that subscribes late still receives the last rateus value
     * emitted, including null.
     */
    private val rateUsFlow = MutableSharedFlow<JSONObject?>(replay = 1)

    override suspend fun handleResult() {
        if (!ZennonixUtils.isNetworkAvailable(context)) {
            if (!fetchedFlag.get()) {
                val response = ApiResponse(null).apply {
                    isSuccess = false
                    status = ApiResponse.ApiResponseStatus.UNKNOWN_FAILURE
                }
                // The synthetic failed response takes processUpdates into its failure branch,
                // which clears every output. This happens only before the first processUpdates
                // call.
                processUpdates(response, listOf(), "", 0)
            }
            return
        }
        withContext(dispatcher) {
            performSync(this@ModuleUpdatesImpl)
        }
    }

    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    var updateTime = 0L

    /**
     * Written asynchronously through apply().
     */
    fun saveFlagTime(time: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", time).apply()
    }

    /**
     * Assigning LiveData.value must happen on the main thread, so callers must invoke this there.
     */
    fun processUpdates(
        apiResponse: ApiResponse,
        moduleIds: List<Int>,
        languageCode: String,
        updateTime: Long
    ) {
        AppticsLogger.getInstance()
        if (apiResponse.isSuccess) {
            AppticsLogger.getInstance()
            // Holds the JSON cached by an earlier successful call, or null if nothing has been
            // cached yet.
            val module =
                preferences.getString("updatesInfo", null)?.let { JSONObject(it) }
            val response = apiResponse.json
            // On the first success the raw response is cached as-is. module stays null, so the
            // merge steps below are skipped and the cache is not written a second time at the end.
            if (module == null) {
                preferences.edit()
                    .putString("updatesInfo", response.toString()).apply()
            }

            // Records the fetch context: the flag time, the module ids joined with commas (for
            // example [1, 3] becomes "1,3"), the language code and the current app version.
            saveFlagTime(updateTime)
            // flagtime, moduleids, version, languageCode
            preferences.edit().putString("updatesFetchedFor", moduleIds.joinToString(",")).putString(
                "updatesLang",
                languageCode
            ).putString("updatesFetchedVersion", ZennonixUtils.getAppVersion(context)).apply()

            // Each optional key is copied to PreferenceStore only when present, so an absent key
            // leaves the earlier stored value in place. getBoolean throws JSONException if the
            // value is neither a boolean nor the string "true" or "false".
            if (response.has("timezone")) {
                val timeZone = response.getString("timezone")
                if (timeZone != null) {
                    PreferenceStore.getPreferences().edit().putString("timezone_pref", timeZone).apply()
                }
            }
            if (response.has("versionarchivestatus")) {
                val versionArchived = response.getBoolean("versionarchivestatus")
                PreferenceStore.getPreferences().edit().putBoolean("is_version_archived", versionArchived).apply()
            }
            if (response.has("errortracking")) {
                val errorTracking = response.getBoolean("errortracking")
                PreferenceStore.getPreferences().edit().putBoolean("error_tracking_status", errorTracking).apply()
            }
            if (response.has("engagementtracking")) {
                val engagementTracking = response.getBoolean("engagementtracking")
                PreferenceStore.getPreferences().edit().putBoolean("engagement_tracking_status", engagementTracking).apply()
            }
            // This and the three blocks after it follow one rule. A section in the response is
            // published and merged into the cache; otherwise the cached copy is republished;
            // otherwise null is published.
            if (response.has("rateus")) {
                AppticsLogger.getInstance()
                val rateusJson = response.getJSONObject("rateus")

                "ZennonixModuleUpdate: $rateusJson"
                AppticsLogger.getInstance()
                // tryEmit does not suspend; its Boolean result is ignored.
                rateUsFlow.tryEmit(rateusJson)
                AppticsLogger.getInstance()
                // Removing and then putting replaces the cached section with the fresh one.
                if (module != null) {
                    module.remove("rateus")
                    module.put("rateus", rateusJson)
                }
            } else {
                AppticsLogger.getInstance()
                if (module != null && module.has("rateus")) {
                    AppticsLogger.getInstance()
                    rateUsFlow.tryEmit(module.getJSONObject("rateus"))
                    AppticsLogger.getInstance()
                } else {
                    AppticsLogger.getInstance()
                    rateUsFlow.tryEmit(null)
                    AppticsLogger.getInstance()
                }
            }
            // Example: if the response lacks appupdate but the cache holds {"appupdate":{"x":1}},
            // appUpdateLiveData receives {"x":1}.
            if (response.has("appupdate")) {
                val appUpdateData = response.getJSONObject("appupdate")
                appUpdateLiveData.value = appUpdateData
                if (module != null) {
                    module.remove("appupdate")
                    module.put("appupdate", appUpdateData)
                }
            } else {
                if (module != null && module.has("appupdate")) {
                    appUpdateLiveData.value = module.getJSONObject("appupdate")
                } else appUpdateLiveData.value = null
            }

            if (response.has("remoteconfig")) {
                val remoteConfig = response.getJSONObject("remoteconfig")
                remoteConfigLiveData.value = remoteConfig
                if (module != null) {
                    module.remove("remoteconfig")
                    module.put("remoteconfig", remoteConfig)
                }
            } else if (module != null && module.has(
                    "remoteconfig"
                )
            ) {
                remoteConfigLiveData.value = module.getJSONObject("remoteconfig")
            } else remoteConfigLiveData.value = null
            if (response.has("crosspromo")) {
                val crosspromo = response.getJSONObject("crosspromo")
                crossPromoLiveData.value = crosspromo
                if (module != null) {
                    module.remove("crosspromo")
                    module.put("crosspromo", crosspromo)
                }
            } else if (module != null && module.has("crosspromo")) {
                crossPromoLiveData.value = module.getJSONObject("crosspromo")
            } else crossPromoLiveData.value = null
            // The merged cache is written back only when a cache already existed before this call.
            module?.let {
                preferences.edit().putString("updatesInfo", module.toString()).apply()
            }

        } else if (!fetchedFlag.get()) {
            // Failure before the first processUpdates call clears every output so observers get
            // null. After that, a failure leaves the values already published unchanged.
            AppticsLogger.getInstance()
            rateUsFlow.tryEmit(null)
            appUpdateLiveData.value = null
            remoteConfigLiveData.value = null
            crossPromoLiveData.value = null
        }
        // Set on every path, including the offline failure, so only the first failure clears
        // outputs.
        fetchedFlag.set(true)
    }
}
