package app.data.dao;

/**
 * One class yields two unrelated statements selected by kind.
 */
public final class OfflineLogStatementQuery extends androidx.room.SharedSQLiteStatement {
    // 0: update the distance of an offline log; any other value: clear customer autocomplete entries
    public final int kind;

    public OfflineLogStatementQuery(androidx.room.RoomDatabase database, int i) {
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
