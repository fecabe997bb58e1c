/*
 * Supplies SQL that sets startAddress (index 1) on the offline log whose offlineRalnoNiaId matches
 * index 2. OR IGNORE skips a row whose update would break a constraint.
 */
package app.data.dao;

public final class UpdateStartAddressQuery extends androidx.room.SharedSQLiteStatement {

   @Override
   public final String createQuery() {
      return "UPDATE or IGNORE offlinemileagelogentity SET startAddress = ? WHERE offlineRalnoNiaId = ?";
   }

   public UpdateStartAddressQuery(androidx.room.RoomDatabase database) {
      super(database);
   }
}
