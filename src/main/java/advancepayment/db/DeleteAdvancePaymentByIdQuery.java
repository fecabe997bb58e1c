package advancepayment.db;

import k7.p_2;
import k7.y_2;

public final class DeleteAdvancePaymentByIdQuery extends y_2 {
    public DeleteAdvancePaymentByIdQuery(p_2 database) {
        super(database);
    }


    @Override
    public String createQuery() {
        // Takes one parameter, bound at index 1 by the caller before execution.
        return "DELETE FROM advance_payment_list WHERE advancePaymentId = ?";
    }
}
