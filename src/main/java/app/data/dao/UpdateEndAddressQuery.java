/*
 * Supplies Room with a reusable two-parameter statement that sets endAddress on the offline log
 * row matching offlineRalnoNiaId.
 */
package app.data.dao;

public final class UpdateEndAddressQuery extends androidx.room.SharedSQLiteStatement {

    public UpdateEndAddressQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE or IGNORE offlinemileagelogentity SET endAddress = ? WHERE offlineRalnoNiaId = ?";
    }

}
