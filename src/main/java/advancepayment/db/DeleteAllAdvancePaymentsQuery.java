/*
 * Holds the reusable statement that deletes every row of advance_payment_list; it has no
 * placeholders, so callers bind nothing before executing it.
 */
package advancepayment.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllAdvancePaymentsQuery extends SharedSQLiteStatement {
    public DeleteAllAdvancePaymentsQuery(RoomDatabase database) {
        super(database);
    }


    @Override
    public String createQuery() {
        return "DELETE FROM advance_payment_list";
    }
}
