/*
 * Room database with three tables: APPUSER, IAMOAuthTokens and MICSCache, the last two keyed to
 * APPUSER by ZUID. createOpenHelper wires a RoomOpenHelper delegate at schema version 13. The
 * delegate creates the tables on a fresh file and drops them on destructive migration. On each
 * open it enables foreign keys and starts the invalidation tracker, and it checks the live schema
 * against the expected columns, foreign keys and indices. The two DAO getters lazily build one
 * implementation each on first use, guarded by double-checked locking on this instance.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.content.Context;

import app.listeners.ExpenseListAdapterHelper;
import app.listeners.StringFormatUtil;

import app.auth.storage.AppUserDao;
import app.auth.storage.AppUserDaoImpl;
import storage.CacheDao;
import app.auth.storage.TokenDao;
import app.auth.storage.TokenDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import helpers.SchemaHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete implementation backing app database initialization and access.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Null until the first getTokenDao call; volatile so the unlocked fast-path read in that
     * getter sees a fully constructed instance published by another thread.
     */
    public volatile TokenDaoImpl tokenDao;

    /**
     * Holds the AppUserDaoImpl handed out by getMicsDao, created lazily under the same volatile
     * double-checked scheme as tokenDao.
     */
    public volatile AppUserDaoImpl micsDao;

    /**
     * The tracker observes exactly the three table names passed here; both maps are empty, so no
     * extra table mappings are registered.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _columnsAPPUSER = new HashMap<>(0);
        HashMap _columnsAPPUSERINDICES = new HashMap<>(0);
        return new InvalidationTracker(this, _columnsAPPUSER, _columnsAPPUSERINDICES, "APPUSER", "IAMOAuthTokens", "MICSCache");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomDatabase database = this;
        // 13 is the schema version Room compares with the file's stored version to decide whether
        // migrations or createAllTables run; any schema change here needs a new version and new
        // hashes.
        final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running it against an existing file does
                // no harm; the two unique indices must match what onValidateSchema expects.
                ExpenseListAdapterHelper.executeAll(_db,
                        "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                        "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                // ZUID is both the primary key and a foreign key, so MICSCache holds at most one
                // row per APPUSER row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Room's bookkeeping table, used to detect schema drift on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row whose identity hash is
                // the same string passed to RoomOpenHelper below; if the two differ, Room treats
                // the file as built for another schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407c11a4ce6230e14b09e766f5008763')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Used for destructive migration: all three tables go first, then registered
                // callbacks are told via onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `APPUSER`");
                _db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
                _db.execSQL("DROP TABLE IF EXISTS `MICSCache`");
                // mCallbacks is null when the builder registered none, hence the guard; the
                // indexed loop visits each callback in registration order.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a brand-new file, so callbacks can seed data into
                // tables that already exist.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // Set before anything else so the tracker and the onOpen callbacks below work
                // against this open connection.
                mDatabase = _db;
                // SQLite leaves foreign keys off per connection; without this the ZUID references
                // from IAMOAuthTokens and MICSCache are not enforced. With it and NO ACTION,
                // deleting an APPUSER row still referenced by a token or cache row fails.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Must follow mDatabase assignment; it sets up the tracking the
                // InvalidationTracker needs on this connection.
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Clears any full-text-search sync triggers before migrations run, so migrations
                // work on plain tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Each Column takes name, type, not-null flag, primary-key position (0 = not in
                // key), default and origin; for example ZUID is TEXT, not null, and first in the
                // primary key.
                final HashMap<String, TableInfo.Column> _columnsAPPUSER = new HashMap<String, TableInfo.Column>(21);
                _columnsAPPUSER.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("DISPLAYNAME", new TableInfo.Column("DISPLAYNAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("ONEAUTHLOGGEDIN", new TableInfo.Column("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("LOCATION", new TableInfo.Column("LOCATION", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("ENHANCED_VERSION", new TableInfo.Column("ENHANCED_VERSION", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("INFO_UPDATED_TIME", new TableInfo.Column("INFO_UPDATED_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("CURR_SCOPES", new TableInfo.Column("CURR_SCOPES", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("BASE_URL", new TableInfo.Column("BASE_URL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("SIGNED_IN", new TableInfo.Column("SIGNED_IN", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("APP_LOCK_STATUS", new TableInfo.Column("APP_LOCK_STATUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", new TableInfo.Column("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("MFA_SETUP_COMPLETED", new TableInfo.Column("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("LOCALE", new TableInfo.Column("LOCALE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("FIRST_NAME", new TableInfo.Column("FIRST_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("LAST_NAME", new TableInfo.Column("LAST_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("TIME_ZONE", new TableInfo.Column("TIME_ZONE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAPPUSER.put("PROFILE_UPDATED_TIME", new TableInfo.Column("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The returned set collects this table's foreign keys; APPUSER adds none to it,
                // while the two later tables add their APPUSER reference.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAPPUSER = SchemaHelper.putColumnAndNewSet(_columnsAPPUSER,
                        "LOCATION_META",
                        new TableInfo.Column("LOCATION_META", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        0);
                // Must mirror the CREATE UNIQUE INDEX statement: unique, columns EMAIL then ZUID,
                // both ascending.
                final HashSet<TableInfo.Index> _indicesAPPUSER = new HashSet<TableInfo.Index>(1);
                _indicesAPPUSER.add(new TableInfo.Index("index_APPUSER_EMAIL_ZUID", true, Arrays.asList("EMAIL", "ZUID"),
                        Arrays.asList("ASC", "ASC")));
                final TableInfo _infoAPPUSER = new TableInfo("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER);
                final TableInfo _existingAPPUSER = TableInfo.read(_db, "APPUSER");
                // TableInfo equality compares name, columns, foreign keys and indices; the first
                // mismatching table ends validation, and the expected/found text becomes the
                // message Room reports when it refuses the open.
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                            + " Expected:\n", _infoAPPUSER, "\n"
                            + " Found:\n", _existingAPPUSER));
                }
                // Here token, not ZUID, is the primary key at position 1, and ZUID may be null,
                // matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsIAMOAuthTokens = new HashMap<String, TableInfo.Column>(5);
                _columnsIAMOAuthTokens.put("ZUID", new TableInfo.Column("ZUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIAMOAuthTokens.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIAMOAuthTokens.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsIAMOAuthTokens.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIAMOAuthTokens = SchemaHelper.putColumnAndNewSet(_columnsIAMOAuthTokens,
                        "type",
                        new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        1);
                // Matches the FOREIGN KEY clause: ZUID references APPUSER.ZUID with NO ACTION on
                // update and delete.
                _foreignKeysIAMOAuthTokens.add(new TableInfo.ForeignKey("APPUSER", "NO ACTION",
                        "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                final HashSet<TableInfo.Index> _indicesIAMOAuthTokens = new HashSet<TableInfo.Index>(1);
                _indicesIAMOAuthTokens.add(new TableInfo.Index("index_IAMOAuthTokens_ZUID_token", true,
                        Arrays.asList("ZUID", "token"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoIAMOAuthTokens = new TableInfo("IAMOAuthTokens", _columnsIAMOAuthTokens,
                        _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
                final TableInfo _existingIAMOAuthTokens = TableInfo.read(_db, "IAMOAuthTokens");
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                            + " Expected:\n", _infoIAMOAuthTokens, "\n"
                            + " Found:\n", _existingIAMOAuthTokens));
                }
                // All three MICSCache columns are declared NOT NULL, so every one is flagged
                // not-null here; ZUID alone forms the primary key.
                final HashMap<String, TableInfo.Column> _columnsMICSCache = new HashMap<String, TableInfo.Column>(3);
                _columnsMICSCache.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMICSCache.put("PAYLOAD_DATA", new TableInfo.Column("PAYLOAD_DATA", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMICSCache = SchemaHelper.putColumnAndNewSet(_columnsMICSCache,
                        "EXPIRY",
                        new TableInfo.Column("EXPIRY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                        1);
                _foreignKeysMICSCache.add(new TableInfo.ForeignKey("APPUSER", "NO ACTION",
                        "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                // MICSCache declares no indices, so an empty set is what the live table must also
                // report.
                final HashSet<TableInfo.Index> _indicesMICSCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMICSCache = new TableInfo("MICSCache", _columnsMICSCache,
                        _foreignKeysMICSCache, _indicesMICSCache);
                final TableInfo _existingMICSCache = TableInfo.read(_db, "MICSCache");
                if (!_infoMICSCache.equals(_existingMICSCache)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                            + " Expected:\n", _infoMICSCache, "\n"
                            + " Found:\n", _existingMICSCache));
                }
                // Reached only when all three tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "407c11a4ce6230e14b09e766f5008763", "7ceefeef156b097ef793db21f68146b7");
        // Fails fast with a null-check error if the configuration carries no context.
        final Context context = config.context;
        Intrinsics.checkNotNull(context, "context");
        // The two false flags turn off the no-backup directory and data-loss-on-recovery; a null
        // config.name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context,
                config.name, openHelper, false, false);
        // The configured factory builds the real SQLite helper that wraps openHelper and calls its
        // delegate.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * No automatic migrations are declared, so schema changes rely on manual migrations or
     * destructive fallback.
     */
    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, telling Room none of them need type converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TokenDao getTokenDao() {
        // Fast path without locking once the instance exists.
        if (tokenDao != null) {
            return tokenDao;
        } else {
            synchronized (this) {
                // Re-checked under the lock so two threads racing past the first check still
                // create only one TokenDaoImpl.
                if (tokenDao == null) {
                    tokenDao = new TokenDaoImpl(this);
                }
                return tokenDao;
            }
        }
    }

    @Override
    public final AppUserDao getMicsDao() {
        // Same double-checked pattern; it shares the lock on this with getTokenDao, so first-time
        // creation of the two DAOs is serialized.
        if (micsDao != null) {
            return micsDao;
        } else {
            synchronized (this) {
                if (micsDao == null) {
                    micsDao = new AppUserDaoImpl(this);
                }
                return micsDao;
            }
        }
    }
}
