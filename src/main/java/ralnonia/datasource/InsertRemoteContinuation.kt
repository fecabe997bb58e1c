/*
 * Inserts the given logs through target; a null list skips the call and returns null.
 */
package ralnonia.datasource

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity

suspend fun MileageLogsLocalDataSource.insertRemote(mileageLogs: ArrayList<OfflineRalnoNiaEntity>?) =
        mileageLogs?.let { target.insertMileageLogs(it) }
