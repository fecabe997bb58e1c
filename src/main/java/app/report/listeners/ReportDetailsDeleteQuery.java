/*
 * Room shared statement whose SQL deletes every row of report_details; callers acquire it, run it
 * and release it, as DeleteReportDetailsCallable does.
 */
package app.report.listeners;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReportDetailsDeleteQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM report_details";
    }

    public ReportDetailsDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
