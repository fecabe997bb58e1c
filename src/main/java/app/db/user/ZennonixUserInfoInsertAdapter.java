/*
 * Provides and binds the insert that EntityInsertionAdapter runs for a ZennonixUserInfo.
 * ZennonixWriteTask calls it through insertAndReturnId to get the new row id.
 */
package app.db.user;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an ZennonixUserInfo to the eight placeholders, in the same order as the columns listed in
 * createQuery.
 */
public final class ZennonixUserInfoInsertAdapter extends EntityInsertionAdapter {

    public ZennonixUserInfoInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        ZennonixUserInfo value = (ZennonixUserInfo) entity;
        String userId = value.userId;
        // A null string binds SQL NULL; no field is checked before binding.
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        String appVersionId = value.appVersionId;
        if (appVersionId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, appVersionId);
        }
        // Booleans are written as 1 or 0.
        statement.bindLong(3, value.isCurrent ? 1L : 0L);
        // A rowId of 0 reaches nullif(?, 0) and becomes NULL, so the database picks the key; any
        // other value, such as 42, is inserted as given.
        statement.bindLong(4, value.rowId);
        String zennonixUserId = value.zennonixUserId;
        if (zennonixUserId == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, zennonixUserId);
        }
        String orgId = value.orgId;
        if (orgId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, orgId);
        }
        String zennonixOrgId = value.zennonixOrgId;
        if (zennonixOrgId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, zennonixOrgId);
        }
        statement.bindLong(8, value.fromOldSDK ? 1L : 0L);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail this statement and
        // throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`) VALUES (?,?,?,nullif(?, 0),?,?,?,?)";
    }
}
