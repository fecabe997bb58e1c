package app.exceptions;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

/**
 * Each method returns an Object result from the coroutine-style call and takes a continuation as
 * its last parameter.
 */
public interface StatsDao {

  Object insertNonFatalStats(NonFatalRecord nonFatalRecord, StoreNonFatalJob continuation);

  /**
   * lastRowId is the cursor for paging; results continue after that row.
   */
  Object getNonFatalStatsPage(int deviceId, int userId, int lastRowId,
      SuspendLambda continuation);

  Object getCrashStatsById(int rowId, NonFatalBatchSyncSuspend continuation);

  Object getNonFatalStatsByIds(List<Integer> ids,
      UpdateNonFatalWithResponseCoroutine continuation);

  Object getCrashStatsAfter(long startTime, NonFatalBatchSyncSuspend continuation);

  Object getSyncSummary(
           NonFatalGroupsSuspend continuation);
  Object insertCrashStatsList(List<CrashStatsEntity> crashStatsList, RotateNonFatalsDeleteCoroutine deleteCoroutine);

  /**
   * epochTime is the cutoff; rows before it are candidates for deletion.
   */
  Object deleteCrashStatsBefore(long epochTime, RotateNonFatalsDeleteCoroutine deleteCoroutine);

  Object deleteNonFatalByIds(List<Integer> ids, UpdateNonFatalWithResponseCoroutine callback);
}
