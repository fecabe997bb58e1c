package app.data.dao;

/**
 * Marks a trip completed and stores its end time; unmatched ids change nothing.
 */
public final class UpdateTripCompletionQuery extends k7.y_2 {

    public UpdateTripCompletionQuery(k7.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE or IGNORE offlinemileagelogentity SET isTripCompleted = 1, endTime = ? WHERE offlineRalnoNiaId = ?";
    }

}
