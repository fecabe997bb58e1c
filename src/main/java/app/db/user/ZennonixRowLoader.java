package app.db.user;

import android.database.Cursor;

import app.exceptions.CrashStatsDaoImpl;
import app.exceptions.CrashStatsEntity;

import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.concurrent.Callable;

import k7.u_2;

import o7.a_2;
import o7.b_2;

import app.kotlin.l_2;

/**
 * Reads the first row of an already-bound query and builds one entity from it. kind 0 builds an
 * ZennonixUserInfo from a UserInfoDao; any other value builds a CrashStatsEntity from a
 * CrashStatsDaoImpl. The owner must match kind, or the cast throws.
 */
public final class ZennonixRowLoader implements Callable {
    public final int kind;
    public final Object owner;
    public final u_2 statement;

    public ZennonixRowLoader(Object owner, u_2 statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Each branch returns null when the query has no rows and ignores any rows after the
        // first.
        switch (kind) {
            case 0: {
                UserInfoDao userInfoDao = (UserInfoDao) owner;
                ZennonixDB_Impl database = userInfoDao.database;
                Cursor cursor = b_2.b(database, statement, false);

                Object result;
                try {
                    int userIdIndex = a_2.b(cursor, "userId");
                    int appVersionIdIndex = a_2.b(cursor, "appVersionId");
                    int isCurrentIndex = a_2.b(cursor, "isCurrent");
                    int rowIdIndex = a_2.b(cursor, "rowId");
                    int zennonixUserIdIndex = a_2.b(cursor, "zennonixUserId");
                    int orgIdIndex = a_2.b(cursor, "orgId");
                    int zennonixOrgIdIndex = a_2.b(cursor, "zennonixOrgId");
                    int fromOldSdkIndex = a_2.b(cursor, "fromOldSDK");
                    // Column indexes are looked up by name first, so changing the column order in
                    // the query does not matter, but renaming a column does.
                    if (cursor.moveToFirst()) {
                        String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                        String appVersionId = cursor.isNull(appVersionIdIndex) ? null : cursor.getString(appVersionIdIndex);

                        ZennonixUserInfo userInfo = new ZennonixUserInfo(userId, appVersionId, cursor.getInt(isCurrentIndex) != 0);
                        userInfo.rowId = cursor.getInt(rowIdIndex);

                        // This check throws when the column is NULL, because zennonixUserId must
                        // not be null on the entity.
                        String zennonixUserId = cursor.isNull(zennonixUserIdIndex) ? null : cursor.getString(zennonixUserIdIndex);
                        l_2.g(zennonixUserId, "<set-?>");
                        userInfo.zennonixUserId = zennonixUserId;

                        // orgId is the only text column that may stay null here.
                        userInfo.setOrgId(cursor.isNull(orgIdIndex) ? null : cursor.getString(orgIdIndex));

                        String zennonixOrgId = cursor.isNull(zennonixOrgIdIndex) ? null : cursor.getString(zennonixOrgIdIndex);
                        l_2.g(zennonixOrgId, "<set-?>");
                        userInfo.zennonixOrgId = zennonixOrgId;

                        userInfo.fromOldSDK = cursor.getInt(fromOldSdkIndex) != 0;
                        result = userInfo;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    statement.l();
                }
                return result;
            }

            default: {
                CrashStatsDaoImpl crashStatsDao = (CrashStatsDaoImpl) owner;
                ZennonixDB_Impl database = crashStatsDao.database;
                Cursor cursor = b_2.b(
                        database,
                        statement,
                        false
                );

                Object result;
                try {
                    int deviceRowIdIndex = a_2.b(cursor, "deviceRowId");
                    int userRowIdIndex = a_2.b(cursor, "userRowId");
                    int rowIdIndex = a_2.b(cursor, "rowId");
                    int crashJsonIndex = a_2.b(cursor, "crashJson");
                    int syncFailedCounterIndex = a_2.b(cursor, "syncFailedCounter");
                    int sessionStartTimeIndex = a_2.b(cursor, "sessionStartTime");
                    if (cursor.moveToFirst()) {
                        // Both row ids are read as int; sessionStartTime is read as long so epoch
                        // milliseconds are not cut short.
                        CrashStatsEntity crashStats = new CrashStatsEntity(cursor.getInt(deviceRowIdIndex), cursor.getInt(userRowIdIndex));
                        crashStats.rowId = cursor.getInt(rowIdIndex);

                        String crashJson = cursor.isNull(crashJsonIndex) ? null : cursor.getString(crashJsonIndex);
                        // A NULL crashJson fails this check, so a crash row must always have JSON.
                        l_2.g(crashJson, "<set-?>");
                        crashStats.crashJson = crashJson;
                        crashStats.syncFailedCounter = cursor.getInt(syncFailedCounterIndex);
                        crashStats.sessionStartTime = cursor.getLong(sessionStartTimeIndex);
                        result = crashStats;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                    statement.l();
                }
                return result;
            }
        }
    }
}
