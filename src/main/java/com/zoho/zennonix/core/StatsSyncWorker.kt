// The SDK's deferred stats sync (ZennonixModule.scheduleStatsSync enqueues it): it runs sync() of
// every registered module.
package com.zoho.zennonix.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class StatsSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        return try {
            ZennonixModule.registeredModules.forEach { it.sync() }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
