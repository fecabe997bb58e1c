/*
 * Executes the DAO's userId query against its database, looks up the eight ZennonixUserInfo
 * columns by name and builds a ZennonixUserInfo from the first row. The constructor takes userId,
 * appVersionId and isCurrent. rowId, zennonixUserId, orgId, zennonixOrgId and fromOldSDK are
 * filled in afterwards. The cursor and query are cleaned up in finally, whether call returns or
 * throws.
 */
package app.db.user;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads at most one ZennonixUserInfo row for a query bound by userId; call returns null when the
 * query matches no row.
 */
public final class UserIdQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final UserInfoDao dao;
    public UserIdQueryCallable(final UserInfoDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw, so the table must hold all eight
            // names.
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
            final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
            final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
            final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
            final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
            Object result = null;
            // With no matching row, moveToFirst is false and call returns null; with several
            // matching rows, only the first is used.
            if (cursor.moveToFirst()) {
                String userId;
                // A NULL text column becomes a null string through the isNull check instead of
                // being read with getString.
                if (cursor.isNull(userIdIndex)) {
                    userId = null;
                } else {
                    userId = cursor.getString(userIdIndex);
                }
                String appVersionId;
                if (cursor.isNull(appVersionIdIndex)) {
                    appVersionId = null;
                } else {
                    appVersionId = cursor.getString(appVersionIdIndex);
                }
                // isCurrent is true for any non-zero stored value, for example 1, and false for 0.
                final boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(userId, appVersionId, isCurrent);
                // rowId is set after construction, from getInt.
                zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                String zennonixUserId;
                if (cursor.isNull(zennonixUserIdIndex)) {
                    zennonixUserId = null;
                }
                else {
                    zennonixUserId = cursor.getString(zennonixUserIdIndex);
                }
                // This check rejects a null zennonixUserId, so a row whose column is NULL makes
                // call throw instead of returning a user.
                Intrinsics.checkNotNullParameter((Object)zennonixUserId, "<set-?>");
                zennonixUserInfo.zennonixUserId = zennonixUserId;
                String orgId;
                if (cursor.isNull(orgIdIndex)) {
                    orgId = null;
                }
                else {
                    orgId = cursor.getString(orgIdIndex);
                }
                // orgId may be null here; it is passed to setOrgId with no check.
                zennonixUserInfo.setOrgId(orgId);
                String zennonixOrgId;
                if (cursor.isNull(zennonixOrgIdIndex)) {
                    zennonixOrgId = null;
                }
                else {
                    zennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                }
                result = zennonixUserInfo;
                // As with zennonixUserId, a NULL zennonixOrgId column makes this check throw, after
                // result was already assigned but before it is returned.
                Intrinsics.checkNotNullParameter((Object)zennonixOrgId, "<set-?>");
                zennonixUserInfo.zennonixOrgId = zennonixOrgId;
                // fromOldSDK follows the same rule as isCurrent: non-zero is true.
                zennonixUserInfo.fromOldSDK = (cursor.getInt(fromOldSdkIndex) != 0);
            }
            return result;
        }
        finally {
            // release hands the query back to Room's pool, so this query object must not be used
            // again once call ends.
            cursor.close();
            this.query.release();
        }
    }
}
