/*
 * Supplies the SQL for a pooled Room statement, picking one of three deletes by queryKind. Kinds 0
 * and 1 are matched exactly, and every other value gets the ANRStats delete.
 */
package app.data.dao;

public final class DeleteLogsQuery extends androidx.room.SharedSQLiteStatement {
   // Selects which of the three delete statements this instance compiles
   public final int queryKind;

   public DeleteLogsQuery(androidx.room.RoomDatabase database, final int queryKind) {
      super(database);
      this.queryKind = queryKind;
   }

   @Override
   public final String createQuery() {
      switch (queryKind) {
         case 0 -> {
            return "DELETE FROM offlinemileagelogentity WHERE offlineRalnoNiaId = ?";
         }
         case 1 -> {
            return "DELETE FROM default_autocomplete_object";
         }
         default -> {
            // The != 0 test keeps rows whose sessionStartTime is 0; e.g. with a cutoff of 1000 a
            // row at 500 is deleted but a row at 0 stays.
            return "DELETE FROM ANRStats WHERE sessionStartTime < ? AND sessionStartTime != 0";
         }
      }
   }
}
