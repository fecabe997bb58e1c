/*
 * Executes the zennonixUserId query prepared by UserInfoDao on that DAO's database and turns the
 * first result row into a ZennonixUserInfo. Column positions are looked up by name once, before
 * the row is read. userId, appVersionId and isCurrent go to the constructor, and the other five
 * columns are assigned after it. Whatever happens, the finally block closes the cursor and
 * releases the query.
 */
package app.db.user;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads at most one ZennonixUserInfo row for a query bound by zennonixUserId; call returns null when
 * no row matches.
 */
public final class ZennonixUserIdQueryCallable implements Callable {
    /**
     * The DAO acquires this query and this callable owns it from then on; it is released at the
     * end of call.
     */
    public final RoomSQLiteQuery query;
    public final UserInfoDao dao;
    public ZennonixUserIdQueryCallable(final UserInfoDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the cursor lacks the named column, so a renamed column fails
            // here rather than later.
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
            final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
            final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
            final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
            final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
            Object result = null;
            // Only the first row is mapped even if several rows share the bound zennonixUserId.
            if (cursor.moveToFirst()) {
                String userId;
                // Text columns use isNull before getString, so a NULL column maps to a null value.
                if (cursor.isNull(userIdIndex)) {
                    userId = null;
                }
                else {
                    userId = cursor.getString(userIdIndex);
                }
                String appVersionId;
                if (cursor.isNull(appVersionIdIndex)) {
                    appVersionId = null;
                }
                else {
                    appVersionId = cursor.getString(appVersionIdIndex);
                }
                // isCurrent is true for any non-zero integer, for example 1, and false for 0.
                final boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(userId, appVersionId, isCurrent);
                // rowId is assigned after construction, from the integer column.
                zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                String zennonixUserId;
                if (cursor.isNull(zennonixUserIdIndex)) {
                    zennonixUserId = null;
                }
                else {
                    zennonixUserId = cursor.getString(zennonixUserIdIndex);
                }
                // A NULL zennonixUserId column fails this check and makes call throw rather than
                // return a partial user.
                Intrinsics.checkNotNullParameter((Object)zennonixUserId, "<set-?>");
                zennonixUserInfo.zennonixUserId = zennonixUserId;
                String orgId;
                if (cursor.isNull(orgIdIndex)) {
                    orgId = null;
                }
                else {
                    orgId = cursor.getString(orgIdIndex);
                }
                // Of the three string fields set after construction, orgId is the only one set
                // without a null check.
                zennonixUserInfo.setOrgId(orgId);
                String zennonixOrgId;
                if (cursor.isNull(zennonixOrgIdIndex)) {
                    zennonixOrgId = null;
                }
                else {
                    zennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                }
                result = zennonixUserInfo;
                // A NULL zennonixOrgId column makes call throw here, even though result is already
                // set.
                Intrinsics.checkNotNullParameter((Object)zennonixOrgId, "<set-?>");
                zennonixUserInfo.zennonixOrgId = zennonixOrgId;
                // fromOldSDK follows the same integer-to-boolean rule as isCurrent.
                zennonixUserInfo.fromOldSDK = (cursor.getInt(fromOldSdkIndex) != 0);
            }
            // A null result here means the cursor was empty.
            return result;
        }
        finally {
            // This runs on return and on throw alike, so the null checks above cannot leave the
            // cursor open.
            cursor.close();
            this.query.release();
        }
    }
}
