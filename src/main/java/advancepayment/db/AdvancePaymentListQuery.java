/*
 * Supplies the advance payment list to the paging library. LimitOffsetPagingSource runs the DAO's
 * SELECT with its own LIMIT and OFFSET for each page, then calls convertRows to turn that page's
 * cursor into items. The base class watches the table names given at construction, so any insert
 * or delete through the DAO makes the current source invalid.
 */
package advancepayment.db;

import android.database.Cursor;

import com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

public final class AdvancePaymentListQuery extends LimitOffsetPagingSource<AdvancePaymentListItem> {
    public AdvancePaymentListQuery(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase database, String[] strArr) {
        super(roomSQLiteQuery, database, strArr);
    }


    @Override
    public ArrayList<AdvancePaymentListItem> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page rather than assumed from SELECT *,
        // so a different column order in the table still maps correctly. A missing column throws
        // IllegalArgumentException before any row is read.
        int advancePaymentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advancePaymentId");
        int createdTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
        int dateFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateFormatted");
        int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int tripNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tripNumber");
        int referenceNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenceNumber");
        int amountFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountFormatted");
        int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
        int statusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "statusFormatted");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int advanceStatusFormattedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advanceStatusFormatted");
        int advanceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advanceStatus");
        int reportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportName");
        int approverZuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approverZuid");
        int approverNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "approverName");
        int userZuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userZuid");
        int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
        // The list is sized to the page's row count, so adding rows never grows the backing array;
        // a page with zero rows yields an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext advances from the cursor's current position and returns false after the last
        // row, which ends the loop.
        while (cursor.moveToNext()) {
            // Arguments follow the table's column order, which must match the constructor's
            // parameter order; since all are strings, swapping two would silently put values in
            // the wrong fields. advancePaymentId is read without an isNull check, matching the
            // non-null bind in the insertion adapter. Every other column turns SQL NULL into Java
            // null explicitly.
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
