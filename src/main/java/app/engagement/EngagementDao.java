package app.engagement;

/**
 * Every method is a suspend call that takes a continuation and returns either the result or a
 * suspension marker.
 */
public interface EngagementDao {

   Object deleteByRowId(int rowId, SyncResultContinuation continuation);

   Object deleteExpired(long cutoffTime, EngagementStatsRepository.PruneContinuation continuation);

   Object insert(EngagementStats stats, EngagementStatsRecorder.InsertContinuation continuation);

   /**
    * Rows whose syncFailedCounter is at or above the threshold are removed.
    */
   Object deleteFailed(int threshold, EngagementStatsRepository.PruneContinuation continuation);

   Object incrementFailedCounter(int rowId, SyncResultContinuation continuation);

   Object getAllStats(FetchAllContinuation continuation);

   Object getUnsyncedStats(EngagementStatsRepository.FetchContinuation continuation);

   Object findByRowId(int rowId, EngagementStatsRepository.LookupContinuation continuation);
}
