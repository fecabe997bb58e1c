package app.data.dao;

/**
 * Update with five positional parameters: status, statusFormatted, expenseId, amountFormatted,
 * then the ralnoNiaId that selects the rows.
 */
public final class UpdateRalnoNiaStatusStatement extends k7.y_2 {
    @Override
    public String createQuery() {
        return "UPDATE mileagelogs SET status = ?, statusFormatted = ?, expenseId = ?, amountFormatted = ? WHERE ralnoNiaId = ?";
    }

    public UpdateRalnoNiaStatusStatement(k7.p_2 database) {
        super(database);
    }
}
