package mileage.tracking

import java.io.File

/** Whether this folder directly holds a debug log file of the tracker ("MT_DebugLogs_…"); subfolders are not searched. */
fun File.hasDebugLogsToMigrate(): Boolean =
    listFiles()?.any { it.isFile && it.name.startsWith("MT_DebugLogs_") } ?: false
