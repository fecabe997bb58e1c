package advancepayment.db;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import k7.i_2;
import k7.p_2;

public final class AdvancePaymentInsertionAdapter extends i_2 {
    public AdvancePaymentInsertionAdapter(p_2 database) {
        super(database);
    }


    @Override
    public String createQuery() {
        // INSERT OR REPLACE means a row whose advancePaymentId already exists is overwritten, so
        // reinserting a fetched list updates rows instead of failing.
        return "INSERT OR REPLACE INTO `advance_payment_list` (`advancePaymentId`,`createdTime`,`dateFormatted`,`date`,`tripNumber`,`referenceNumber`,`amountFormatted`,`amount`,`statusFormatted`,`status`,`advanceStatusFormatted`,`advanceStatus`,`reportName`,`approverZuid`,`approverName`,`userZuid`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }


    @Override
    public void bind(r7.f_2 statement, Object value) {
        AdvancePaymentListItem entity = (AdvancePaymentListItem) value;
        // advancePaymentId is bound without a null check, unlike every other column, so each item
        // must carry an id.
        statement.q(1, entity.getAdvancePaymentId());
        // Each nullable field binds SQL NULL when absent, so a missing value is stored as NULL
        // rather than as a string.
        if (entity.getCreatedTime() == null) {
            statement.i0(2);
        } else {
            statement.q(2, entity.getCreatedTime());
        }
        if (entity.getDateFormatted() == null) {
            statement.i0(3);
        } else {
            statement.q(3, entity.getDateFormatted());
        }
        if (entity.getDate() == null) {
            statement.i0(4);
        } else {
            statement.q(4, entity.getDate());
        }
        if (entity.getTripNumber() == null) {
            statement.i0(5);
        } else {
            statement.q(5, entity.getTripNumber());
        }
        if (entity.getReferenceNumber() == null) {
            statement.i0(6);
        } else {
            statement.q(6, entity.getReferenceNumber());
        }
        if (entity.getAmountFormatted() == null) {
            statement.i0(7);
        } else {
            statement.q(7, entity.getAmountFormatted());
        }
        if (entity.getAmount() == null) {
            statement.i0(8);
        } else {
            statement.q(8, entity.getAmount());
        }
        if (entity.getStatusFormatted() == null) {
            statement.i0(9);
        } else {
            statement.q(9, entity.getStatusFormatted());
        }
        if (entity.getStatus() == null) {
            statement.i0(10);
        } else {
            statement.q(10, entity.getStatus());
        }
        if (entity.getAdvanceStatusFormatted() == null) {
            statement.i0(11);
        } else {
            statement.q(11, entity.getAdvanceStatusFormatted());
        }
        if (entity.getAdvanceStatus() == null) {
            statement.i0(12);
        } else {
            statement.q(12, entity.getAdvanceStatus());
        }
        if (entity.getReportName() == null) {
            statement.i0(13);
        } else {
            statement.q(13, entity.getReportName());
        }
        if (entity.getApproverZuid() == null) {
            statement.i0(14);
        } else {
            statement.q(14, entity.getApproverZuid());
        }
        if (entity.getApproverName() == null) {
            statement.i0(15);
        } else {
            statement.q(15, entity.getApproverName());
        }
        if (entity.getUserZuid() == null) {
            statement.i0(16);
        } else {
            statement.q(16, entity.getUserZuid());
        }
        if (entity.getUserName() == null) {
            statement.i0(17);
        } else {
            statement.q(17, entity.getUserName());
        }
    }
}
