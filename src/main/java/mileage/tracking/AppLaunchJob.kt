package mileage.tracking

import activities.MainActivity
import android.content.Context
import android.net.ConnectivityManager
import concurrency.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AppLaunchJob(
    private val activity: MainActivity,
    private val launchUtil: AutoTrackingPrefs
) {

    /**
     * Runs three launch checks in order and ends by handing DebugLogsCleanupScheduler to
     * BackgroundRunner.
     */
    suspend fun invokeSuspend() {
        // 1. Check connectivity & sync logs
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null network info counts as offline, so logs are synced only when a network is
        // reported available.
        if (networkInfo?.isAvailable == true) {
            launchUtil.tracker.syncAllLogs(true)
        }

        // 2. Migrate debug logs if needed
        val sharedPref = activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
        // A missing flag defaults to true, so a fresh install takes the migration path.
        val needsMigration = sharedPref.getBoolean("debug_logs_migration_needed", true)
        if (needsMigration) {
            // The migration checks and moves the files on the IO dispatcher itself.
            migrateDebugLogsToSubfolder(activity)
        }

        // 3. With auto tracking disabled, check the stack trace file before going on
        val isAutoTrackingEnabled = activity.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
            .getBoolean("enable_auto_mileage_tracking", false)

        if (!isAutoTrackingEnabled) {
            // The stack trace file is read only when auto tracking is off, and any failure from
            // reading it is contained by runCatching.
            val stackTraceFile = File(activity.filesDir, "RalnoNiaStackTrace")
            val isCleanupScheduled = withContext(Dispatchers.IO) {
                if (stackTraceFile.exists()) {
                    runCatching { stackTraceFile.listFiles()?.map { it.readText() } }
                }
                true
            }
            if (!isCleanupScheduled) return
        }

        // 4. Run the follow-up task in the background
        ApplicationScope.launch { debugLogsCleanUpWorkRequest(activity) }
    }
}
