/*
 * Holds the reusable DELETE statement that removes one advance_payment_list row by
 * advancePaymentId; DeleteAdvancePaymentByIdCallable binds its single placeholder.
 */
package advancepayment.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAdvancePaymentByIdQuery extends SharedSQLiteStatement {
    public DeleteAdvancePaymentByIdQuery(RoomDatabase database) {
        super(database);
    }


    @Override
    public String createQuery() {
        return "DELETE FROM advance_payment_list WHERE advancePaymentId = ?";
    }
}
