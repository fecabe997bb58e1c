package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Updates the start and end addresses together, for one ralnoNiaId only.
 */
public final class UpdateRalnoNiaAddressQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET startAddress = ?, endAddress = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaAddressQuery(Database database) {
        super(database);
    }
}
