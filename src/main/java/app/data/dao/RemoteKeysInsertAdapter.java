package app.data.dao;

import com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity;

import persistence.Database;
import persistence.InsertAdapter;
import sqlite.CompiledStatement;

/**
 * Upserts rows into remote_keys; "OR REPLACE" means a row clashing on a unique key is deleted and
 * replaced rather than causing a failure.
 */
public final class RemoteKeysInsertAdapter extends InsertAdapter<RemoteKeysEntity> {
    public RemoteKeysInsertAdapter(Database database) {
        super(database);
    }

    @Override // persistence.InsertAdapter
    public final String createQuery() {
        // The column list order fixes the bind slots 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `remote_keys` (`repoId`,`moduleConstant`,`prevKey`,`nextKey`,`orgId`) VALUES (?,?,?,?,?)";
    }

    @Override // persistence.InsertAdapter
    public final void bind(CompiledStatement stmt, RemoteKeysEntity entity) {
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
        // prevKey and nextKey are narrowed with intValue before binding as long, so stored values
        // stay within the int range.
        if (entity.getPrevKey() == null) {
            stmt.bindNull(3);
        } else {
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
