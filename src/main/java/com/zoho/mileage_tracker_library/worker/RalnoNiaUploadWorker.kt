/*
 * Uploads one offline mileage log, identified by a string in the work input, through the supplied
 * sync object. It retries while there is no network or when an exception is thrown.
 */
package com.zoho.mileage_tracker_library.worker

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import mileage.tracking.RalnoNiaSync

class RalnoNiaUploadWorker(
    mContext : Context,
    workerParams : WorkerParameters,
    private val offlineManager : RalnoNiaSync
): CoroutineWorker(mContext,workerParams) {
    val appContext = mContext
    override suspend fun doWork(): Result {
        return try {
            val offlineRalnoNiaIdMap = inputData.getString("offline_mileage_log_id")
            // Null or empty input ends the work as success, since there is no log to upload.
            if(TextUtils.isEmpty(offlineRalnoNiaIdMap)){
                return Result.success()
            }
            val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            val isConnected = activeNetwork?.isAvailable == true
            if(!isConnected) return Result.retry()

           val offlineLogId = offlineRalnoNiaIdMap.toString()
            val ralnoNia = offlineManager.uploadLog(offlineLogId, true)
            // A non-null result from uploadLog ends the work as failure, which WorkManager does
            // not retry; a null result yields success.
            if(ralnoNia != null) return Result.failure(); else Result.success()
        }catch (ex : Exception){
            Result.retry()
        }
    }
}
