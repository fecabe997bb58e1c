/*
 * Room insertion adapter that writes ReportDetailsEntity rows into report_details, replacing any
 * conflicting row instead of failing.
 */
package app.report.listeners;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportDetailsInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement compiledStatement, Object obj) {
        ReportDetailsEntity reportDetailsEntity = (ReportDetailsEntity) obj;
        // Parameter indexes are 1-based and follow the column order in createQuery: 1 is reportId
        // and 2 is reportDetailsJson.
        compiledStatement.bindString(1, reportDetailsEntity.reportId);
        String str = reportDetailsEntity.reportDetailsJson;
        // A null JSON is stored as SQL NULL through bindNull, never bound as a string.
        if (str == null) {
            compiledStatement.bindNull(2);
        } else {
            compiledStatement.bindString(2, str);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `report_details` (`reportId`,`reportDetailsJson`) VALUES (?,?)";
    }

    public ReportDetailsInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
