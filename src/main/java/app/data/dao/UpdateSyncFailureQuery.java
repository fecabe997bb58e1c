package app.data.dao;

/**
 * Each call stores the reason and increments the failure count by one.
 */
public final class UpdateSyncFailureQuery extends k7.y_2 {

    public UpdateSyncFailureQuery(k7.p_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // If the count is NULL, adding one keeps it NULL.
        return "UPDATE or IGNORE offlinemileagelogentity SET syncFailedReason = ?, syncFailedCount = syncFailedCount + 1 WHERE offlineRalnoNiaId = ?";
    }

}
