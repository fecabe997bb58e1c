/*
 * Implements the offline mileage DAO over a Room database. Reads take a pooled RoomSQLiteQuery,
 * bind its arguments and hand it to a callable. One-shot reads run that callable through
 * CoroutinesRoom.execute with a CancellationSignal, while observe methods wrap it in
 * CoroutinesRoom.createFlow, which re-runs it whenever a named table changes. Writes pass a task
 * holding this DAO to CoroutinesRoom.execute with the transaction flag true, and each task reaches
 * back into the statement and adapter fields built in the constructor.
 */
package app.data.dao;

import android.os.CancellationSignal;

import com.zoho.mileage_tracker_library.database.MileageTrackingDatabase_Impl;
import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.List;
import java.util.TreeMap;

public final class MileageDaoImpl implements OfflineMileageLogsDao {
   /**
    * Every query and task runs against this database, and the tasks read it back from here to open
    * their transactions.
    */
   public final MileageTrackingDatabase_Impl database;
   public final MultiEntityInsertAdapter ralnoNiaInsertAdapter;
   public final RalnoNiaLocationInsertAdapter locationInsertAdapter;
   public final UpdateTripCompletionQuery offlineLogInsertAdapter;
   public final OfflineLogStatementQuery locationDeleteAdapter;
   public final UpdateEndAddressQuery insertLocations;
   public final UpdateStartAddressQuery getTripsToUpload;
   public final DiscardLocationsQuery discardLocationsQuery;
   public final DeleteLocationsQuery deleteLocationsQuery;
   public final DeleteLogsQuery deleteLogsQuery;
   public final UpdateSyncFailureQuery getLatestLog;
   public final UpdateSnapToRoadQuery getLogByOfflineId;

   /**
    * Creates each shared statement and adapter once per DAO. For the multi-query classes the kind
    * 0 picks the first variant; e.g. DeleteLocationsQuery with 0 deletes location rows by offline
    * id, and DeleteLogsQuery with 0 deletes offline log rows by offline id.
    */
   public MileageDaoImpl(MileageTrackingDatabase_Impl database) {
      this.database = database;
      this.ralnoNiaInsertAdapter = new MultiEntityInsertAdapter(database, 0);
      this.locationInsertAdapter = new RalnoNiaLocationInsertAdapter(database);
      this.offlineLogInsertAdapter = new UpdateTripCompletionQuery(database);
      this.locationDeleteAdapter = new OfflineLogStatementQuery(database, 0);
      this.insertLocations = new UpdateEndAddressQuery(database);
      this.getTripsToUpload = new UpdateStartAddressQuery(database);
      this.discardLocationsQuery = new DiscardLocationsQuery(database);
      this.deleteLocationsQuery = new DeleteLocationsQuery(database, 0);
      this.deleteLogsQuery = new DeleteLogsQuery(database, 0);
      this.getLatestLog = new UpdateSyncFailureQuery(database);
      this.getLogByOfflineId = new UpdateSnapToRoadQuery(database);
   }

   @Override
   public final kotlinx.coroutines.flow.Flow observeLocationsByLogId(final String logId) {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileageloglocationentity WHERE offlineRalnoNiaId = ? AND isDiscarded = 0 ORDER BY _id asc", 1);
      query.bindString(1, logId);
      final MileageLocationTask callable = new MileageLocationTask(0, this, query);
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"mileageloglocationentity"}, callable);
   }

   @Override
   public final Object updateLog(final kotlin.coroutines.Continuation continuation) {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity ORDER BY _id desc limit 1", 0);
      final CancellationSignal cancellationSignal = new CancellationSignal();
      final OfflineLogFirstCallable callable = new OfflineLogFirstCallable(this, query);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
   }

   @Override
   public final Object clearLogs(final kotlin.coroutines.Continuation continuation) {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity WHERE isTripCompleted = 1 ORDER BY _id asc", 0);
      final CancellationSignal cancellationSignal = new CancellationSignal();
      final RalnoNiaListCallable callable = new RalnoNiaListCallable(this, query);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
   }

   @Override
   public final Object insertLog(final kotlin.coroutines.Continuation continuation) {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity WHERE isTripCompleted = 0", 0);
      final CancellationSignal cancellationSignal = new CancellationSignal();
      final OfflineLogListCallable callable = new OfflineLogListCallable(this, query);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
   }

   @Override
   public final kotlinx.coroutines.flow.Flow observeUnsyncedLogs() {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity ORDER BY _id desc limit 1", 0);
      final FirstOfflineRalnoNiaCallable callable = new FirstOfflineRalnoNiaCallable(this, query);
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offlinemileagelogentity"}, callable);
   }

   @Override
   public final kotlinx.coroutines.flow.Flow observeCompletedLogs() {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity WHERE isTripCompleted = 1 ORDER BY _id asc", 0);
      final CompletedLogsCallable callable = new CompletedLogsCallable(this, query);
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"offlinemileagelogentity"}, callable);
   }

   @Override
   public final Object getUnsyncedLocations(
      String offlineLogId, final kotlin.coroutines.Continuation continuation
   ) {
      // One-shot form of the location query in observeLocationsByLogId. A null id binds NULL, and
      // because offlineRalnoNiaId = NULL is never true in SQL, that query matches no rows.
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM mileageloglocationentity WHERE offlineRalnoNiaId = ? AND isDiscarded = 0 ORDER BY _id asc", 1);
      if (offlineLogId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, offlineLogId);
      }

      final CancellationSignal cancellationSignal = new CancellationSignal();
      final RalnoNiaLocationsCallable callable = new RalnoNiaLocationsCallable(this, query);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
   }

   @Override
   public final Object getLocations(
      String s, final kotlin.coroutines.Continuation cont
   ) {
      final TreeMap _tmpStatement = androidx.room.RoomSQLiteQuery.queryPool;
      // Fetches at most one log row by offlineRalnoNiaId, and a null id likewise matches no row.
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity WHERE offlineRalnoNiaId = ? limit 1", 1);
      if (s == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, s);
      }

      final CancellationSignal cancellationSignal = new CancellationSignal();
      final MileageQueryCallable callable = new MileageQueryCallable(0, this, _statement);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, cont);
   }

   @Override
   public final Object getLogById(String offlineLogId, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteByKeyCallable(this, offlineLogId), continuation);
   }

   @Override
   public final Object insertLocations(List locations, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertLocationsTask(this, locations), continuation);
   }

   @Override
   public final Object insertDistanceUpdate(float distance, String value, kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateDistanceTask(this, distance, value), continuation);
   }

   @Override
   public final Object updateLogTime(final String s, final String s2, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new UpdateStatusTask(this, s2, s), continuation);
   }

   @Override
   public final Object updateDistance(final String s, final String s2, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRemoteKeysByRepoCallable(this, s, s2), continuation);
   }

   @Override
   public final Object updateOfflineLog(final OfflineRalnoNiaEntity logEntity, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new RalnoNiaWriteTask(0, this, logEntity), continuation);
   }

   @Override
   public final Object updateLocations(final String logId, final List locations, final kotlin.coroutines.Continuation continuation) {
      final RalnoNiaTransactionFunction _functionFunction = new RalnoNiaTransactionFunction(this, logId, locations);
      // Runs through k7.s_2.a rather than a single callable, so the steps in
      // RalnoNiaTransactionFunction share one transaction.
      return androidx.room.RoomDatabaseKt.withTransaction(this.database, _functionFunction, continuation);
   }

   @Override
   public final Object getLogsToUpload(final kotlin.coroutines.Continuation continuation) {
      final TreeMap queryPool = androidx.room.RoomSQLiteQuery.queryPool;
      final androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM offlinemileagelogentity WHERE isTripCompleted = 1 AND syncFailedCount < 3 ORDER BY _id asc", 0);
      final CancellationSignal cancellationSignal = new CancellationSignal();
      final OfflineLogListCallable callable = new OfflineLogListCallable(this, query);
      return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
   }

   @Override
   public final Object updateLogStatus(final String repoId, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteByModuleCallable(this, repoId), continuation);
   }

   @Override
   public final Object updateLogRoute(final String routeId, final String polyline, final kotlin.coroutines.Continuation continuation) {
      final StringPairUpdateTask _functionFunction = new StringPairUpdateTask(this, polyline, routeId);
      return androidx.room.CoroutinesRoom.execute(this.database, true, _functionFunction, continuation);
   }

   @Override
   public final Object updateLogStatusAt(final String repoId, final String moduleName, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteRemoteKeysCallable(this, repoId, moduleName), continuation);
   }

   @Override
   public final Object updateSpeed(final String logId, final Float speed, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new FloatStringUpdateTask(this, speed, logId), continuation);
   }

   @Override
   public final Object deleteLocations(final String logId, final kotlin.coroutines.Continuation continuation) {
      return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteSearchIndexCallable(this, logId), continuation);
   }
}
