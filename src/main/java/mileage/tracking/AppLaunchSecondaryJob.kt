/*
 * Runs one pass over unsynced logs without skipping the action check.
 */
package mileage.tracking

class AppLaunchSecondaryJob(private val util: AutoTrackingPrefs) {
    suspend fun invokeSuspend() {
        util.tracker.processUnsyncedLogs(skipActionCheck = false)
    }
}
