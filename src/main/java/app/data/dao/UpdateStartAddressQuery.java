package app.data.dao;

/**
 * Sets the start address of one log; a row that would break a constraint is skipped.
 */
public final class UpdateStartAddressQuery extends k7.y_2 {

   @Override
   public final String createQuery() {
      return "UPDATE or IGNORE offlinemileagelogentity SET startAddress = ? WHERE offlineRalnoNiaId = ?";
   }

   public UpdateStartAddressQuery(k7.p_2 database) {
      super(database);
   }
}
