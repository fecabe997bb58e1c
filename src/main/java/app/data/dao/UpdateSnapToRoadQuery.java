package app.data.dao;

/**
 * Sets isSnapToRoadApplied and the distance for one log; a row that would break a constraint is
 * skipped.
 */
public final class UpdateSnapToRoadQuery extends k7.y_2 {

   @Override
   public final String createQuery() {
      return "UPDATE or IGNORE offlinemileagelogentity SET isSnapToRoadApplied = 1, distance = ? WHERE offlineRalnoNiaId = ?";
   }

   public UpdateSnapToRoadQuery(k7.p_2 database) {
      super(database);
   }
}
