package advancepayment.db;

import android.database.Cursor;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import java.util.ArrayList;

import k7.p_2;
import k7.u_2;
import db.mapping.d_2;
import o7.a_2;

/**
 * Maps result rows of the advance_payment_list select to items; the table-name array passed up
 * lists the tables this query reads.
 */
public final class AdvancePaymentListQuery extends d_2<AdvancePaymentListItem> {
    public AdvancePaymentListQuery(u_2 roomSQLiteQuery, p_2 database, String[] strArr) {
        super(roomSQLiteQuery, database, strArr);
    }


    @Override
    public ArrayList<AdvancePaymentListItem> f(Cursor cursor) {
        int advancePaymentIdIndex = a_2.b(cursor, "advancePaymentId");
        int createdTimeIndex = a_2.b(cursor, "createdTime");
        int dateFormattedIndex = a_2.b(cursor, "dateFormatted");
        int dateIndex = a_2.b(cursor, "date");
        int tripNumberIndex = a_2.b(cursor, "tripNumber");
        int referenceNumberIndex = a_2.b(cursor, "referenceNumber");
        int amountFormattedIndex = a_2.b(cursor, "amountFormatted");
        int amountIndex = a_2.b(cursor, "amount");
        int statusFormattedIndex = a_2.b(cursor, "statusFormatted");
        int statusIndex = a_2.b(cursor, "status");
        int advanceStatusFormattedIndex = a_2.b(cursor, "advanceStatusFormatted");
        int advanceStatusIndex = a_2.b(cursor, "advanceStatus");
        int reportNameIndex = a_2.b(cursor, "reportName");
        int approverZuidIndex = a_2.b(cursor, "approverZuid");
        int approverNameIndex = a_2.b(cursor, "approverName");
        int userZuidIndex = a_2.b(cursor, "userZuid");
        int userNameIndex = a_2.b(cursor, "userName");
        // Capacity is the row count, so the list never grows while filling; an empty table gives
        // an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext starts before the first row, so every row is read exactly once in the
        // cursor's order, newest createdTime first.
        while (cursor.moveToNext()) {
            // Constructor arguments follow the same field order as the insert columns;
            // advancePaymentId is read without a null check because it is always bound on insert.
            // Other columns stay null when stored as NULL.
            arrayList.add(new AdvancePaymentListItem(
                cursor.getString(advancePaymentIdIndex),
                cursor.isNull(createdTimeIndex) ? null : cursor.getString(createdTimeIndex),
                cursor.isNull(dateFormattedIndex) ? null : cursor.getString(dateFormattedIndex),
                cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex),
                cursor.isNull(tripNumberIndex) ? null : cursor.getString(tripNumberIndex),
                cursor.isNull(referenceNumberIndex) ? null : cursor.getString(referenceNumberIndex),
                cursor.isNull(amountFormattedIndex) ? null : cursor.getString(amountFormattedIndex),
                cursor.isNull(amountIndex) ? null : cursor.getString(amountIndex),
                cursor.isNull(statusFormattedIndex) ? null : cursor.getString(statusFormattedIndex),
                cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex),
                cursor.isNull(advanceStatusFormattedIndex) ? null : cursor.getString(advanceStatusFormattedIndex),
                cursor.isNull(advanceStatusIndex) ? null : cursor.getString(advanceStatusIndex),
                cursor.isNull(reportNameIndex) ? null : cursor.getString(reportNameIndex),
                cursor.isNull(approverZuidIndex) ? null : cursor.getString(approverZuidIndex),
                cursor.isNull(approverNameIndex) ? null : cursor.getString(approverNameIndex),
                cursor.isNull(userZuidIndex) ? null : cursor.getString(userZuidIndex),
                cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex)));
        }
        return arrayList;
    }
}
