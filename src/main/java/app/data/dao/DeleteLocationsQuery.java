/*
 * Supplies the SQL for a pooled Room statement, picking one of two deletes by queryKind.
 */
package app.data.dao;

public final class DeleteLocationsQuery extends androidx.room.SharedSQLiteStatement {
   // Selects which of the two delete statements this instance compiles
   public final int queryKind;

   public DeleteLocationsQuery(androidx.room.RoomDatabase database, final int queryKind) {
      super(database);
      this.queryKind = queryKind;
   }

   @Override
   public final String createQuery() {
      // Only 0 selects the location delete; any other value, e.g. 1 or -1, falls to the ANRStats
      // delete, whose bound value is the lowest syncFailedCounter removed.
      switch (queryKind) {
         case 0 -> {
            return "DELETE FROM mileageloglocationentity WHERE offlineRalnoNiaId = ?";
         }
         default -> {
            return "DELETE FROM ANRStats WHERE syncFailedCounter >=?";
         }
      }
   }
}
