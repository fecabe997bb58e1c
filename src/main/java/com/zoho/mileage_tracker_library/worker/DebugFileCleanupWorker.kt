/*
 * Deletes debug log files older than three months from a folder under the app's files directory,
 * then decides whether this cleanup work should keep running. While auto mileage tracking is
 * enabled, or while any file remains in that folder, the work stays scheduled; otherwise it
 * removes its own work by name.
 */
package com.zoho.mileage_tracker_library.worker

import android.content.Context
import android.icu.util.Calendar
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mileage.tracking.checkAndRemoveWork as removeWork

class DebugFileCleanupWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    val appContext = context
    override suspend fun doWork(): Result {
        val debugFolder = File(appContext.filesDir, "RalnoNiaStackTrace")
        val calendar = Calendar.getInstance()
        // The cutoff is three months before now, and the comparison below is strict, so a file
        // modified exactly at the cutoff is kept.
        calendar.add(Calendar.MONTH, -3)
        val oneMonthAgoToLong = calendar.time.time
        if (debugFolder.exists() && debugFolder.isDirectory) {
            val logFile = debugFolder.listFiles()
            logFile?.let {
                for(log in it){
                    val logFileName = log.name
                    // Matching is case-sensitive. Other files in the folder are never deleted
                    // here, but they still count in the emptiness check further down.
                    if(logFileName.startsWith("MT_DebugLogs_", false)){
                        if(log.lastModified() < oneMonthAgoToLong){
                            log.delete()
                        }
                    }
                }
            }
        }
        val pref = appContext.getSharedPreferences("MileagePrefs", Context.MODE_PRIVATE)
        val locationTracking = pref.getBoolean("enable_auto_mileage_tracking", false)
        if(locationTracking) {
            return Result.success()
        }
        // The cleanup worker is only removed once tracking is off and no debug logs remain
        val hasDebugLogs = withContext(Dispatchers.IO) {
            val isDebugFolderExist = File(appContext.filesDir, "RalnoNiaStackTrace").listFiles()
            isDebugFolderExist != null && isDebugFolderExist.size > 0
        }
        if(hasDebugLogs){
            return Result.success()
        }
        removeWork(appContext, "debug_logs_cleanup_worker")
        return Result.success()
    }
}
