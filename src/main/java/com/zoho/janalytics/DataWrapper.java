package com.zoho.janalytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The analytics store over {@link SqliteHelper}'s tables: device and user rows, queued sessions,
 * events, screens, API stats, crashes and non-fatals (each row tagged with its device and user
 * ids, u_id -1 for no user) until {@link SyncManager} has sent them, and the last update offer.
 */
class DataWrapper {
    private static final Object lock = new Object();
    private static SqliteHelper helper;

    /** Rows handed to the collector per request. */
    static final int BATCH = 50;

    private static SQLiteDatabase db() {
        synchronized (lock) {
            if (helper == null) {
                helper = new SqliteHelper(Utils.getContext().getApplicationContext());
            }
            return helper.getWritableDatabase();
        }
    }

    /** Drops the open store (a new application context opens it again). */
    static void reset() {
        synchronized (lock) {
            if (helper != null) helper.close();
            helper = null;
        }
    }

    // ---- device and user -------------------------------------------------------------------

    static int storeDeviceInfo(DInfo d) {
        try (Cursor c = db().query("dinfo", new String[]{"_id"},
                "udid=? AND osversion=? AND libversion=? AND apprelease=? AND appversion=?",
                new String[]{n(d.udid), n(d.osVersion), n(d.libVersion), n(d.appRelease), n(d.appVersion)},
                null, null, "_id DESC", "1")) {
            if (c.moveToFirst()) return c.getInt(0);
        }
        ContentValues v = new ContentValues();
        v.put("udid", n(d.udid));
        v.put("osversion", n(d.osVersion));
        v.put("libversion", n(d.libVersion));
        v.put("apprelease", n(d.appRelease));
        v.put("appversion", n(d.appVersion));
        v.put("serviceprovider", n(d.serviceProvider));
        return (int) db().insert("dinfo", null, v);
    }

    static DInfo getDeviceInfo(String id) {
        try (Cursor c = db().query("dinfo", null, "_id=?", new String[]{id}, null, null, null)) {
            if (!c.moveToFirst()) return null;
            DInfo d = new DInfo();
            d.id = c.getInt(c.getColumnIndexOrThrow("_id"));
            d.udid = c.getString(c.getColumnIndexOrThrow("udid"));
            d.osVersion = c.getString(c.getColumnIndexOrThrow("osversion"));
            d.libVersion = c.getString(c.getColumnIndexOrThrow("libversion"));
            d.appRelease = c.getString(c.getColumnIndexOrThrow("apprelease"));
            d.appVersion = c.getString(c.getColumnIndexOrThrow("appversion"));
            d.serviceProvider = c.getString(c.getColumnIndexOrThrow("serviceprovider"));
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    private static UInfo readUInfo(Cursor c) {
        UInfo u = new UInfo();
        u.setUserId(c.getInt(c.getColumnIndexOrThrow("_id")));
        u.setEmail(c.getString(c.getColumnIndexOrThrow("emailid")));
        u.setUniqueId(c.getString(c.getColumnIndexOrThrow("uniqueid")));
        u.setFirstName(c.getString(c.getColumnIndexOrThrow("dclispfx")));
        u.setLastName(c.getString(c.getColumnIndexOrThrow("dclpfx")));
        u.setPhoneNumber(c.getString(c.getColumnIndexOrThrow("dclbd")));
        u.setVerified("true".equals(c.getString(c.getColumnIndexOrThrow("iscurrent"))));
        return u;
    }

    /** The current user, or null when none is signed in to analytics. */
    static UInfo loadUInfo() {
        try (Cursor c = db().query("uinfo", null, "iscurrent='true'", null, null, null, "_id DESC", "1")) {
            return c.moveToFirst() ? readUInfo(c) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static UInfo getUserInfo(String userId) {
        if (userId == null) return null;
        try (Cursor c = db().query("uinfo", null, "_id=?", new String[]{userId}, null, null, null)) {
            return c.moveToFirst() ? readUInfo(c) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored row of the same user (same email or same unique id) with the new details, or null. */
    static UInfo getStoredUInfo(UInfo u) {
        try (Cursor c = db().query("uinfo", null, "(emailid<>'' AND emailid=?) OR (uniqueid<>'' AND uniqueid=?)",
                new String[]{n(u.getEmail()), n(u.getUniqueId())}, null, null, "_id DESC", "1")) {
            if (!c.moveToFirst()) return null;
            int id = c.getInt(c.getColumnIndexOrThrow("_id"));
            u.setUserId(id);
            u.setVerified(true);
            return u;
        } catch (Exception e) {
            return null;
        }
    }

    /** The id a new user row gets: one past the highest stored. */
    static String getUserId(UInfo u) {
        try (Cursor c = db().rawQuery("SELECT IFNULL(MAX(_id),0)+1 FROM uinfo", null)) {
            return c.moveToFirst() ? String.valueOf(c.getInt(0)) : "1";
        }
    }

    /** Stores the user (by its id) and makes it the current one. */
    static void saveUInfo(UInfo u) {
        SQLiteDatabase db = db();
        ContentValues off = new ContentValues();
        off.put("iscurrent", "false");
        db.update("uinfo", off, null, null);
        ContentValues v = new ContentValues();
        if (u.getUserId() > 0) v.put("_id", u.getUserId());
        v.put("emailid", n(u.getEmail()));
        v.put("uniqueid", n(u.getUniqueId()));
        v.put("iscurrent", "true");
        v.put("dclispfx", n(u.getFirstName()));
        v.put("dclpfx", n(u.getLastName()));
        v.put("dclbd", n(u.getPhoneNumber()));
        long id = db.insertWithOnConflict("uinfo", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        if (u.getUserId() <= 0) u.setUserId((int) id);
    }

    /** The user with this email or unique id is no longer the current one. */
    static void updateLinkedInfo(String email, String uniqueId) {
        ContentValues v = new ContentValues();
        v.put("iscurrent", "false");
        db().update("uinfo", v, "(emailid<>'' AND emailid=?) OR (uniqueid<>'' AND uniqueid=?)",
                new String[]{n(email), n(uniqueId)});
    }

    private static String userIdOrNone() {
        String id = UInfoProcessor.getUserIdString();
        return id == null ? "-1" : id;
    }

    // ---- queued rows -----------------------------------------------------------------------

    private static int insertRow(String table, String column, String json) {
        ContentValues v = new ContentValues();
        v.put("d_id", DInfoProcessor.getCachedId());
        v.put("u_id", userIdOrNone());
        v.put(column, json);
        return (int) db().insert(table, null, v);
    }

    static void storeEvents(ArrayList<Event> events) {
        if (events == null) return;
        for (Event e : new ArrayList<>(events)) insertRow("event", "eventinfo", e.toString());
    }

    static void storeScreens(ArrayList<Screen> screens) {
        if (screens == null) return;
        for (Screen s : new ArrayList<>(screens)) insertRow("screen", "screeninfo", s.toString());
    }

    static void storeApis(ArrayList<Api> apis) {
        if (apis == null) return;
        for (Api a : new ArrayList<>(apis)) insertRow("api", "apiinfo", a.toString());
    }

    /** Stores a session that has started; -1 when there is none to store. */
    static int storeSession(Session session) {
        if (session == null || session.getStartTime() == 0) return -1;
        return insertRow("session", "sessioninfo", session.toString());
    }

    static void deleteSession(int rowId) {
        db().delete("session", "_id=?", new String[]{String.valueOf(rowId)});
    }

    /** The (user, device) pairs that have rows queued in the table: firstValue user, secondValue device. */
    static ArrayList<UDCombination> getUserDeviceCombinations(String table) {
        ArrayList<UDCombination> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT DISTINCT u_id, d_id FROM " + table, null)) {
            while (c.moveToNext()) {
                UDCombination u = new UDCombination();
                u.firstValue = c.getInt(0);
                u.secondValue = c.getInt(1);
                list.add(u);
            }
        }
        return list;
    }

    /** Up to {@link #BATCH} queued rows of a pair, oldest first; rowId is the last one's id. Null when none. */
    private static SyncModel batch(String table, String column, String deviceId, String userId) {
        JSONArray items = new JSONArray();
        String last = null;
        try (Cursor c = db().query(table, new String[]{"_id", column}, "d_id=? AND u_id=?",
                new String[]{deviceId, userId}, null, null, "_id ASC", String.valueOf(BATCH))) {
            while (c.moveToNext()) {
                last = c.getString(0);
                try {
                    items.put(new JSONObject(c.getString(1)));
                } catch (Exception badRow) {
                    // a row that isn't JSON is sent no more: it goes with the batch
                }
            }
        }
        if (last == null) return null;
        SyncModel m = new SyncModel();
        m.setItems(items);
        m.setRowId(last);
        m.setDeviceId(deviceId);
        m.setUserId(userId);
        return m;
    }

    /** Deletes a pair's rows up to rowId, or all of them when rowId is null. */
    private static void deleteBatch(String table, String rowId, String deviceId, String userId) {
        if (rowId == null) {
            db().delete(table, "d_id=? AND u_id=?", new String[]{deviceId, userId});
        } else {
            db().delete(table, "d_id=? AND u_id=? AND _id<=?", new String[]{deviceId, userId, rowId});
        }
    }

    static SyncModel getSessions(String deviceId, String userId) { return batch("session", "sessioninfo", deviceId, userId); }

    static SyncModel getEvents(String deviceId, String userId) { return batch("event", "eventinfo", deviceId, userId); }

    static SyncModel getScreens(String deviceId, String userId) { return batch("screen", "screeninfo", deviceId, userId); }

    static SyncModel getApis(String deviceId, String userId) { return batch("api", "apiinfo", deviceId, userId); }

    static void deleteSessions(String rowId, String deviceId, String userId) { deleteBatch("session", rowId, deviceId, userId); }

    static void deleteEvents(String rowId, String deviceId, String userId) { deleteBatch("event", rowId, deviceId, userId); }

    static void deleteScreens(String rowId, String deviceId, String userId) { deleteBatch("screen", rowId, deviceId, userId); }

    static void deleteApis(String rowId, String deviceId, String userId) { deleteBatch("api", rowId, deviceId, userId); }

    // ---- crashes and non-fatals --------------------------------------------------------------

    private static int insertCrash(String table, Crash crash) {
        ContentValues v = new ContentValues();
        v.put("d_id", DInfoProcessor.getCachedId());
        v.put("u_id", userIdOrNone());
        v.put("crash_info", crash.toString());
        v.put("stacktrace", crash.getCustomData());
        return (int) db().insert(table, null, v);
    }

    /** A crash caught by the engine's handler; its id. */
    static int storeCrash(Crash crash) {
        return insertCrash("crash", crash);
    }

    /** A non-fatal the app reported. */
    static void saveCrash(Crash crash) {
        insertCrash("nonfatal", crash);
    }

    private static SyncModel crashRow(String table, String where, String[] args) {
        try (Cursor c = db().query(table, null, where, args, null, null, "_id ASC", "1")) {
            if (!c.moveToFirst()) return null;
            SyncModel m = new SyncModel();
            m.setRowId(c.getString(c.getColumnIndexOrThrow("_id")));
            m.setDeviceId(c.getString(c.getColumnIndexOrThrow("d_id")));
            m.setUserId(c.getString(c.getColumnIndexOrThrow("u_id")));
            String info = c.getString(c.getColumnIndexOrThrow("crash_info"));
            m.setCrashInfo(info == null ? new JSONObject() : new JSONObject(info));
            m.setFilePath(c.getString(c.getColumnIndexOrThrow("stacktrace")));
            return m;
        } catch (Exception e) {
            return null;
        }
    }

    static SyncModel getCrashReport(String id) { return crashRow("crash", "_id=?", new String[]{id}); }

    /** The stored crash after the given id ("0" for the first). */
    static SyncModel getNextCrash(String afterId) { return crashRow("crash", "_id>?", new String[]{afterId}); }

    static SyncModel getNextNonFatal(String afterId) { return crashRow("nonfatal", "_id>?", new String[]{afterId}); }

    static void deleteCrash(String id) { db().delete("crash", "_id=?", new String[]{id}); }

    static void deleteNonFatal(String id) { db().delete("nonfatal", "_id=?", new String[]{id}); }

    // ---- update offer ------------------------------------------------------------------------

    static void saveAppUpdate(AppUpdate update) {
        ContentValues v = new ContentValues();
        v.put("updateid", update.getUpdateId());
        v.put("feature", update.getReleaseNotes());
        v.put("option", String.valueOf(update.getStatus()));
        v.put("version", update.getDownloadUrl());
        v.put("reminder", String.valueOf(update.getTimeStamp()));
        db().insertWithOnConflict("appupdate", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored update offer, or null when the collector offered none. */
    static AppUpdate getAppUpdate() {
        try (Cursor c = db().query("appupdate", null, null, null, null, null, null, "1")) {
            if (!c.moveToFirst()) return null;
            AppUpdate u = new AppUpdate();
            u.setUpdateId(c.getString(c.getColumnIndexOrThrow("updateid")));
            u.setReleaseNotes(c.getString(c.getColumnIndexOrThrow("feature")));
            u.setDownloadUrl(c.getString(c.getColumnIndexOrThrow("version")));
            u.setStatus(Integer.parseInt(c.getString(c.getColumnIndexOrThrow("option"))));
            u.setTimeStamp(Long.parseLong(c.getString(c.getColumnIndexOrThrow("reminder"))));
            return u;
        } catch (Exception e) {
            return null;
        }
    }

    static void deleteAppUpdate() {
        db().delete("appupdate", null, null);
    }

    private static String n(String s) {
        return s == null ? "" : s;
    }
}
