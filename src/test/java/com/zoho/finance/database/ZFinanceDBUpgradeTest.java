package com.zoho.finance.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zoho.finance.gps.model.ZFLocationObj;

import location.store.LocationDaoImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * A database left by an older version of the app is brought to the current schema when the app
 * opens it through ZFinanceDB: the recorded locations stay, the caches take their new shape.
 */
@RunWith(RobolectricTestRunner.class)
public class ZFinanceDBUpgradeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        forgetInstance();
    }

    @After
    public void tearDown() throws Exception {
        ZFinanceDB.Companion.getInstance(app).close();
        forgetInstance();
    }

    // The database is a process-wide singleton; each test opens its own file.
    private static void forgetInstance() throws Exception {
        Field instance = ZFinanceDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private SQLiteDatabase oldFile(int version) {
        File file = app.getDatabasePath("ZFinance.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.setVersion(version);
        return db;
    }

    @Test
    public void aVersionTwoDatabaseKeepsItsLocationsAndReachesTheCurrentSchema() {
        SQLiteDatabase old = oldFile(2);
        old.execSQL("CREATE TABLE `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT NOT NULL, `batterySaver` TEXT NOT NULL, `batteryOptimisation` TEXT NOT NULL, `batteryCharging` TEXT NOT NULL, `batteryPercent` INTEGER NOT NULL, `event` TEXT)");
        old.execSQL("CREATE TABLE `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `entity` TEXT, `placeholder` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, PRIMARY KEY(`id`))");
        ContentValues location = new ContentValues();
        location.put("latitude", 12.5);
        location.put("longitude", 80.25);
        location.put("time", 1000L);
        location.put("locationAccuracy", 5f);
        location.put("locationSpeed", 0f);
        location.put("locationMode", 3);
        location.put("isSpoofedLocation", 0);
        location.put("internetAvailability", "true");
        location.put("batterySaver", "false");
        location.put("batteryOptimisation", "false");
        location.put("batteryCharging", "false");
        location.put("batteryPercent", 80);
        location.put("event", "start");
        old.insert("zf_location_table", null, location);
        ContentValues user = new ContentValues();
        user.put("id", "u1");
        user.put("text", "Ann");
        old.insert("user_autocomplete_object", null, user);
        old.close();

        ZFinanceDB db = ZFinanceDB.Companion.getInstance(app);
        List<ZFLocationObj> events = ((LocationDaoImpl) db.getSecondaryDao()).getAllEvents();
        assertEquals(1, events.size());
        assertEquals(12.5, events.get(0).getLatitude(), 0);
        assertEquals("start", events.get(0).getEvent());
        assertEquals("", events.get(0).getLocationProvider());
        assertEquals("", events.get(0).getRamUsage());

        SupportSQLiteDatabase opened = db.getOpenHelper().getWritableDatabase();
        assertEquals(10, opened.getVersion());
        // The autocomplete caches were rebuilt at version 3: their old rows are gone.
        try (Cursor users = opened.query("SELECT * FROM user_autocomplete_object")) {
            assertEquals(0, users.getCount());
            assertTrue(users.getColumnIndex("amexIsEnrolled") >= 0);
        }
        try (Cursor search = opened.query("SELECT * FROM search_indexing_table")) {
            assertEquals(0, search.getCount());
        }
    }

    @Test
    public void aDatabaseFromANewerVersionIsMadeAgainEmpty() {
        SQLiteDatabase newer = oldFile(11);
        newer.execSQL("CREATE TABLE `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL)");
        ContentValues location = new ContentValues();
        location.put("latitude", 1.0);
        newer.insert("zf_location_table", null, location);
        newer.close();

        ZFinanceDB db = ZFinanceDB.Companion.getInstance(app);
        assertEquals(0, ((LocationDaoImpl) db.getSecondaryDao()).getAllEvents().size());
        assertEquals(10, db.getOpenHelper().getWritableDatabase().getVersion());
    }
}
