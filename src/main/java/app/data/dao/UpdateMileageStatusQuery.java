package app.data.dao;

/**
 * Updates the status of one log and sets its expenseId to an empty string.
 */
public final class UpdateMileageStatusQuery extends k7.y_2 {
    @Override
    public final String createQuery() {
        // Bind order: status, formatted status, then the id.
        return "UPDATE mileagelogs SET status = ?, statusFormatted = ?, expenseId = '' WHERE ralnoNiaId = ?";
    }

    public UpdateMileageStatusQuery(k7.p_2 database) {
        super(database);
    }
}
