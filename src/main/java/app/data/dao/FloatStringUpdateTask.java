/*
 * Binds a distance and an offline log id into the MileageDaoImpl statement stored as
 * getLogByOfflineId, then runs it as one write inside a transaction. The pooled statement is
 * returned to its adapter even when the write fails.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public final class FloatStringUpdateTask implements Callable {
    public final MileageDaoImpl dao;
    public final Float newDistance;
    public final String offlineLogId;

    public FloatStringUpdateTask(MileageDaoImpl dao, Float newDistance, String offlineLogId) {
        this.dao = dao;
        this.newDistance = newDistance;
        this.offlineLogId = offlineLogId;
    }

    @Override
    public Object call() {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = dao.getLogByOfflineId.acquire();
        // newDistance is unboxed here, so a null Float throws before any transaction starts. The
        // float value is widened to double for binding.
        _stmt.bindDouble(1, this.newDistance.floatValue());
        if (this.offlineLogId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.offlineLogId);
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
            dao.getLogByOfflineId.release(_stmt);
        }
    }
}
