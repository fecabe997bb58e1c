/*
 * Tells Room how to write one location entity per insert. The SQL names six columns, and bind
 * fills their placeholders in that same order from the entity's getters, so the bind indices must
 * follow the column list.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RalnoNiaLocationInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 stores NULL into _id. A
        // nonzero id that already exists, such as 42, replaces that row through OR REPLACE.
        return "INSERT OR REPLACE INTO `RalnoNiaLocationEntity` (`_id`,`offlineRalnoNiaId`,`latitude`,`longitude`,`timeStamp`,`isDiscarded`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        RalnoNiaLocationEntity ralnoNiaLocationEntity = (RalnoNiaLocationEntity) obj;
        statement.bindLong(1, ralnoNiaLocationEntity.getId());
        // A null offlineRalnoNiaId is bound as SQL NULL instead of being passed to bindString.
        if (ralnoNiaLocationEntity.getOfflineRalnoNiaId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, ralnoNiaLocationEntity.getOfflineRalnoNiaId());
        }
        statement.bindDouble(3, ralnoNiaLocationEntity.getLatitude());
        statement.bindDouble(4, ralnoNiaLocationEntity.getLongitude());
        // timeStamp may be null and is then stored as NULL; latitude and longitude are bound
        // unchecked.
        if (ralnoNiaLocationEntity.getTimeStamp() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, ralnoNiaLocationEntity.getTimeStamp());
        }
        // The boolean is stored as 1 for true and 0 for false.
        statement.bindLong(6, (long) (ralnoNiaLocationEntity.isDiscarded() ? 1 : 0));
    }

    public RalnoNiaLocationInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
