package com.zoho.finance.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.util.ZFPrefConstants
import java.io.File

/**
 * Moves the files of one of the app's old folders (oldPath/oldFolderName) into its new place
 * (newPath/newFolderName), then notes in "UserPrefs" that the folder needs no more migration.
 * A file that cannot be renamed across storages is copied and the original removed.
 */
class MigrateFileWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val oldPath = inputData.getString(ZFStringConstants.oldPath) ?: return Result.failure()
        val newPath = inputData.getString(ZFStringConstants.newPath) ?: return Result.failure()
        val oldFolderName = inputData.getString(ZFStringConstants.oldFolderName) ?: return Result.failure()
        val newFolderName = inputData.getString(ZFStringConstants.newFolderName) ?: oldFolderName
        val source = File(oldPath, oldFolderName)
        val target = File(newPath, newFolderName)
        try {
            if (source.isDirectory) {
                target.mkdirs()
                source.listFiles()?.forEach { file ->
                    val destination = File(target, file.name)
                    if (!file.renameTo(destination)) {
                        file.copyRecursively(destination, overwrite = true)
                        file.deleteRecursively()
                    }
                }
                source.delete()
            }
        } catch (e: Exception) {
            return Result.retry()
        }
        applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean(ZFPrefConstants.`is` + oldFolderName + ZFPrefConstants.needToMigrate, false).apply()
        return Result.success()
    }
}
