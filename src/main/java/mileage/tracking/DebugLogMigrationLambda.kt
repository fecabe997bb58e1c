/*
 * Moves the debug log files from the app's files directory into a subfolder, then sets the
 * migration flag in AppPrefs to false.
 */
package mileage.tracking

import activities.MainActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun migrateDebugLogsToSubfolder(activity: MainActivity) {
    val filesDir = activity.filesDir
    if (withContext(Dispatchers.IO) { filesDir.hasDebugLogsToMigrate() }) {
        val targetDir = File(filesDir, "RalnoNiaStackTrace")
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        filesDir.listFiles()?.forEach {
            if (it.name.startsWith("MT_DebugLogs_") && it.isFile) {
                val targetFile = File(targetDir, it.name)
                try {
                    it.renameTo(targetFile)
                } catch (e: Exception) {
                    // Cancellation is rethrown so a cancelled caller stops; any other failure
                    // skips that file and the loop goes on.
                    if (e is CancellationException) throw e
                }
            }
        }
    }
    // The flag is cleared even when nothing was moved or some renames failed.
    SharedPreferencesUtils.putPreference(
        SharedPreferencesUtils.getPreferences(activity, "AppPrefs"),
        "debug_logs_migration_needed",
        false
    )
}
