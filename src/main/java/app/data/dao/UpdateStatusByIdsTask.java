/*
 * Builds an UPDATE whose IN list has one placeholder per id. It binds the status, the formatted
 * status and then the ids in that order, and runs the update in a transaction on the database held
 * by the RalnoNiaDao.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sets status and formatted status on every log whose ralnoNiaId is in the id list, as one
 * statement in one transaction.
 */
public final class UpdateStatusByIdsTask implements Callable {
    public final RalnoNiaDao dao;
    public final ArrayList ids;
    public final String newStatus;
    public final String statusFormatted;

    public UpdateStatusByIdsTask(RalnoNiaDao dao, ArrayList ids, String newStatus, String statusFormatted) {
        this.dao = dao;
        this.ids = ids;
        this.newStatus = newStatus;
        this.statusFormatted = statusFormatted;
    }

    @Override
    public Object call() {
        StringBuilder _stringBuilder = new StringBuilder("UPDATE mileagelogs SET status = ?, statusFormatted = ? WHERE ralnoNiaId IN (");
        int _inputSize = this.ids.size();
        // For three ids the SQL ends in IN (?,?,?), and the ids take positions 3, 4 and 5 after
        // the two status values.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on every call, because the number of placeholders depends on
        // the size of the id list.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.dao.database.compileStatement(_sql);
        _stmt.bindString(1, this.newStatus);
        _stmt.bindString(2, this.statusFormatted);
        int _argIndex = 3;
        for (String _item : (List<String>) this.ids) {
            // A null id is bound as NULL. It still fills an IN slot but matches no row, since NULL
            // never equals a value in SQL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
