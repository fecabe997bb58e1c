/*
 * Binds entity fields into Room's prepared insert statement for one of two tables, chosen by the
 * kind passed at construction. Room's insertion adapter compiles the SQL from createQuery and
 * calls bind for each entity before executing it. For that reason the column order in createQuery
 * and the parameter indexes in bind must agree within each kind. Kind 0 writes offline mileage log
 * rows with fourteen parameters, and every other kind writes OAuthToken rows with five.
 */
package app.data.dao;

import app.auth.storage.OAuthToken;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts OfflineRalnoNiaEntity rows, anything else IAMOAuthToken rows
    public final int kind;

    /**
     * Kind is final, so one adapter instance always targets the same table, and bind and
     * createQuery pick matching branches.
     */
    public MultiEntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                // The cast follows the kind branch; passing an entity of the other type to this
                // adapter throws ClassCastException here.
                OfflineRalnoNiaEntity offlineRalnoNiaEntity = (OfflineRalnoNiaEntity) obj;
                // Parameter 1 feeds nullif(?, 0) in the query, so an entity whose id is 0 inserts
                // NULL into _id instead of 0.
                statement.bindLong(1, offlineRalnoNiaEntity.getId());
                // Each nullable string binds SQL NULL when absent; its getter is called twice,
                // once to test and once to bind.
                if (offlineRalnoNiaEntity.getOrgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, offlineRalnoNiaEntity.getOrgId());
                }
                if (offlineRalnoNiaEntity.getOfflineRalnoNiaId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, offlineRalnoNiaEntity.getOfflineRalnoNiaId());
                }
                if (offlineRalnoNiaEntity.getStartAddress() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, offlineRalnoNiaEntity.getStartAddress());
                }
                if (offlineRalnoNiaEntity.getEndAddress() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, offlineRalnoNiaEntity.getEndAddress());
                }
                if (offlineRalnoNiaEntity.getDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, offlineRalnoNiaEntity.getDate());
                }
                if (offlineRalnoNiaEntity.getStartTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, offlineRalnoNiaEntity.getStartTime());
                }
                if (offlineRalnoNiaEntity.getEndTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, offlineRalnoNiaEntity.getEndTime());
                }
                // distance, syncFailedCount and the two flags are primitives bound directly, and
                // the flags become 1 for true and 0 for false.
                statement.bindDouble(9, offlineRalnoNiaEntity.getDistance());
                if (offlineRalnoNiaEntity.getTimeZone() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, offlineRalnoNiaEntity.getTimeZone());
                }
                statement.bindLong(11, offlineRalnoNiaEntity.isTripCompleted() ? 1 : 0);
                statement.bindLong(12, offlineRalnoNiaEntity.getSyncFailedCount());
                if (offlineRalnoNiaEntity.getSyncFailedReason() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, offlineRalnoNiaEntity.getSyncFailedReason());
                }
                statement.bindLong(14, offlineRalnoNiaEntity.isSnapToRoadApplied() ? 1 : 0);
                return;
            default:
                // The token branch binds zuid, token, scopes, expiry and type to parameters 1 to
                // 5, matching the query's column order ZUID, token, scopes, expiry, type.
                OAuthToken oauthToken = (OAuthToken) obj;
                String zuid = oauthToken.zuid;
                if (zuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, zuid);
                }
                String token = oauthToken.token;
                if (token == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, token);
                }
                String scopes = oauthToken.scopes;
                if (scopes == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, scopes);
                }
                // expiry is bound as a long and has no null case.
                statement.bindLong(4, oauthToken.expiry);
                String type = oauthToken.type;
                if (type == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, type);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        // Both statements use INSERT OR REPLACE, so a row that conflicts with an existing row on a
        // uniqueness constraint replaces it instead of failing the insert.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `OfflineMileageLogEntity` (`_id`,`orgId`,`offlineRalnoNiaId`,`startAddress`,`endAddress`,`date`,`startTime`,`endTime`,`distance`,`timeZone`,`isTripCompleted`,`syncFailedCount`,`syncFailedReason`,`isSnapToRoadApplied`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`) VALUES (?,?,?,?,?)";
        }
    }
}
