/*
 * Creates and upgrades the local SQLite store for queued analytics. It holds device and user
 * records; per user/device JSON rows for sessions, events, screens and API calls; crash and
 * non-fatal rows with a stack trace column; and an appupdate table keyed by updateid. An upgrade
 * discards all data by dropping each listed table and rebuilding the schema.
 */
package com.zoho.janalytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

class SqliteHelper extends SQLiteOpenHelper {

    SqliteHelper(Context ctx) {
        // Schema version 4; raising it makes SQLiteOpenHelper call onUpgrade on existing installs,
        // which wipes stored rows.
        super(ctx, "crazy_db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A failing statement jumps to the catch below, so the tables after it in this
            // sequence are not created.
            db.execSQL((new StringBuilder()).append("CREATE TABLE dinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, udid TEXT,osversion TEXT, libversion TEXT, apprelease TEXT,appversion TEXT,serviceprovider TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE uinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, emailid TEXT,uniqueid TEXT,iscurrent TEXT,dclispfx TEXT,dclpfx TEXT,dclbd TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE session (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,sessioninfo TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE event (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,eventinfo TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE screen (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,screeninfo TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE api (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,apiinfo TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE crash (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,crash_info TEXT,stacktrace TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE nonfatal (_id INTEGER PRIMARY KEY AUTOINCREMENT, d_id INTEGER,u_id INTEGER,crash_info TEXT,stacktrace TEXT)").toString()); //No i18n
            db.execSQL((new StringBuilder()).append("CREATE TABLE appupdate (updateid TEXT PRIMARY KEY, feature TEXT,option TEXT,version TEXT,reminder TEXT)").toString()); //No i18n
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //drop the tables and recreate them
        ArrayList<String>list=new ArrayList<String>();
        list.add("api");list.add("crash");list.add("dinfo");list.add("event");list.add("nonfatal");list.add("screen");list.add("session");list.add("uinfo");list.add("appupdate");
        // Table names beyond those created in onCreate are also dropped; IF EXISTS lets the loop
        // pass over tables that are absent.
        list.add("crazy_session");list.add("crazy_event");list.add("crazy_screens");list.add("crazy_api");list.add("crazy_crash");list.add("crazy_non_fatal_crash");
        for(String tablename:list)
            db.execSQL("DROP TABLE IF EXISTS "+tablename);
        // Recreate the schema after all drops so the database is usable at the new version.
        onCreate(db);
    }

}
