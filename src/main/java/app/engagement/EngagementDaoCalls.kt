package app.engagement

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// EngagementDao is a Java interface in the continuation form; these are its suspend calls.

suspend fun EngagementDao.deleteByRowId(rowId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteByRowId(rowId, it) }

suspend fun EngagementDao.deleteFailed(threshold: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteFailed(threshold, it) }

suspend fun EngagementDao.deleteExpired(cutoffTime: Long): Unit =
    suspendCoroutineUninterceptedOrReturn { deleteExpired(cutoffTime, it) }

suspend fun EngagementDao.incrementFailedCounter(rowId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { incrementFailedCounter(rowId, it) }

suspend fun EngagementDao.getUnsyncedStats(): EngagementStats? =
    suspendCoroutineUninterceptedOrReturn { getUnsyncedStats(it) }

suspend fun EngagementDao.findByRowId(rowId: Int): EngagementStats? =
    suspendCoroutineUninterceptedOrReturn { findByRowId(rowId, it) }
