/*
 * Implements the finance database at schema version 10, with five tables: location samples, search
 * paging state, and three autocomplete caches for default, user and customer entries.
 * createOpenHelper hands RoomOpenHelper a delegate that creates the schema on a new file, drops it
 * for destructive migration, validates it table by table after migrations, and on open records the
 * database and starts the invalidation tracker watching the same five tables. The two DAO getters
 * build their implementations lazily against this instance, and clearAllTables empties every table
 * in one transaction. The schema written here must stay equal to what ZFinanceDBMigrations
 * produces.
 */
package com.zoho.finance.database;

import app.autocomplete2.AutoCompleteDao;
import app.autocomplete2.AutoCompleteDaoImpl;

import location.store.LocationDao;
import location.store.LocationDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ZFinanceDB_Impl extends ZFinanceDB {
    /**
     * Cached DAO instances, each created at most once by its getter; volatile lets the unlocked
     * null check see an object fully built inside the synchronized block.
     */
    public volatile AutoCompleteDaoImpl _searchIndexingDao;

    public volatile LocationDaoImpl _locationDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zf_location_table", "search_indexing_table", "user_autocomplete_object", "default_autocomplete_object","customer_autocomplete_object");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 10 must equal the target of the newest migration (9→10); RoomOpenHelper compares
        // the file's version with it to decide whether to create, migrate or just open. The first
        // hash passed below must match the one written into room_master_table in createAllTables,
        // or an opened file is treated as a different schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT NOT NULL, `batterySaver` TEXT NOT NULL, `batteryOptimisation` TEXT NOT NULL, `batteryCharging` TEXT NOT NULL, `batteryPercent` INTEGER NOT NULL, `ramUsage` TEXT NOT NULL, `event` TEXT, `locationProvider` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_indexing_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity` TEXT, `searchQuery` TEXT, `hasMorePage` INTEGER NOT NULL, `page` INTEGER, `per_page` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, `amexIsEnrolled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `entity` TEXT, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `placeholder` TEXT, `startDate` TEXT, `endDate` TEXT, `purchase_request_number` TEXT, `amount` TEXT, `account_name` TEXT, `description` TEXT, `purchase_request_id` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, `amount` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_autocomplete_object_text` ON `customer_autocomplete_object` (`text`)");
                // The master table keeps the identity hash in a single row, and INSERT OR REPLACE
                // keeps it to one row even if creation runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e853503a4cac7776f48143050ab21c14')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `zf_location_table`");
                db.execSQL("DROP TABLE IF EXISTS `search_indexing_table`");
                db.execSQL("DROP TABLE IF EXISTS `user_autocomplete_object`");
                db.execSQL("DROP TABLE IF EXISTS `default_autocomplete_object`");
                db.execSQL("DROP TABLE IF EXISTS `customer_autocomplete_object`");
                // mCallbacks is null when no callbacks were registered, hence the guard here and
                // in onCreate and onOpen.
                final List<? extends RoomDatabase.Callback> _callbacks = ZFinanceDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = ZFinanceDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                ZFinanceDB_Impl.this.mDatabase = db;
                ZFinanceDB_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = ZFinanceDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migrations to drop any FTS sync triggers DBUtil finds; this schema
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsZfLocationTable = new HashMap<String, TableInfo.Column>(17);
                // Arguments are name, declared type, NOT NULL flag and primary-key position; _id
                // is key column 1 and every other column uses 0.
                _columnsZfLocationTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsZfLocationTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsZfLocationTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsZfLocationTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsZfLocationTable.put("locationReceivedTime", new TableInfo.Column("locationReceivedTime", "TEXT", false, 0, null, 1));
                _columnsZfLocationTable.put("locationAccuracy", new TableInfo.Column("locationAccuracy", "REAL", true, 0, null, 1));
                _columnsZfLocationTable.put("locationSpeed", new TableInfo.Column("locationSpeed", "REAL", true, 0, null, 1));
                _columnsZfLocationTable.put("locationMode", new TableInfo.Column("locationMode", "INTEGER", true, 0, null, 1));
                _columnsZfLocationTable.put("isSpoofedLocation", new TableInfo.Column("isSpoofedLocation", "INTEGER", true, 0, null, 1));
                _columnsZfLocationTable.put("internetAvailability", new TableInfo.Column("internetAvailability", "TEXT", true, 0, null, 1));
                _columnsZfLocationTable.put("batterySaver", new TableInfo.Column("batterySaver", "TEXT", true, 0, null, 1));
                _columnsZfLocationTable.put("batteryOptimisation", new TableInfo.Column("batteryOptimisation", "TEXT", true, 0, null, 1));
                _columnsZfLocationTable.put("batteryCharging", new TableInfo.Column("batteryCharging", "TEXT", true, 0, null, 1));
                _columnsZfLocationTable.put("batteryPercent", new TableInfo.Column("batteryPercent", "INTEGER", true, 0, null, 1));
                _columnsZfLocationTable.put("ramUsage", new TableInfo.Column("ramUsage", "TEXT", true, 0, null, 1));
                _columnsZfLocationTable.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
                _columnsZfLocationTable.put("locationProvider", new TableInfo.Column("locationProvider", "TEXT", true, 0, null, 1));
                // This table expects no foreign keys or indices, so both sets stay empty.
                final HashSet _foreignKeysZfLocationTable = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesZfLocationTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZfLocationTable = new TableInfo("zf_location_table", _columnsZfLocationTable, _foreignKeysZfLocationTable, _indicesZfLocationTable);
                // TableInfo.read inspects the live file, so a migration that missed a column or
                // gave it different nullability shows up as inequality here.
                final TableInfo _existingZfLocationTable = TableInfo.read(db, "zf_location_table");
                if (!_infoZfLocationTable.equals(_existingZfLocationTable)) {
                    // The message names the table and its model class, then prints expected and
                    // found layouts for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "zf_location_table(com.zoho.finance.gps.model.ZFLocationObj).\n"
                            + " Expected:\n" + _infoZfLocationTable + "\n"
                            + " Found:\n" + _existingZfLocationTable);
                }
                final HashMap<String, TableInfo.Column> _columnsSearchIndexingTable = new HashMap<String, TableInfo.Column>(6);
                // page and per_page are nullable INTEGER while hasMorePage is NOT NULL, matching
                // the CREATE in the 8→9 migration.
                _columnsSearchIndexingTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSearchIndexingTable.put("entity", new TableInfo.Column("entity", "TEXT", false, 0, null, 1));
                _columnsSearchIndexingTable.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", false, 0, null, 1));
                _columnsSearchIndexingTable.put("hasMorePage", new TableInfo.Column("hasMorePage", "INTEGER", true, 0, null, 1));
                _columnsSearchIndexingTable.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, 1));
                _columnsSearchIndexingTable.put("per_page", new TableInfo.Column("per_page", "INTEGER", false, 0, null, 1));
                final HashSet _foreignKeysSearchIndexingTable = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesSearchIndexingTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchIndexingTable = new TableInfo("search_indexing_table", _columnsSearchIndexingTable, _foreignKeysSearchIndexingTable, _indicesSearchIndexingTable);
                final TableInfo _existingSearchIndexingTable = TableInfo.read(db, "search_indexing_table");
                if (!_infoSearchIndexingTable.equals(_existingSearchIndexingTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_indexing_table(com.zoho.finance.autocomplete.model.SearchIndexingTable).\n"
                            + " Expected:\n" + _infoSearchIndexingTable + "\n"
                            + " Found:\n" + _existingSearchIndexingTable);
                }
                // Capacity 8 matches the eight columns, including amexIsEnrolled as NOT NULL
                // INTEGER from the 9→10 step.
                final HashMap<String, TableInfo.Column> _columnsUserAutocompleteObject = new HashMap<String, TableInfo.Column>(8);
                _columnsUserAutocompleteObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsUserAutocompleteObject.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsUserAutocompleteObject.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUserAutocompleteObject.put("employee_number", new TableInfo.Column("employee_number", "TEXT", false, 0, null, 1));
                _columnsUserAutocompleteObject.put("zuid", new TableInfo.Column("zuid", "TEXT", false, 0, null, 1));
                _columnsUserAutocompleteObject.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
                _columnsUserAutocompleteObject.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
                _columnsUserAutocompleteObject.put("amexIsEnrolled", new TableInfo.Column("amexIsEnrolled", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysUserAutocompleteObject = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesUserAutocompleteObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserAutocompleteObject = new TableInfo("user_autocomplete_object", _columnsUserAutocompleteObject, _foreignKeysUserAutocompleteObject, _indicesUserAutocompleteObject);
                final TableInfo _existingUserAutocompleteObject = TableInfo.read(db, "user_autocomplete_object");
                if (!_infoUserAutocompleteObject.equals(_existingUserAutocompleteObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_autocomplete_object(com.zoho.finance.autocomplete.model.UserAutoCompleteObj).\n"
                            + " Expected:\n" + _infoUserAutocompleteObject + "\n"
                            + " Found:\n" + _existingUserAutocompleteObject);
                }
                // Fifteen columns: the eight from the 2→3 rebuild, startDate and endDate from 4→5,
                // and five more from 5→6, all nullable TEXT except id and text.
                final HashMap<String, TableInfo.Column> _columnsDefaultAutocompleteObject = new HashMap<String, TableInfo.Column>(15);
                _columnsDefaultAutocompleteObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDefaultAutocompleteObject.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("entity", new TableInfo.Column("entity", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("trip_name", new TableInfo.Column("trip_name", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("purchase_request_number", new TableInfo.Column("purchase_request_number", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsDefaultAutocompleteObject.put("purchase_request_id", new TableInfo.Column("purchase_request_id", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysDefaultAutocompleteObject = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesDefaultAutocompleteObject = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDefaultAutocompleteObject = new TableInfo("default_autocomplete_object", _columnsDefaultAutocompleteObject, _foreignKeysDefaultAutocompleteObject, _indicesDefaultAutocompleteObject);
                final TableInfo _existingDefaultAutocompleteObject = TableInfo.read(db, "default_autocomplete_object");
                if (!_infoDefaultAutocompleteObject.equals(_existingDefaultAutocompleteObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "default_autocomplete_object(com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj).\n"
                            + " Expected:\n" + _infoDefaultAutocompleteObject + "\n"
                            + " Found:\n" + _existingDefaultAutocompleteObject);
                }
                final HashMap<String, TableInfo.Column> _columnsCustomerAutocompleteObject = new HashMap<String, TableInfo.Column>(4);
                _columnsCustomerAutocompleteObject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCustomerAutocompleteObject.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsCustomerAutocompleteObject.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
                _columnsCustomerAutocompleteObject.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCustomerAutocompleteObject = new HashSet<>(0);
                // Unlike the other tables, this one expects exactly one index: unique, on text
                // ascending, under the same name used in createAllTables and the 8→9 migration, so
                // renaming it in only one place breaks validation.
                final HashSet<TableInfo.Index> _indicesCustomerAutocompleteObject = new HashSet<TableInfo.Index>(1);
                _indicesCustomerAutocompleteObject.add(new TableInfo.Index("index_customer_autocomplete_object_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
                final TableInfo _infoCustomerAutocompleteObject = new TableInfo("customer_autocomplete_object", _columnsCustomerAutocompleteObject, _foreignKeysCustomerAutocompleteObject, _indicesCustomerAutocompleteObject);
                final TableInfo _existingCustomerAutocompleteObject = TableInfo.read(db, "customer_autocomplete_object");
                if (!_infoCustomerAutocompleteObject.equals(_existingCustomerAutocompleteObject)) {
                    return new RoomOpenHelper.ValidationResult(false, "customer_autocomplete_object(com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj).\n"
                            + " Expected:\n" + _infoCustomerAutocompleteObject + "\n"
                            + " Found:\n" + _existingCustomerAutocompleteObject);
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e853503a4cac7776f48143050ab21c14", "d908f12f3bec5ddb0c8e8aaa410c278f");
        // The configuration wraps _openCallback, so the create, migrate and validate steps above
        // run when the helper first opens the file, not here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread before touching the database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All five DELETEs share one transaction: if any throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls the rest back, so tables are never left
        // partly cleared. Table definitions and room_master_table are kept.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `zf_location_table`");
            _db.execSQL("DELETE FROM `search_indexing_table`");
            _db.execSQL("DELETE FROM `user_autocomplete_object`");
            _db.execSQL("DELETE FROM `default_autocomplete_object`");
            _db.execSQL("DELETE FROM `customer_autocomplete_object`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty because no auto migration needs a spec class.
        final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        _typeConvertersMap.put(AutoCompleteDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AutoCompleteDao getPrimaryDao() {
        if (_searchIndexingDao != null) {
            return _searchIndexingDao;
        } else {
            synchronized(this) {
                if(_searchIndexingDao == null) {
                    _searchIndexingDao = new AutoCompleteDaoImpl(this);
                }
                return _searchIndexingDao;
            }
        }
    }

    @Override
    public final LocationDao getSecondaryDao() {
        if (_locationDao != null) {
            return _locationDao;
        } else {
            synchronized(this) {
                if(_locationDao == null) {
                    _locationDao = new LocationDaoImpl(this);
                }
                return _locationDao;
            }
        }
    }
}
