package app.exceptions

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// StatsDao is a Java interface in the continuation form; these are its suspend calls.

suspend fun StatsDao.getSyncSummary(): List<DeviceUserPair> =
    suspendCoroutineUninterceptedOrReturn { getSyncSummary(it) }

suspend fun StatsDao.getNonFatalStatsPage(deviceId: Int, userId: Int, lastRowId: Int): NonFatalRecord? =
    suspendCoroutineUninterceptedOrReturn { getNonFatalStatsPage(deviceId, userId, lastRowId, it) }

suspend fun StatsDao.getNonFatalStatsByIds(ids: List<Int>): List<NonFatalRecord> =
    suspendCoroutineUninterceptedOrReturn { getNonFatalStatsByIds(ids, it) }

suspend fun StatsDao.deleteNonFatalByIds(ids: List<Int>): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteNonFatalByIds(ids, it) }

suspend fun StatsDao.deleteCrashStatErrorsBefore(retryLimit: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCrashStatErrorsBefore(retryLimit, it) }

suspend fun StatsDao.deleteCrashStatsBefore(epochTime: Long): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteCrashStatsBefore(epochTime, it) }
