/*
 * Creates and migrates the SQLite database "crazy_db" at version 10. Its tables hold device and
 * user info, queued records (sessions, events, screens, api calls, crashes, non-fatals), app
 * update info, sentiment entries and api tracking rules. onCreate runs each CREATE statement in
 * turn. onUpgrade drops and recreates the record tables, so their rows are lost, and keeps the
 * device and user tables when coming from version 7 or later. Both paths share the DDL strings, so
 * a column added to a kept table must also get an ALTER in onUpgrade.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class SqliteHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "crazy_db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; the constructor
     * passes the literal 10, so both must change together.
     */
    public static final int DATABASE_VERSION = 10;
    public String createApiTable = "CREATE TABLE api (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,apiinfo TEXT)";
    public String createApisToTrackTable = "CREATE TABLE apistotrack (_id INTEGER PRIMARY KEY AUTOINCREMENT, api_id TEXT,api_name TEXT,api_type TEXT,api_url TEXT,api_param_key TEXT,api_param_value TEXT)";
    public String createAppUpdateTable = "CREATE TABLE appupdate (updateid TEXT PRIMARY KEY, updatetitle TEXT,metadata TEXT,feature TEXT,option TEXT,version TEXT,reminder TEXT,store_url TEXT)";
    public String createCrashTable = "CREATE TABLE crash (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,crash_info TEXT,stacktrace TEXT)";
    public String createDInfoTable = "CREATE TABLE dinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, udid TEXT,osversion TEXT, libversion TEXT, apprelease TEXT,appversion TEXT,serviceprovider TEXT,jp_id TEXT)";
    public String createEventTable = "CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,eventinfo TEXT)";
    public String createNonFatalTable = "CREATE TABLE nonfatal (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,crash_info TEXT,stacktrace TEXT)";
    public String createScreenTable = "CREATE TABLE screen (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,screeninfo TEXT)";
    public String createSentimentTable = "CREATE TABLE sentiment (_id INTEGER PRIMARY KEY AUTOINCREMENT, feedid TEXT,infoJSON TEXT,attachments TEXT,logs TEXT,dyns TEXT,dinfoid TEXT,uinfoid TEXT,guestid TEXT,isAnon TEXT)";
    public String createSessionTable = "CREATE TABLE session (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,sessioninfo TEXT)";
    /**
     * New databases get the synced column from this statement; databases at versions 7 to 9 gain
     * it through updateUInfoTable instead.
     */
    public String createUInfoTable = "CREATE TABLE uinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, emailid TEXT,anonymous TEXT,donttrack TEXT,should_send_crash TEXT,iscurrent TEXT,dclispfx TEXT,dclpfx TEXT,dclbd TEXT,jp_id TEXT,synced TEXT DEFAULT 'true') ";
    /**
     * SQLite accepts NOT NULL in ADD COLUMN only because a non-null default is given; existing
     * rows take 'true'.
     */
    public String updateUInfoTable = "ALTER TABLE uinfo ADD synced TEXT NOT NULL DEFAULT 'true'";

    public SqliteHelper(Context context) {
        super(context, DATABASE_NAME, null, 10);
    }

    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // dinfo is created first. If any statement throws, the error is logged and the tables
        // after it are not created.
        try {
            sQLiteDatabase.execSQL(this.createDInfoTable);
            sQLiteDatabase.execSQL(this.createUInfoTable);
            sQLiteDatabase.execSQL(this.createSessionTable);
            sQLiteDatabase.execSQL(this.createEventTable);
            sQLiteDatabase.execSQL(this.createScreenTable);
            sQLiteDatabase.execSQL(this.createApiTable);
            sQLiteDatabase.execSQL(this.createCrashTable);
            sQLiteDatabase.execSQL(this.createNonFatalTable);
            sQLiteDatabase.execSQL(this.createAppUpdateTable);
            sQLiteDatabase.execSQL(this.createSentimentTable);
            sQLiteDatabase.execSQL(this.createApisToTrackTable);
        } catch (Exception e) {
            Utils.printErrorLog(e);
        }
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is below 10, so the old version i
     * is at most 9.
     */
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        ArrayList arrayList = new ArrayList();
        arrayList.add("api");
        arrayList.add("crash");
        arrayList.add("event");
        arrayList.add("nonfatal");
        arrayList.add("screen");
        arrayList.add("session");
        arrayList.add("appupdate");
        arrayList.add("sentiment");
        arrayList.add("apistotrack");
        // Below version 7 the device and user tables are dropped too and rebuilt from the current
        // DDL; from 7 on, their rows survive.
        if (i < 7) {
            arrayList.add("uinfo");
            arrayList.add("dinfo");
        }
        // These extra names are dropped when present; IF EXISTS keeps the statement from failing
        // when a table is absent.
        arrayList.add("crazy_session");
        arrayList.add("crazy_event");
        arrayList.add("crazy_screens");
        arrayList.add("crazy_api");
        arrayList.add("crazy_crash");
        arrayList.add("crazy_non_fatal_crash");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ((String) it.next()));
        }
        // Upgrading from 8 drops everything except uinfo and dinfo, adds synced to uinfo with
        // 'true', then recreates the nine other tables empty. Upgrading from 5 recreates uinfo
        // with synced already in its DDL, so no ALTER runs.
        if (i < 7) {
            sQLiteDatabase.execSQL(this.createDInfoTable);
            sQLiteDatabase.execSQL(this.createUInfoTable);
        } else if (i < 10) {
            sQLiteDatabase.execSQL(this.updateUInfoTable);
        }
        sQLiteDatabase.execSQL(this.createSessionTable);
        sQLiteDatabase.execSQL(this.createEventTable);
        sQLiteDatabase.execSQL(this.createScreenTable);
        sQLiteDatabase.execSQL(this.createApiTable);
        sQLiteDatabase.execSQL(this.createCrashTable);
        sQLiteDatabase.execSQL(this.createNonFatalTable);
        sQLiteDatabase.execSQL(this.createAppUpdateTable);
        sQLiteDatabase.execSQL(this.createSentimentTable);
        sQLiteDatabase.execSQL(this.createApisToTrackTable);
    }
}
