/*
 * Defines the base type for feature modules, plus a companion that holds process-wide state: the
 * registered module set, sync counters, listener lists and the debug flag. Subclasses supply a
 * moduleType, optional listeners and a sync routine. equals and hashCode are keyed on moduleType,
 * so the LinkedHashSet keeps at most one module per type. Shared services are fetched lazily from
 * AnalyticsManager on first use. ModuleUtils gathers device lookups (network generation,
 * orientation, connectivity) and schedules a deferred stats upload through WorkManager.
 */
package com.zoho.zennonix.core

import analytics2.DeviceInfoStore
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import zennonix.callbacks.ActivityLifecycleListener
import zennonix.callbacks.FragmentLifecycleListener
import zennonix.callbacks.SessionListener
import app.engagement.EngagementManager
import app.exceptions.ConnectionStore
import app.exceptions.StatsSyncHandler
import loader.NativeLoader
import manager.AnalyticsManager
import org.json.JSONException
import app.session.SessionStore
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class ZennonixModule {

    companion object {

        /**
         * Iteration follows registration order. Adding a second module of an already present
         * moduleType leaves the set unchanged.
         */
        @JvmField
        val registeredModules: LinkedHashSet<ZennonixModule> = linkedSetOf()

        /** The registered modules under the name the app-update helper reads them by. */
        @JvmField
        val modules: LinkedHashSet<ZennonixModule> = registeredModules

        @JvmField
        var pendingCount = 0
        var syncCount = 0
        @JvmField
        var lastStatus: Int = -1
        var lastErrorCode: Int = -1
        @JvmField
        var lastSyncTime: Long = 0L
        /**
         * Unlike the plain counters above, this flag is atomic, so it reads and updates
         * consistently across threads.
         */
        private val isSyncing = AtomicBoolean(false)

        /**
         * Runs once when the class is initialized, before any companion member can be read.
         */
        init {
            NativeLoader.load()
        }

        var isEnabled: Boolean = true

        /**
         * These listener lists are plain ArrayLists: they keep insertion order and do not reject
         * duplicates.
         */
        val debugEvents: ArrayList<SessionListener> = arrayListOf()
        val crashEvents: ArrayList<ActivityLifecycleListener> = arrayListOf()
        val featureEvents: ArrayList<FragmentLifecycleListener> = arrayListOf()


         /**
          * The debug view's show reads this flag, and while it is false no timer is started.
          */
         var isDebugMode = false

        /** Whether the SDK logs; the sync code asks before the (stripped) log lines. */
        fun isDebugLoggingEnabled(): Boolean = isDebugMode

        /**
         * getLogger and logDebug both just return the debug flag through isDebugLoggingEnabled.
         */
        fun getLogger(): Boolean = isDebugLoggingEnabled()

        fun logDebug(): Boolean = isDebugLoggingEnabled()

    }

    private var sharedPrefs: SharedPreferences? = null

    /**
     * The first call fixes the cached instance, so later calls return that file whatever name they
     * pass. For example, getPrefs("a") followed by getPrefs("b") returns the prefs for "a" both
     * times.
     */
    fun getPrefs(name: String): SharedPreferences {
        return sharedPrefs ?: AnalyticsManager.context.getSharedPreferences(name, Context.MODE_PRIVATE).also {
            sharedPrefs = it
        }
    }

    override fun equals(other: Any?): Boolean {
        // Modules compare equal on moduleType alone, whatever their class or other state, and
        // hashCode uses the same key so sets and maps stay consistent.
        return other != null && other is ZennonixModule && other.moduleType == moduleType
    }

    override fun hashCode(): Int {
        return moduleType.hashCode()
    }

    /**
     * Four types carry a positive typeId and a siqName. The other four use -1 and the default
     * empty name, and findModuleId passes that -1 through unchanged.
     */
    enum class ModuleType(val typeId: Int, val siqName: String = "") {
        ANALYTICS(-1),
        CRASH_TRACKER(-1),
        IN_APP_FEEDBACK(-1),
        IN_APP_UPDATE(3,"appupdate"),
        IN_APP_RATING(1,"rateus"),
        REMOTE_CONFIG(2,"remoteconfig"),
        CROSS_PROMOTION(7,"crosspromo"),
        LOGGER(-1)
    }

    /**
     * A subclass may return null for any listener it does not provide.
     */
    abstract val eventQueue: SessionListener?
    abstract val eventStore: ActivityLifecycleListener?
    abstract val featureStore: FragmentLifecycleListener?
    abstract val moduleType: ModuleType

    @Throws(IOException::class, JSONException::class)
    abstract fun sync()

    /** Starts the module once the core has loaded it (the start calls it for each loaded module). */
    @Throws(IOException::class, JSONException::class)
    fun v() = sync()

    /**
     * Each lazy resolves its AnalyticsManager service on the first read of value, in Kotlin's
     * default synchronized mode, and every later read returns that same instance.
     */
    @JvmField protected val dataStore: Lazy<EngagementManager> = lazy {
        AnalyticsManager.engagementManager.value
    }

    val deviceStore: Lazy<DeviceInfoStore> = lazy {
        AnalyticsManager.deviceInfoStore.value
    }

    val sessionStore: Lazy<SessionStore> = lazy {
        AnalyticsManager.sessionStore.value
    }

    protected val connectionProvider: Lazy<ConnectionStore> = lazy {
        AnalyticsManager.connectionStore.value
    }

    val config: StatsSyncHandler
        get() {
            return configStore.value
        }

    private val configStore: Lazy<StatsSyncHandler> = lazy {
        AnalyticsManager.statsSyncHandler.value
    }

    internal object ModuleUtils {

        /**
         * Returns false when the key has never been written.
         */
        fun isVersionArchived(): Boolean = AnalyticsManager.prefs().getBoolean("is_version_archived", false)

        @JvmStatic
        fun isFeatureEnabled(): Boolean {
            AnalyticsManager.context
            return ApiCalls.settings().debugFlag().toBoolean()
        }

        /**
         * Unlike is_version_archived, this setting defaults to true when it is unset.
         */
        fun isErrorTrackingEnabled(): Boolean = AnalyticsManager.prefs().getBoolean("error_tracking_status", true)

        @JvmStatic
        fun getNetworkType(): String {
            // mapping connection string for stats
            var networkType = "Unknown"
            try {
                val connectivityManager =
                    AnalyticsManager.context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                // only mobile connections are mapped to a generation
                if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    networkType = when (activeNetwork.subtype) {
                        //2G
                        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_1xRTT
                        -> "2G"
                        //3G
                        TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_UMTS
                        -> "3G"
                        //4G
                        TelephonyManager.NETWORK_TYPE_LTE, 18 -> "4G"
                        //5G
                        20 -> "5G"
                        else -> networkType
                    }
                }
            } catch (e: Exception) {
            }
            return networkType
        }

        fun getOrientation(): Int {
            // Every orientation other than portrait, including undefined, maps to 2.
            val screenOrientation = AnalyticsManager.context.resources.configuration.orientation
            //1-portrait, 2-landscape
            return if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                1
            } else {
                2
            }
        }

        @JvmStatic
        fun getConnectivityState(): Int {
            var connectionState = 0
            try {
                val connectivityManager =
                    AnalyticsManager.context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo != null && networkInfo.isConnected) {
                    connectionState == networkInfo.type
                    connectionState = 0
                } else {
                    connectionState = -1
                }

            } catch (e: Exception) {
            }
            return connectionState
        }

        fun clearModules(){
        }

        fun findModuleId(module: ModuleType):Int? {
            // Returns null when no registered module has this type, and otherwise the type's own
            // typeId, which may be -1. For example, a registered REMOTE_CONFIG gives 2.
            return registeredModules.find { it.moduleType == module }?.let{module.typeId}
        }

        /**
         * REPLACE on the fixed unique name means each call drops any pending request and restarts
         * the 20-minute delay. The worker also waits for a connected network and a battery that is
         * not low.
         */
        fun scheduleStatsSync() {
            try {
                val statsSyncWorkRequest =
                    OneTimeWorkRequest.Builder(StatsSyncWorker::class.java).apply {
                        setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .build()
                        )
                        setInitialDelay(20, TimeUnit.MINUTES)
                        // Finished work results are kept for at least an hour before WorkManager
                        // may prune them.
                        keepResultsForAtLeast(60, TimeUnit.MINUTES)
                    }.addTag("ZennonixStatsSync").build()
                WorkManager.getInstance(AnalyticsManager.context).enqueueUniqueWork(
                    "ZennonixStatsSync", ExistingWorkPolicy.REPLACE, listOf(statsSyncWorkRequest))
            }catch (exception: IllegalStateException) {
                exception.printStackTrace()
            }
        }

    }


}
