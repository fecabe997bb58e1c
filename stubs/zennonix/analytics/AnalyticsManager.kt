// Analytics SDK stand-in: the SDK's manager (called members only); the core service starts nothing,
// the sync service sends the kept engagements and crash reports (manager.StandInEngagements, StandInStatsSync),
// the device state keeps the tracking status in memory; the update service asks the analytics server's
// updates endpoint for the module sections (app update, remote config) when the sync service starts.
package analytics

import analytics3.AnalyticsService
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zoho.zennonix.core.ZennonixModule
import org.json.JSONObject
import kotlin.coroutines.Continuation

object AnalyticsManager {
    @JvmField
    var context: Context? = null

    fun appContext(): Context = context!!

    @JvmStatic
    fun getAppContext(): Context = appContext()

    @JvmStatic
    fun getContext(): Context = appContext()

    /** The real SDK reads its configuration here; the stand-in's is ready once the context is set. */
    @JvmStatic
    fun init() {
        appContext()
    }

    private val state = DeviceState()

    fun deviceState(): DeviceState = state

    @JvmStatic
    fun getInstance(): AnalyticsManager = this

    /** The tracking level the user chose, kept as the device's tracking status. */
    fun setTrackingState(code: Int) {
        state.setStatus(code)
    }

    fun coreService(): Service = Service

    fun syncService(): SyncService = SyncService

    val listeners = Listeners()

    val statsListener = Any()

    val lifecycleDispatcher: Dispatcher get() = Dispatcher(appContext())

    class DeviceState {
        private var status = -2
        fun getStatus(): Int = status
        fun setStatus(value: Int) {
            status = value
        }
    }

    object Service {
        fun start() {}
    }

    /** The SDK's sync service: on start it sends the kept engagements (events, screens) and what the exception manager kept (crash reports). */
    object SyncService {
        fun start() {
            updateServiceLazy.value.handleResult(null)
            manager.AnalyticsManager.engagementManager.value.syncEngagements(false, null)
            manager.AnalyticsManager.statsSyncHandler.value.syncData(null)
        }
    }

    class Listeners {
        private val items = ArrayList<Any>()
        fun addListener(listener: Any) {
            items.add(listener)
        }
    }

    class Dispatcher(val context: Context)

    /** The SDK's update service, as the in-app update module reads it (AppUpdateModuleImpl). */
    @JvmField
    val updateServiceLazy: Lazy<AnalyticsService> = lazy { UpdateService() }

    /** Holds the module sections the analytics server's updates endpoint answers (app update, remote config). */
    class UpdateService : AnalyticsService {
        private val remoteConfig = MutableLiveData<JSONObject>()
        private val appUpdate = MutableLiveData<JSONObject>()

        override fun getScope(): MutableLiveData<JSONObject> = remoteConfig

        override fun getLifecycle(): MutableLiveData<JSONObject> = appUpdate

        /** A module's section from the updates endpoint: none without a server (as offline). */
        override fun postEvents(type: ZennonixModule.ModuleType, continuation: Continuation<in JSONObject>): Any? = null

        /**
         * The sync of all sections: asks the updates endpoint of the analytics server ("zennonix_server_url") on a
         * worker thread and posts each section it answers; without a server address nothing is asked.
         */
        override fun handleResult(result: Continuation<in Unit>?): Any {
            val base = com.zoho.zennonix.core.f_2.d().g()
            if (base.isEmpty()) return Unit
            Thread({
                try {
                    val connection = java.net.URL(base.trimEnd('/') + "/sdk/api/zennonix/v2/getupdates").openConnection() as java.net.HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    val modules = org.json.JSONArray().put(ZennonixModule.ModuleType.IN_APP_UPDATE.typeId).put(ZennonixModule.ModuleType.REMOTE_CONFIG.typeId)
                    connection.outputStream.use { it.write(JSONObject().put("moduleids", modules).toString().toByteArray()) }
                    val answer = JSONObject(connection.inputStream.bufferedReader().readText())
                    answer.optJSONObject("appupdate")?.let { appUpdate.postValue(it) }
                    answer.optJSONObject("remoteconfig")?.let { remoteConfig.postValue(it) }
                } catch (e: Exception) {
                    android.util.Log.w("UpdateService", "module updates not fetched", e)
                }
            }, "module-updates").start()
            return Unit
        }
    }
}
