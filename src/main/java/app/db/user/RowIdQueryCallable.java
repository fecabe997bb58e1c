/*
 * Runs the bound query on the DAO's database, resolves each ZennonixUserInfo column by name and
 * maps the first row, if there is one, into a ZennonixUserInfo. Three fields go through the
 * constructor and the rest are set afterwards, with zennonixUserId and zennonixOrgId passing null
 * checks. The cursor is closed and the query released in a finally block, after which the query
 * must not be reused.
 */
package app.db.user;

import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads at most one ZennonixUserInfo row for a query bound by rowId; call returns null when the id
 * is absent.
 */
public final class RowIdQueryCallable implements Callable {
    public final UserInfoDao dao;
    public final RoomSQLiteQuery query;
    public RowIdQueryCallable(final UserInfoDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final Object call() {
        final Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of
            // these eight names fails before any row is read.
            final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
            final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
            final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
            final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
            final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
            final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
            Object result = null;
            // moveToFirst returns false on an empty result, which leaves result null; a query
            // matching several rows still maps only the first.
            if (cursor.moveToFirst()) {
                String userId;
                // Each text column is checked with isNull first and becomes null when the column
                // is NULL.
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
                // Booleans are stored as integers: any non-zero value, such as 1, maps to true,
                // and 0 maps to false.
                final boolean isCurrent = cursor.getInt(isCurrentIndex) != 0;
                final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(userId, appVersionId, isCurrent);
                // rowId is read with getInt, so the stored value must fit in a Java int.
                zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                String zennonixUserId;
                if (cursor.isNull(zennonixUserIdIndex)) {
                    zennonixUserId = null;
                }
                else {
                    zennonixUserId = cursor.getString(zennonixUserIdIndex);
                }
                // A NULL zennonixUserId column fails this check, so call throws for such rows.
                Intrinsics.checkNotNullParameter((Object)zennonixUserId, "<set-?>");
                zennonixUserInfo.zennonixUserId = zennonixUserId;
                String orgId;
                if (cursor.isNull(orgIdIndex)) {
                    orgId = null;
                }
                else {
                    orgId = cursor.getString(orgIdIndex);
                }
                // orgId is handed to setOrgId even when null; unlike the two fields around it, it
                // gets no null check here.
                zennonixUserInfo.setOrgId(orgId);
                String zennonixOrgId;
                if (cursor.isNull(zennonixOrgIdIndex)) {
                    zennonixOrgId = null;
                }
                else {
                    zennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                }
                result = zennonixUserInfo;
                // A NULL zennonixOrgId column fails this check and call throws instead of returning
                // the user.
                Intrinsics.checkNotNullParameter((Object)zennonixOrgId, "<set-?>");
                zennonixUserInfo.zennonixOrgId = zennonixOrgId;
                zennonixUserInfo.fromOldSDK = (cursor.getInt(fromOldSdkIndex) != 0);
            }
            return result;
        }
        finally {
            // Closing and releasing in finally happens on every path, including a throw from the
            // null checks above, and release hands the query back to Room's pool, so it must not
            // be used after call.
            cursor.close();
            this.query.release();
        }
    }
}
