/*
 * Deletes every mileagelogs row whose ralnoNiaId is in the given list. It uses one compiled
 * statement, run inside a Room transaction, and returns Unit.
 */
package app.data.dao;

import app.listeners.StringBuilderUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteMileageLogsCallable implements Callable {
    public final RalnoNiaDao database;
    public final ArrayList ids;

    public DeleteMileageLogsCallable(RalnoNiaDao ralnoNiaDao, ArrayList arrayList) {
        this.database = ralnoNiaDao;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = StringBuilderUtil.toStringBuilder("DELETE FROM mileagelogs WHERE ralnoNiaId IN (");
        List list = this.ids;
        // Adds one placeholder per id, so two ids give "... IN (?,?)"; the count must match the
        // number of binds below.
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        RalnoNiaDao ralnoNiaDao = this.database;
        androidx.sqlite.db.SupportSQLiteStatement compileStatement = ralnoNiaDao.database.compileStatement(builder.toString());
        // SQLite bind indexes start at 1, so the first id fills the first placeholder.
        int i = 1;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (str == null) {
                // A null id is bound as NULL, which matches no row under the SQL IN comparison.
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, str);
            }
            i++;
        }
        androidx.room.RoomDatabase database2 = ralnoNiaDao.database;
        database2.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            // If the delete throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls the delete back.
            database2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
