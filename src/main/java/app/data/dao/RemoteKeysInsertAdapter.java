/*
 * Builds Room's insert statement for RemoteKeysEntity rows. createQuery supplies an INSERT OR
 * REPLACE over five remote_keys columns, and bind fills the five placeholders from one entity in
 * that same column order for each row inserted.
 */
package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RemoteKeysInsertAdapter extends EntityInsertionAdapter<RemoteKeysEntity> {
    public RemoteKeysInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing one on a unique constraint
        // replace it instead of failing the insert.
        return "INSERT OR REPLACE INTO `remote_keys` (`repoId`,`moduleConstant`,`prevKey`,`nextKey`,`orgId`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, RemoteKeysEntity entity) {
        // Placeholders 1 to 5 map to repoId, moduleConstant, prevKey, nextKey and orgId, so
        // reordering the column list requires reordering these binds too.
        if (entity.getRepoId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getRepoId());
        }
        if (entity.getModuleConstant() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getModuleConstant());
        }
        if (entity.getPrevKey() == null) {
            stmt.bindNull(3);
        } else {
            // prevKey and nextKey are unboxed with intValue and widened by bindLong (3 binds as
            // 3L); a null key binds SQL NULL.
            stmt.bindLong(3, entity.getPrevKey().intValue());
        }
        if (entity.getNextKey() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getNextKey().intValue());
        }
        if (entity.getOrgId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getOrgId());
        }
    }
}
