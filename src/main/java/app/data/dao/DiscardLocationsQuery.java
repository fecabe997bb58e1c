/*
 * Supplies an UPDATE OR IGNORE that sets isDiscarded to 0 on every location row whose
 * offlineRalnoNiaId equals the value bound at index 1.
 */
package app.data.dao;

public final class DiscardLocationsQuery extends androidx.room.SharedSQLiteStatement {

   @Override
   public final String createQuery() {
      return "UPDATE or IGNORE mileageloglocationentity SET isDiscarded = 0 WHERE offlineRalnoNiaId = ?";
   }

   public DiscardLocationsQuery(androidx.room.RoomDatabase database) {
      super(database);
   }
}
