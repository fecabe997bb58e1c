/*
 * Binds a ZennonixUserInfo to a full-row UPDATE that EntityDeletionOrUpdateAdapter runs, as
 * ZennonixReadWriteTask does through handle(). Every column is rewritten, and the row is located
 * by the entity's rowId.
 */
package app.db.user;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ZennonixUserInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public ZennonixUserInfoUpdateAdapter(RoomDatabase db) {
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
        statement.bindLong(3, value.isCurrent ? 1L : 0L);
        // Placeholder 4 writes rowId back unchanged, because the same value also selects the row
        // at placeholder 9.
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
        // The ninth placeholder is the WHERE key; an entity whose rowId matches no row updates
        // nothing.
        statement.bindLong(9, value.rowId);
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict instead of skipping or
        // replacing rows.
        return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`zennonixUserId` = ?,`orgId` = ?,`zennonixOrgId` = ?,`fromOldSDK` = ? WHERE `rowId` = ?";
    }
}
