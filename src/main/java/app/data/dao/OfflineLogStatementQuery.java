package app.data.dao;

/**
 * One class yields two unrelated statements selected by kind.
 */
public final class OfflineLogStatementQuery extends k7.y_2 {
    // 0: update the distance of an offline log; any other value: clear customer autocomplete entries
    public final int kind;

    public OfflineLogStatementQuery(k7.p_2 database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE or IGNORE offlinemileagelogentity SET distance = ? WHERE offlineRalnoNiaId = ?";
            default:
                // Deletes every autocomplete entry, with no filter.
                return "DELETE FROM customer_autocomplete_object";
        }
    }
}
