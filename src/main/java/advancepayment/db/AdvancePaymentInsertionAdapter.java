/*
 * Turns AdvancePaymentListItem objects into rows of advance_payment_list. Room prepares the SQL
 * from createQuery once, then for each entity calls bind to fill the seventeen placeholders before
 * executing the statement. Every field is bound as a string, so bind only chooses between
 * bindString and bindNull for each column.
 */
package advancepayment.db;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdvancePaymentInsertionAdapter extends EntityInsertionAdapter {
    public AdvancePaymentInsertionAdapter(RoomDatabase database) {
        super(database);
    }


    @Override
    public String createQuery() {
        // With INSERT OR REPLACE, a new row whose key clashes with an existing row deletes the old
        // one and takes its place, so reinserting a fetched list updates items instead of failing.
        // The column order here fixes the 1-based placeholder numbers used in bind, so adding a
        // column means changing both.
        return "INSERT OR REPLACE INTO `advance_payment_list` (`advancePaymentId`,`createdTime`,`dateFormatted`,`date`,`tripNumber`,`referenceNumber`,`amountFormatted`,`amount`,`statusFormatted`,`status`,`advanceStatusFormatted`,`advanceStatus`,`reportName`,`approverZuid`,`approverName`,`userZuid`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast assumes the adapter only receives AdvancePaymentListItem values; anything else
        // throws ClassCastException.
        AdvancePaymentListItem entity = (AdvancePaymentListItem) value;
        // Placeholder 1 is bound with no null check, so the id must be non-null.
        statement.bindString(1, entity.getAdvancePaymentId());
        // From here each nullable field maps Java null to SQL NULL. For example, an item with no
        // tripNumber binds NULL at index 5 and reads back as null in AdvancePaymentListQuery.
        if (entity.getCreatedTime() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCreatedTime());
        }
        if (entity.getDateFormatted() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDateFormatted());
        }
        if (entity.getDate() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDate());
        }
        if (entity.getTripNumber() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getTripNumber());
        }
        if (entity.getReferenceNumber() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getReferenceNumber());
        }
        if (entity.getAmountFormatted() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getAmountFormatted());
        }
        if (entity.getAmount() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getAmount());
        }
        if (entity.getStatusFormatted() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getStatusFormatted());
        }
        if (entity.getStatus() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getStatus());
        }
        if (entity.getAdvanceStatusFormatted() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getAdvanceStatusFormatted());
        }
        if (entity.getAdvanceStatus() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getAdvanceStatus());
        }
        if (entity.getReportName() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getReportName());
        }
        if (entity.getApproverZuid() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getApproverZuid());
        }
        if (entity.getApproverName() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getApproverName());
        }
        if (entity.getUserZuid() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getUserZuid());
        }
        if (entity.getUserName() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.getUserName());
        }
    }
}
