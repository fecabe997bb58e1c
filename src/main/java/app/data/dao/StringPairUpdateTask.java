/*
 * Binds two strings into the MileageDaoImpl statement stored as getLatestLog and executes it as
 * one write inside a transaction, returning Unit. The pooled statement is released even if the
 * update throws.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class StringPairUpdateTask implements Callable {
    public final MileageDaoImpl dao;
    public final String newStatus;
    public final String statusFormatted;

    public StringPairUpdateTask(MileageDaoImpl dao, String newStatus, String statusFormatted) {
        this.dao = dao;
        this.newStatus = newStatus;
        this.statusFormatted = statusFormatted;
    }

    @Override
    public Object call() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.getLatestLog.acquire();
        // A null status is bound as SQL NULL rather than skipped, so positions 1 and 2 always hold
        // a value.
        if (this.newStatus == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.newStatus);
        }
        if (this.statusFormatted == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.statusFormatted);
        }
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.getLatestLog.release(_stmt);
        }
    }
}
