/*
 * Registers a crash listener with the analytics manager and reports the app's latest exit to the
 * backend when the system recorded that exit as an ANR. All of this runs inside sync. It first
 * adds the shared exception handler to the listener registry. On Android 11 and later it then
 * reads the exit history, cuts the main thread's stack out of the ANR trace, builds a JSON report
 * with device and screen details, and hands the report to recordANR.
 */
package com.zoho.zennonix.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log
import manager.AnalyticsManager
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import zennonix.callbacks.ActivityLifecycleListener as EventStore
import app.crash.SingletonHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONObject

object ZennonixCrashTracker : ZennonixModule() {

    /**
     * Fixed to true, so every sync registers the exception handler.
     */
    private val crashCallbackEnabled: Boolean
        get() {
            return true
        }

    /**
     * Fixed to true, so the exit history is checked on every sync on Android 11 or later.
     */
    private val osExitInfoEnabled: Boolean
        get() {
            return true
        }

    override val moduleType: ModuleType get() = ModuleType.CRASH_TRACKER

    override fun sync() {
        if (crashCallbackEnabled) {
            val exceptionHandler by SingletonHolder.coroutineExceptionHandler
            AnalyticsManager.listenerRegistry.run {
                listeners += exceptionHandler
            }
        }
        // getHistoricalProcessExitReasons and ApplicationExitInfo exist only from API 30, so older
        // devices skip the ANR report.
        if (osExitInfoEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ModuleUtils.isFeatureEnabled()
            val activityManager = AnalyticsManager.context().getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            // Pid 0 asks for the exits of every process of this package, capped at ten entries,
            // newest first.
            val applicationExitInfoList = activityManager.getHistoricalProcessExitReasons(
                AnalyticsManager.context().packageName, 0, 10
            )
            // Only the newest exit is examined. An ANR further back in the list is not reported,
            // and an empty list gives null, which ends the check.
            val latestReason = applicationExitInfoList.getOrNull(0)
            if (latestReason != null && latestReason.reason == ApplicationExitInfo.REASON_ANR) {
                val timeStamp = latestReason.timestamp
                val titleText = latestReason.description
                // An IOException while opening the trace is logged only when the debug flag is
                // set. It then becomes a null stream, and sync returns at the null check below
                // without sending a report.
                val traceInputStream = try {
                    latestReason.traceInputStream
                } catch (e: IOException) {
                    AnalyticsManager.context()
                    if (ZennonixUtils.debugConfig.debugFlag.toBoolean())
                        Log.e("Zennonix Debug","ZennonixCrash Tracker - An error occurred while retrieving the ANR stack trace.", e)
                    null
                }
                // Keeps the main thread's stack up to the end marker of the dump;
                // a trace without the end marker gives an empty text.
                val bodyText = traceInputStream?.let { stream ->
                    val reader =
                        BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
                    val sb = StringBuilder()
                    // Once a line naming the "main" thread is seen, this flag stays true, so
                    // earlier lines are dropped and every later line is kept, including lines from
                    // other threads. Example: x, "\"main\" prio=5", y, "----- end -----" gives
                    // "\"main\" prio=5\ny\n", and the end line itself is not added.
                    var mainThread = false
                    var endFound = false
                    var traceText = ""
                    while (true) {
                        val line = reader.readLine() ?: break
                        if (line.contains("\"main\" ")) {
                            mainThread = true
                        }
                        if (line.contains("----- end")) {
                            endFound = true
                        }
                        if (endFound) {
                            traceText = sb.toString()
                            break
                        }
                        if (mainThread) {
                            sb.append("$line\n")
                        }
                    }
                    reader.close()
                    traceText
                }
                // A null body means no trace stream was available, so nothing is recorded.
                if (bodyText == null) {
                    ModuleUtils.isFeatureEnabled()
                    return
                }
                // The exit description becomes the issue name. The exit timestamp, in epoch
                // milliseconds, serves both as the time it happened and as its list of times, with
                // a count of 1.
                val jsonObject = JSONObject().apply {
                    put("issuename", titleText)
                    put("happenedat", timeStamp)
                    synchronized(lock) {}
                    put("customproperties", JSONObject())
                    put("screenname", getScreenName())
                    put("sessionstarttime", lastSyncTime)
                    put("ram", ZennonixUtils.getRam(AnalyticsManager.context()))
                    put("rom", ZennonixUtils.getRom())
                    put("edge", ModuleUtils.getNetworkType())
                    put("batterystatus", syncCount)
                    put("orientation", ModuleUtils.getOrientation())
                    put("serviceprovider", ZennonixUtils.getServiceProvider(AnalyticsManager.context()))
                    put("networkstatus", ModuleUtils.getConnectivityState())
                    put("message", bodyText)
                    put("happenedcount", 1)
                    put("errortype", "native")
                    put("listofhappenedtime", timeStamp)
                }

                jsonObject.toString()
                ModuleUtils.isFeatureEnabled()
                connectionProvider.value.recordANR(jsonObject, timeStamp)
                ModuleUtils.isFeatureEnabled()
            } else if (latestReason != null) {
                ModuleUtils.isFeatureEnabled()
            }
        }
    }

    private val lock = Any()

    /** The lock and the screen name under the names the report builder reads them by. */
    @JvmField
    val s = lock

    @JvmStatic
    fun w(): String = getScreenName()

    /**
     * Returns the canonical class name of the current activity. It returns an empty string when
     * there is no current activity or its class has no canonical name, as with anonymous or local
     * classes.
     */
    private fun getScreenName(): String {
        var screenName = ""
        val currentActivity = AnalyticsManager.lifecycleDispatcher.value.currentActivity?.get()
        if (currentActivity != null) {
            screenName = currentActivity::class.java.canonicalName ?: ""
        }
        return screenName
    }

    /**
     * This module has no event queue or feature store. Only the event store below is backed by the
     * shared lifecycle listener.
     */
    override val eventQueue: Nothing? get() {
        return null
    }

    override val featureStore: Nothing? get() {
        return null
    }

    override val eventStore: EventStore get() {
        return SingletonHolder.lifecycleListener.value
    }
}
