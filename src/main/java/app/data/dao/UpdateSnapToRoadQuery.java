/*
 * Supplies SQL that marks one offline log as snap-to-road applied and sets its distance. Index 1
 * is the distance and index 2 the offlineRalnoNiaId.
 */
package app.data.dao;

public final class UpdateSnapToRoadQuery extends androidx.room.SharedSQLiteStatement {

   @Override
   public final String createQuery() {
      return "UPDATE or IGNORE offlinemileagelogentity SET isSnapToRoadApplied = 1, distance = ? WHERE offlineRalnoNiaId = ?";
   }

   public UpdateSnapToRoadQuery(androidx.room.RoomDatabase database) {
      super(database);
   }
}
