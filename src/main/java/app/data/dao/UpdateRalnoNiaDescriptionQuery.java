package app.data.dao;

import room.Database;
import room.SharedStatement;

/**
 * Updates only the description; an unknown ralnoNiaId leaves the table unchanged.
 */
public final class UpdateRalnoNiaDescriptionQuery extends SharedStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR IGNORE mileagelogs SET description = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaDescriptionQuery(Database database) {
        super(database);
    }
}
