/*
 * Unlike ZennonixQueryTask and ZennonixReadWriteTask, call() releases the RoomSQLiteQuery in its
 * own finally block, so each loader serves a single run. It returns null when the query matches no
 * row. Text columns the entity requires to be non-null are checked after reading, so a stored NULL
 * in one of them makes the load throw rather than return a partly filled object.
 */
package app.db.user;

import android.database.Cursor;

import app.exceptions.CrashStatsDaoImpl;
import app.exceptions.CrashStatsEntity;

import com.zoho.zennonix.core.ZennonixDB;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the first row of an already-bound query and builds one entity from it. kind 0 builds an
 * ZennonixUserInfo from a UserInfoDao; any other value builds a CrashStatsEntity from a
 * CrashStatsDaoImpl. The owner must match kind, or the cast throws.
 */
public final class ZennonixRowLoader implements Callable {
    public final int kind;
    public final Object owner;
    /**
     * Bound by the caller before call(); released at the end of call(), so it must not be reused
     * afterwards.
     */
    public final RoomSQLiteQuery statement;

    public ZennonixRowLoader(Object owner, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                UserInfoDao userInfoDao = (UserInfoDao) owner;
                ZennonixDB database = userInfoDao.database;
                Cursor cursor = DBUtil.query(database, statement, false, null);

                Object result;
                try {
                    // All columns are resolved before any row is read, so a missing column throws
                    // IllegalArgumentException even when the query returns no rows.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
                    int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    // Only the first row is used: no rows gives null, and extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);

                        // The constructor takes only the three fields equals() compares; the other
                        // fields keep their defaults until they are set below.
                        ZennonixUserInfo userInfo = new ZennonixUserInfo(userId, appVersionId, cursor.getInt(isCurrentIndex) != 0);
                        userInfo.rowId = cursor.getInt(rowIdIndex);

                        // This check throws when the column is NULL, because zennonixUserId must
                        // not be null on the entity.
                        String zennonixUserId = cursor.isNull(zennonixUserIdIndex) ? null : cursor.getString(zennonixUserIdIndex);
                        Intrinsics.checkNotNullParameter(zennonixUserId, "<set-?>");
                        userInfo.zennonixUserId = zennonixUserId;

                        // orgId goes through its setter with no null check, so a NULL orgId column
                        // leaves orgId null.
                        userInfo.setOrgId(cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex));

                        String zennonixOrgId = cursor.isNull(zennonixOrgIdIndex) ? null : cursor.getString(zennonixOrgIdIndex);
                        // As with zennonixUserId, a NULL zennonixOrgId column throws here.
                        Intrinsics.checkNotNullParameter(zennonixOrgId, "<set-?>");
                        userInfo.zennonixOrgId = zennonixOrgId;

                        // Booleans are stored as integers, and any nonzero value reads as true.
                        userInfo.fromOldSDK = cursor.getInt(fromOldSdkIndex) != 0;
                        result = userInfo;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    // Runs even when a null check above throws, so the cursor is closed and the
                    // query released on every path.
                    statement.release();
                }
                return result;
            }

            default: {
                CrashStatsDaoImpl crashStatsDao = (CrashStatsDaoImpl) owner;
                ZennonixDB database = crashStatsDao.database;
                Cursor cursor = DBUtil.query(
                        database,
                        statement,
                        false, null
                );

                Object result;
                try {
                    int deviceRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceRowId");
                    int userRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userRowId");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int crashJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crashJson");
                    int syncFailedCounterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncFailedCounter");
                    int sessionStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionStartTime");
                    if (cursor.moveToFirst()) {
                        // The constructor takes the two owner row ids; rowId, crashJson,
                        // syncFailedCounter and sessionStartTime are assigned afterwards.
                        CrashStatsEntity crashStats = new CrashStatsEntity(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        crashStats.rowId = cursor.getInt(rowIdIndex);

                        String crashJson = cursor.isNull(crashJsonIndex) ? null : cursor.getString(crashJsonIndex);
                        // A NULL crashJson column throws here, the same check the user loader
                        // applies.
                        Intrinsics.checkNotNullParameter(crashJson, "<set-?>");
                        crashStats.crashJson = crashJson;
                        crashStats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        // sessionStartTime is read as a long, while the other numeric columns are
                        // read as int.
                        crashStats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        result = crashStats;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return result;
            }
        }
    }
}
