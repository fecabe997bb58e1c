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

import k7.f_2;
import k7.m_2;
import k7.p_2;
import k7.t_2;

/**
 * Room database for five tables at schema version 10; the identity hash written on create must
 * match the one passed to the open callback, or opening fails.
 */
public final class ZFinanceDB_Impl extends ZFinanceDB {
    public volatile AutoCompleteDaoImpl _searchIndexingDao;

    public volatile LocationDaoImpl _locationDao;

    @Override
    public final m_2 f() {
        // Empty shadow-table and view maps mean invalidation tracking sees only the five plain
        // tables named below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new m_2(this, _shadowTablesMap, _viewTables, "zf_location_table", "search_indexing_table", "user_autocomplete_object", "default_autocomplete_object","customer_autocomplete_object");
    }

    @Override
    public final r7.c_2 g(final f_2 config) {
        // The 10 passed here is the schema version; migrations must cover every step from 1 up to
        // it, ending at the same shape that the validation in f() expects.
        final t_2 _openCallback = new t_2(config, new t_2.a_2(10) {
            @Override
            public final void a(s7.c_2 db) {
                // Create and validation must agree column for column: a NOT NULL or type change
                // here without the matching change in f() and a migration makes validation reject
                // existing databases.
                db.o("CREATE TABLE IF NOT EXISTS `zf_location_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `locationReceivedTime` TEXT, `locationAccuracy` REAL NOT NULL, `locationSpeed` REAL NOT NULL, `locationMode` INTEGER NOT NULL, `isSpoofedLocation` INTEGER NOT NULL, `internetAvailability` TEXT NOT NULL, `batterySaver` TEXT NOT NULL, `batteryOptimisation` TEXT NOT NULL, `batteryCharging` TEXT NOT NULL, `batteryPercent` INTEGER NOT NULL, `ramUsage` TEXT NOT NULL, `event` TEXT, `locationProvider` TEXT NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `search_indexing_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entity` TEXT, `searchQuery` TEXT, `hasMorePage` INTEGER NOT NULL, `page` INTEGER, `per_page` INTEGER)");
                db.o("CREATE TABLE IF NOT EXISTS `user_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `email` TEXT, `employee_number` TEXT, `zuid` TEXT, `customer_id` TEXT, `photo_url` TEXT, `amexIsEnrolled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `default_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `entity` TEXT, `country` TEXT, `display_name` TEXT, `trip_name` TEXT, `destination` TEXT, `placeholder` TEXT, `startDate` TEXT, `endDate` TEXT, `purchase_request_number` TEXT, `amount` TEXT, `account_name` TEXT, `description` TEXT, `purchase_request_id` TEXT, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `customer_autocomplete_object` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `customer_id` TEXT, `amount` TEXT, PRIMARY KEY(`id`))");
                // Unique on text, so inserting a second row with the same text but a different id
                // breaks the index unless the insert uses a conflict strategy.
                db.o("CREATE UNIQUE INDEX IF NOT EXISTS `index_customer_autocomplete_object_text` ON `customer_autocomplete_object` (`text`)");
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash; it is replaced, never appended, so only
                // one identity row exists.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e853503a4cac7776f48143050ab21c14')");
            }

            @Override
            public final void b(s7.c_2 db) {
                // Drops every table so the next create starts empty; all cached rows are lost.
                db.o("DROP TABLE IF EXISTS `zf_location_table`");
                db.o("DROP TABLE IF EXISTS `search_indexing_table`");
                db.o("DROP TABLE IF EXISTS `user_autocomplete_object`");
                db.o("DROP TABLE IF EXISTS `default_autocomplete_object`");
                db.o("DROP TABLE IF EXISTS `customer_autocomplete_object`");
                final List<? extends p_2.b_2> _callbacks = ZFinanceDB_Impl.this.g;
                if (_callbacks != null) {
                    // only null-checks each registered callback
                    for (p_2.b_2 _callback : _callbacks) {
                        // Callbacks get no notice here, so none of them can react to the tables
                        // being dropped.
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void c(s7.c_2 db) {
                final List<? extends p_2.b_2> _callbacks = ZFinanceDB_Impl.this.g;
                if (_callbacks != null) {
                    // only null-checks each registered callback
                    for (p_2.b_2 _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void d(s7.c_2 db) {
                // The open database is stored before any DAO query runs, so DAOs created later use
                // this connection.
                ZFinanceDB_Impl.this.a = db;
                ZFinanceDB_Impl.this.m(db);
                final List<? extends p_2.b_2> _callbacks = ZFinanceDB_Impl.this.g;
                if (_callbacks != null) {
                    for (p_2.b_2 _callback : _callbacks) {
                        // Callbacks run in registration order, after the internal open work in
                        // m(db).
                        _callback.a(db);
                    }
                }
            }

            @Override
            public final void e(s7.c_2 db) {
                o7.b_2.a(db);
            }

            @Override
            public final t_2.b_2 f(final s7.c_2 db) {
                // Each column entry records name, primary-key position (1 for the key, 0
                // otherwise), SQL type, default, not-null flag and a created-from marker; all must
                // equal what the live schema reports.
                final HashMap<String, o7.c_2.a_2> _columnsZfLocationTable = new HashMap<String, o7.c_2.a_2>(17);
                _columnsZfLocationTable.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsZfLocationTable.put("latitude", new o7.c_2.a_2("latitude", 0, "REAL", null, true, 1));
                _columnsZfLocationTable.put("longitude", new o7.c_2.a_2("longitude", 0, "REAL", null, true, 1));
                _columnsZfLocationTable.put("time", new o7.c_2.a_2("time", 0, "INTEGER", null, true, 1));
                _columnsZfLocationTable.put("locationReceivedTime", new o7.c_2.a_2("locationReceivedTime", 0, "TEXT", null, false, 1));
                _columnsZfLocationTable.put("locationAccuracy", new o7.c_2.a_2("locationAccuracy", 0, "REAL", null, true, 1));
                _columnsZfLocationTable.put("locationSpeed", new o7.c_2.a_2("locationSpeed", 0, "REAL", null, true, 1));
                _columnsZfLocationTable.put("locationMode", new o7.c_2.a_2("locationMode", 0, "INTEGER", null, true, 1));
                _columnsZfLocationTable.put("isSpoofedLocation", new o7.c_2.a_2("isSpoofedLocation", 0, "INTEGER", null, true, 1));
                _columnsZfLocationTable.put("internetAvailability", new o7.c_2.a_2("internetAvailability", 0, "TEXT", null, true, 1));
                _columnsZfLocationTable.put("batterySaver", new o7.c_2.a_2("batterySaver", 0, "TEXT", null, true, 1));
                _columnsZfLocationTable.put("batteryOptimisation", new o7.c_2.a_2("batteryOptimisation", 0, "TEXT", null, true, 1));
                _columnsZfLocationTable.put("batteryCharging", new o7.c_2.a_2("batteryCharging", 0, "TEXT", null, true, 1));
                _columnsZfLocationTable.put("batteryPercent", new o7.c_2.a_2("batteryPercent", 0, "INTEGER", null, true, 1));
                _columnsZfLocationTable.put("ramUsage", new o7.c_2.a_2("ramUsage", 0, "TEXT", null, true, 1));
                _columnsZfLocationTable.put("event", new o7.c_2.a_2("event", 0, "TEXT", null, false, 1));
                _columnsZfLocationTable.put("locationProvider", new o7.c_2.a_2("locationProvider", 0, "TEXT", null, true, 1));
                final HashSet _foreignKeysZfLocationTable = new HashSet<>(0);
                final HashSet<o7.c_2.d_2> _indicesZfLocationTable = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoZfLocationTable = new o7.c_2("zf_location_table", _columnsZfLocationTable, _foreignKeysZfLocationTable, _indicesZfLocationTable);
                final o7.c_2 _existingZfLocationTable = o7.c_2.a(db, "zf_location_table");
                // On the first mismatched table validation stops and reports the expected and
                // found shape; later tables go unchecked.
                if (!_infoZfLocationTable.equals(_existingZfLocationTable)) {
                    return new t_2.b_2("zf_location_table(com.zoho.finance.gps.model.ZFLocationObj).\n"
                            + " Expected:\n" + _infoZfLocationTable + "\n"
                            + " Found:\n" + _existingZfLocationTable, false);
                }
                final HashMap<String, o7.c_2.a_2> _columnsSearchIndexingTable = new HashMap<String, o7.c_2.a_2>(6);
                _columnsSearchIndexingTable.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsSearchIndexingTable.put("entity", new o7.c_2.a_2("entity", 0, "TEXT", null, false, 1));
                _columnsSearchIndexingTable.put("searchQuery", new o7.c_2.a_2("searchQuery", 0, "TEXT", null, false, 1));
                _columnsSearchIndexingTable.put("hasMorePage", new o7.c_2.a_2("hasMorePage", 0, "INTEGER", null, true, 1));
                _columnsSearchIndexingTable.put("page", new o7.c_2.a_2("page", 0, "INTEGER", null, false, 1));
                _columnsSearchIndexingTable.put("per_page", new o7.c_2.a_2("per_page", 0, "INTEGER", null, false, 1));
                final HashSet _foreignKeysSearchIndexingTable = new HashSet<>(0);
                final HashSet<o7.c_2.d_2> _indicesSearchIndexingTable = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoSearchIndexingTable = new o7.c_2("search_indexing_table", _columnsSearchIndexingTable, _foreignKeysSearchIndexingTable, _indicesSearchIndexingTable);
                final o7.c_2 _existingSearchIndexingTable = o7.c_2.a(db, "search_indexing_table");
                if (!_infoSearchIndexingTable.equals(_existingSearchIndexingTable)) {
                    return new t_2.b_2("search_indexing_table(com.zoho.finance.autocomplete.model.SearchIndexingTable).\n"
                            + " Expected:\n" + _infoSearchIndexingTable + "\n"
                            + " Found:\n" + _existingSearchIndexingTable, false);
                }
                final HashMap<String, o7.c_2.a_2> _columnsUserAutocompleteObject = new HashMap<String, o7.c_2.a_2>(8);
                _columnsUserAutocompleteObject.put("id", new o7.c_2.a_2("id", 1, "TEXT", null, true, 1));
                _columnsUserAutocompleteObject.put("text", new o7.c_2.a_2("text", 0, "TEXT", null, true, 1));
                _columnsUserAutocompleteObject.put("email", new o7.c_2.a_2("email", 0, "TEXT", null, false, 1));
                _columnsUserAutocompleteObject.put("employee_number", new o7.c_2.a_2("employee_number", 0, "TEXT", null, false, 1));
                _columnsUserAutocompleteObject.put("zuid", new o7.c_2.a_2("zuid", 0, "TEXT", null, false, 1));
                _columnsUserAutocompleteObject.put("customer_id", new o7.c_2.a_2("customer_id", 0, "TEXT", null, false, 1));
                _columnsUserAutocompleteObject.put("photo_url", new o7.c_2.a_2("photo_url", 0, "TEXT", null, false, 1));
                _columnsUserAutocompleteObject.put("amexIsEnrolled", new o7.c_2.a_2("amexIsEnrolled", 0, "INTEGER", null, true, 1));
                final HashSet _foreignKeysUserAutocompleteObject = new HashSet<>(0);
                final HashSet<o7.c_2.d_2> _indicesUserAutocompleteObject = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoUserAutocompleteObject = new o7.c_2("user_autocomplete_object", _columnsUserAutocompleteObject, _foreignKeysUserAutocompleteObject, _indicesUserAutocompleteObject);
                final o7.c_2 _existingUserAutocompleteObject = o7.c_2.a(db, "user_autocomplete_object");
                if (!_infoUserAutocompleteObject.equals(_existingUserAutocompleteObject)) {
                    return new t_2.b_2("user_autocomplete_object(com.zoho.finance.autocomplete.model.UserAutoCompleteObj).\n"
                            + " Expected:\n" + _infoUserAutocompleteObject + "\n"
                            + " Found:\n" + _existingUserAutocompleteObject, false);
                }
                final HashMap<String, o7.c_2.a_2> _columnsDefaultAutocompleteObject = new HashMap<String, o7.c_2.a_2>(15);
                _columnsDefaultAutocompleteObject.put("id", new o7.c_2.a_2("id", 1, "TEXT", null, true, 1));
                _columnsDefaultAutocompleteObject.put("text", new o7.c_2.a_2("text", 0, "TEXT", null, true, 1));
                _columnsDefaultAutocompleteObject.put("entity", new o7.c_2.a_2("entity", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("country", new o7.c_2.a_2("country", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("display_name", new o7.c_2.a_2("display_name", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("trip_name", new o7.c_2.a_2("trip_name", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("destination", new o7.c_2.a_2("destination", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("placeholder", new o7.c_2.a_2("placeholder", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("startDate", new o7.c_2.a_2("startDate", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("endDate", new o7.c_2.a_2("endDate", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("purchase_request_number", new o7.c_2.a_2("purchase_request_number", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("amount", new o7.c_2.a_2("amount", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("account_name", new o7.c_2.a_2("account_name", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("description", new o7.c_2.a_2("description", 0, "TEXT", null, false, 1));
                _columnsDefaultAutocompleteObject.put("purchase_request_id", new o7.c_2.a_2("purchase_request_id", 0, "TEXT", null, false, 1));
                final HashSet _foreignKeysDefaultAutocompleteObject = new HashSet<>(0);
                final HashSet<o7.c_2.d_2> _indicesDefaultAutocompleteObject = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoDefaultAutocompleteObject = new o7.c_2("default_autocomplete_object", _columnsDefaultAutocompleteObject, _foreignKeysDefaultAutocompleteObject, _indicesDefaultAutocompleteObject);
                final o7.c_2 _existingDefaultAutocompleteObject = o7.c_2.a(db, "default_autocomplete_object");
                if (!_infoDefaultAutocompleteObject.equals(_existingDefaultAutocompleteObject)) {
                    return new t_2.b_2("default_autocomplete_object(com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj).\n"
                            + " Expected:\n" + _infoDefaultAutocompleteObject + "\n"
                            + " Found:\n" + _existingDefaultAutocompleteObject, false);
                }
                final HashMap<String, o7.c_2.a_2> _columnsCustomerAutocompleteObject = new HashMap<String, o7.c_2.a_2>(4);
                _columnsCustomerAutocompleteObject.put("id", new o7.c_2.a_2("id", 1, "TEXT", null, true, 1));
                _columnsCustomerAutocompleteObject.put("text", new o7.c_2.a_2("text", 0, "TEXT", null, true, 1));
                _columnsCustomerAutocompleteObject.put("customer_id", new o7.c_2.a_2("customer_id", 0, "TEXT", null, false, 1));
                _columnsCustomerAutocompleteObject.put("amount", new o7.c_2.a_2("amount", 0, "TEXT", null, false, 1));
                final HashSet _foreignKeysCustomerAutocompleteObject = new HashSet<>(0);
                final HashSet<o7.c_2.d_2> _indicesCustomerAutocompleteObject = new HashSet<o7.c_2.d_2>(1);
                // The index must be declared here as unique on text ascending, matching the create
                // statement and the 8-to-9 migration, or validation fails.
                _indicesCustomerAutocompleteObject.add(new o7.c_2.d_2("index_customer_autocomplete_object_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
                final o7.c_2 _infoCustomerAutocompleteObject = new o7.c_2("customer_autocomplete_object", _columnsCustomerAutocompleteObject, _foreignKeysCustomerAutocompleteObject, _indicesCustomerAutocompleteObject);
                final o7.c_2 _existingCustomerAutocompleteObject = o7.c_2.a(db, "customer_autocomplete_object");
                if (!_infoCustomerAutocompleteObject.equals(_existingCustomerAutocompleteObject)) {
                    return new t_2.b_2("customer_autocomplete_object(com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj).\n"
                            + " Expected:\n" + _infoCustomerAutocompleteObject + "\n"
                            + " Found:\n" + _existingCustomerAutocompleteObject, false);
                }
                // A null message with true means all five tables passed.
                return new t_2.b_2(null, true);
            }
        }, "e853503a4cac7776f48143050ab21c14", "d908f12f3bec5ddb0c8e8aaa410c278f");
        // The false flag is passed through unchanged with the name and callback into the helper
        // configuration.
        final r7.c_2.b_2 _sqliteConfig = new r7.c_2.b_2(config.a, config.b, _openCallback, false);
        final r7.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List h(final LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations; upgrades rely on the hand-written ones in ZFinanceDBMigrations.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final Set<Class<Object>> j() {
        final Set<Class<Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs type converters, so each maps to an empty list.
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        _typeConvertersMap.put(AutoCompleteDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AutoCompleteDao getPrimaryDao() {
        // Double-checked lazy creation: the volatile field lets the fast path skip locking once
        // set, and the second check inside the lock keeps two threads from each building a DAO.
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
        // Same double-checked pattern as getPrimaryDao, locking on this database instance.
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
