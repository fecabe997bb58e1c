package advancepayment.db;

import k7.p_2;
import k7.y_2;

public final class DeleteAllAdvancePaymentsQuery extends y_2 {
    public DeleteAllAdvancePaymentsQuery(p_2 database) {
        super(database);
    }


    @Override
    public String createQuery() {
        // No WHERE clause: every cached advance payment row is removed.
        return "DELETE FROM advance_payment_list";
    }
}
