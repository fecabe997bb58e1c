/*
 * Suspend-style data access for non-fatal and crash statistics as seen from Java. Each method
 * takes a Continuation and returns either its result or the coroutine-suspended marker, and the
 * caller's coroutine resumes with the declared type.
 */
package app.exceptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface StatsDao {

  Object insertNonFatalStats(NonFatalRecord nonFatalRecord, Continuation<? super Unit> continuation);

  Object getNonFatalStatsPage(int deviceId, int userId, int lastRowId,
      Continuation<? super NonFatalRecord> continuation);

  Object getCrashStatsById(int rowId, Continuation<? super NonFatalRecord> continuation);

  Object getNonFatalStatsByIds(List<Integer> ids,
      Continuation<? super List<NonFatalRecord>> continuation);

  Object getCrashStatsAfter(long startTime, Continuation<? super List<NonFatalRecord>> continuation);

  Object getSyncSummary(
           Continuation<? super List<DeviceUserPair>> continuation);
  Object insertCrashStatsList(List<CrashStatsEntity> crashStatsList, Continuation<? super Unit> deleteCoroutine);

  Object deleteCrashStatsBefore(long epochTime, Continuation<? super Unit> deleteCoroutine);

  /**
   * Rows whose failed-sync count reached retryLimit are removed.
   */
  Object deleteCrashStatErrorsBefore(int retryLimit, Continuation<? super Unit> continuation);

  Object deleteNonFatalByIds(List<Integer> ids, Continuation<? super Unit> callback);
}
