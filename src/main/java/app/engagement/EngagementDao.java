/*
 * Declares storage operations on EngagementStats rows as Kotlin suspend functions seen from Java.
 * Each takes a Continuation and returns either its result or the suspension marker. The deletes,
 * the insert and the increment complete with Unit, and getAllStats completes with an Integer.
 */
package app.engagement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EngagementDao {

   Object deleteByRowId(int rowId, Continuation<? super Unit> continuation);

   Object deleteExpired(long cutoffTime, Continuation<? super Unit> continuation);

   Object insert(EngagementStats stats, Continuation<? super Unit> continuation);

   Object deleteFailed(int threshold, Continuation<? super Unit> continuation);

   Object incrementFailedCounter(int rowId, Continuation<? super Unit> continuation);

   Object getAllStats(Continuation<? super Integer> continuation);

   Object getUnsyncedStats(Continuation<? super EngagementStats> continuation);

   Object findByRowId(int rowId, Continuation<? super EngagementStats> continuation);
}
