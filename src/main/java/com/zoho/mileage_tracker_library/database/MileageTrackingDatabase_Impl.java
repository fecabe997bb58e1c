package com.zoho.mileage_tracker_library.database;

import android.content.Context;

import app.listeners.ExpenseListAdapterHelper;
import app.listeners.StringFormatUtil;

import engagement.EngagementDao;

import app.data.dao.RalnoNiaDao;
import app.data.dao.OfflineMileageLogsDao;
import app.data.dao.WorkScheduleDao;
import app.data.dao.MileageDaoImpl;
import app.data.dao.RalnoNiaDao2;
import app.data.dao.RemoteKeysDaoImpl;
import app.data.dao.WorkScheduleDao2;
import app.data.dao.MileageDao;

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
 * Room database implementation for the mileage tables. The DDL in g(), the schema checks in its
 * f() and the table list in f() must all describe the same five tables, or opening an existing
 * file fails the check.
 */
public final class MileageTrackingDatabase_Impl extends MileageTrackingDatabase {
    /**
     * The DAO fields are volatile so the double-checked lazy getters below can publish each
     * instance to other threads without locking on every read.
     */
    public volatile RalnoNiaDao ralnoNiaDao;

    public volatile RemoteKeysDaoImpl remoteKeysDao;

    public volatile MileageDaoImpl offlineLogDao;

    public volatile WorkScheduleDao workScheduleDao;

    @Override
    public final r7.c_2 g(final f_2 config) {
        // The open callback is built with version 1. The first hash passed after it must equal the
        // identity_hash written into room_master_table in a(), or the stored file is treated as a
        // different schema.
        final t_2 _openCallback = new t_2(config, new t_2.a_2(1) {
            @Override
            public final void a(final s7.c_2 db) {
                // Runs only when the database file is first created. IF NOT EXISTS keeps each
                // statement harmless if a table is already there.
                ExpenseListAdapterHelper.execSqlAll(db,
                        "CREATE TABLE IF NOT EXISTS `MileageLogs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `ralnoNiaId` TEXT NOT NULL, `offlineRalnoNiaId` TEXT, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `startWaypointId` TEXT NOT NULL, `endWaypointId` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `distance` REAL NOT NULL, `mileageUnitFormatted` TEXT NOT NULL, `gpsCoordinates` TEXT NOT NULL, `routeMapUrl` TEXT NOT NULL, `classificationType` TEXT NOT NULL, `description` TEXT, `isAutoClassified` INTEGER NOT NULL, `amountFormatted` TEXT NOT NULL, `mileageUnit` TEXT NOT NULL, `startDateFormatted` TEXT NOT NULL, `status` TEXT NOT NULL, `isAllFilter` INTEGER NOT NULL, `isDateFilter` INTEGER NOT NULL, `isSearchFilter` INTEGER NOT NULL, `statusFormatted` TEXT NOT NULL, `expenseId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `isMerged` INTEGER NOT NULL, `startLatitude` REAL, `startLongitude` REAL, `endLatitude` REAL, `endLongitude` REAL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_MileageLogs_ralnoNiaId` ON `MileageLogs` (`ralnoNiaId`)",
                        "CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, `orgId` TEXT NOT NULL, PRIMARY KEY(`repoId`))",
                        "CREATE TABLE IF NOT EXISTS `OfflineRalnoNiaEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `offlineRalnoNiaId` TEXT NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `distance` REAL NOT NULL, `timeZone` TEXT NOT NULL, `isTripCompleted` INTEGER NOT NULL, `syncFailedCount` INTEGER NOT NULL, `syncFailedReason` TEXT NOT NULL, `isSnapToRoadApplied` INTEGER NOT NULL)");
                ExpenseListAdapterHelper.execSqlAll(db,
                        "CREATE TABLE IF NOT EXISTS `RalnoNiaLocationEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineRalnoNiaId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeStamp` INTEGER, `isDiscarded` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `WorkSchedule` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `ruleId` TEXT, `startTime` TEXT, `endTime` TEXT, `workDays` TEXT, `canTrackOutsideWorkHours` INTEGER NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkSchedule_ruleId` ON `WorkSchedule` (`ruleId`)",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity. It is written with INSERT OR REPLACE so
                // recreating the tables overwrites the old hash instead of adding a second row.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '033dd7df6c528c1448b2254867c0cbdb')");
            }

            @Override
            public final void b(final s7.c_2 db) {
                // Drops every entity table except room_master_table, which stays and is rewritten
                // by a() when the tables are created again.
                ExpenseListAdapterHelper.execSqlAll(db, "DROP TABLE IF EXISTS `MileageLogs`", "DROP TABLE IF EXISTS `remote_keys`",
                        "DROP TABLE IF EXISTS `OfflineRalnoNiaEntity`",
                        "DROP TABLE IF EXISTS `RalnoNiaLocationEntity`");
                // WorkSchedule is dropped on its own line, but it belongs to the same set of five
                // tables. A table added later must be dropped here too.
                db.o("DROP TABLE IF EXISTS `WorkSchedule`");
                final ArrayList _callbacks = MileageTrackingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (p_2.b_2 _callback : (ArrayList<p_2.b_2>) _callbacks) {
                        // the callbacks have no work to do on a destructive migration
                    }
                }
            }

            @Override
            public final void c(final s7.c_2 db) {
                final ArrayList _callbacks = MileageTrackingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (p_2.b_2 _callback : (ArrayList<p_2.b_2>) _callbacks) {
                        // the callbacks have no work to do on create
                    }
                }
            }

            @Override
            public final void d(final s7.c_2 db) {
                // Stores the open connection before anything else, so that m() and the registered
                // callbacks run against a database this instance already holds.
                MileageTrackingDatabase_Impl.this.a = db;
                MileageTrackingDatabase_Impl.this.m(db);
                final ArrayList _callbacks = MileageTrackingDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (p_2.b_2 _callback : (ArrayList<p_2.b_2>) _callbacks) {
                        // Only the open step forwards to the registered callbacks. The create and
                        // destructive-migration hooks above loop over them without calling
                        // anything.
                        _callback.a(db);
                    }
                }
            }

            @Override
            public final void e(final s7.c_2 db) {
                o7.b_2.a(db);
            }

            @Override
            public final t_2.b_2 f(final s7.c_2 db) {
                // Capacity 32 is the number of MileageLogs columns. 31 are put one by one, and
                // endLongitude is added by the putAndCreateSet call below.
                final HashMap<String, o7.c_2.a_2> _columnsMileageLogs = new HashMap<String, o7.c_2.a_2>(32);
                // Arguments: column name, primary-key position (1 only for _id), declared type,
                // default value (none), not-null flag, and a trailing 1. The not-null flag mirrors
                // NOT NULL in the CREATE statement.
                _columnsMileageLogs.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("orgId", new o7.c_2.a_2("orgId", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("ralnoNiaId", new o7.c_2.a_2("ralnoNiaId", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("offlineRalnoNiaId", new o7.c_2.a_2("offlineRalnoNiaId", 0, "TEXT", null, false, 1));
                _columnsMileageLogs.put("startAddress", new o7.c_2.a_2("startAddress", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("endAddress", new o7.c_2.a_2("endAddress", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("startWaypointId", new o7.c_2.a_2("startWaypointId", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("endWaypointId", new o7.c_2.a_2("endWaypointId", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("startTime", new o7.c_2.a_2("startTime", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("endTime", new o7.c_2.a_2("endTime", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("distance", new o7.c_2.a_2("distance", 0, "REAL", null, true, 1));
                _columnsMileageLogs.put("mileageUnitFormatted", new o7.c_2.a_2("mileageUnitFormatted", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("gpsCoordinates", new o7.c_2.a_2("gpsCoordinates", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("routeMapUrl", new o7.c_2.a_2("routeMapUrl", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("classificationType", new o7.c_2.a_2("classificationType", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("description", new o7.c_2.a_2("description", 0, "TEXT", null, false, 1));
                _columnsMileageLogs.put("isAutoClassified", new o7.c_2.a_2("isAutoClassified", 0, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("amountFormatted", new o7.c_2.a_2("amountFormatted", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("mileageUnit", new o7.c_2.a_2("mileageUnit", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("startDateFormatted", new o7.c_2.a_2("startDateFormatted", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("status", new o7.c_2.a_2("status", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("isAllFilter", new o7.c_2.a_2("isAllFilter", 0, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("isDateFilter", new o7.c_2.a_2("isDateFilter", 0, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("isSearchFilter", new o7.c_2.a_2("isSearchFilter", 0, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("statusFormatted", new o7.c_2.a_2("statusFormatted", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("expenseId", new o7.c_2.a_2("expenseId", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("startDate", new o7.c_2.a_2("startDate", 0, "TEXT", null, true, 1));
                _columnsMileageLogs.put("isMerged", new o7.c_2.a_2("isMerged", 0, "INTEGER", null, true, 1));
                _columnsMileageLogs.put("startLatitude", new o7.c_2.a_2("startLatitude", 0, "REAL", null, false, 1));
                _columnsMileageLogs.put("startLongitude", new o7.c_2.a_2("startLongitude", 0, "REAL", null, false, 1));
                _columnsMileageLogs.put("endLatitude", new o7.c_2.a_2("endLatitude", 0, "REAL", null, false, 1));
                // Adds the final column to the map and returns the set used as this table's
                // foreign keys. The table declares none.
                final HashSet _foreignKeysMileageLogs = EngagementDao.putAndCreateSet(_columnsMileageLogs, "endLongitude", new o7.c_2.a_2("endLongitude", 0, "REAL", null, false, 1), 0);
                final HashSet<o7.c_2.d_2> _indicesMileageLogs = new HashSet<o7.c_2.d_2>(1);
                // Must describe the same index created in a(): the same name, unique, column
                // ralnoNiaId, ascending.
                _indicesMileageLogs.add(new o7.c_2.d_2("index_MileageLogs_ralnoNiaId", true, Arrays.asList("ralnoNiaId"), Arrays.asList("ASC")));
                final o7.c_2 _infoMileageLogs = new o7.c_2("MileageLogs", _columnsMileageLogs, _foreignKeysMileageLogs, _indicesMileageLogs);
                // Reads the columns, foreign keys and indices the file actually contains, so they
                // can be compared to the expected description.
                final o7.c_2 _existingMileageLogs = o7.c_2.a(db, "MileageLogs");
                // Validation stops at the first mismatched table. The returned message names the
                // entity class and shows the expected and found descriptions.
                if (!_infoMileageLogs.equals(_existingMileageLogs)) {
                    return new t_2.b_2(StringFormatUtil.concat("MileageLogs(com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity).\n"
                            + " Expected:\n", _infoMileageLogs, "\n"
                            + " Found:\n", _existingMileageLogs), false);
                }
                // Capacity 5 is the column count. repoId is the primary key here, so the table has
                // no _id column.
                final HashMap<String, o7.c_2.a_2> _columnsRemoteKeys = new HashMap<String, o7.c_2.a_2>(5);
                _columnsRemoteKeys.put("repoId", new o7.c_2.a_2("repoId", 1, "TEXT", null, true, 1));
                _columnsRemoteKeys.put("moduleConstant", new o7.c_2.a_2("moduleConstant", 0, "TEXT", null, true, 1));
                _columnsRemoteKeys.put("prevKey", new o7.c_2.a_2("prevKey", 0, "INTEGER", null, false, 1));
                _columnsRemoteKeys.put("nextKey", new o7.c_2.a_2("nextKey", 0, "INTEGER", null, false, 1));
                // orgId, the last column, goes in through the same helper that returns the empty
                // foreign-key set.
                final HashSet _foreignKeysRemoteKeys = EngagementDao.putAndCreateSet(_columnsRemoteKeys, "orgId", new o7.c_2.a_2("orgId", 0, "TEXT", null, true, 1), 0);
                final HashSet<o7.c_2.d_2> _indicesRemoteKeys = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoRemoteKeys = new o7.c_2("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
                final o7.c_2 _existingRemoteKeys = o7.c_2.a(db, "remote_keys");
                if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                    return new t_2.b_2(StringFormatUtil.concat("remote_keys(com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity).\n"
                            + " Expected:\n", _infoRemoteKeys, "\n"
                            + " Found:\n", _existingRemoteKeys), false);
                }
                // 14 columns. syncFailedCount and syncFailedReason are NOT NULL, so every row must
                // carry values for them even when no sync has failed.
                final HashMap<String, o7.c_2.a_2> _columnsOfflineRalnoNiaEntity = new HashMap<String, o7.c_2.a_2>(14);
                _columnsOfflineRalnoNiaEntity.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("orgId", new o7.c_2.a_2("orgId", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("offlineRalnoNiaId", new o7.c_2.a_2("offlineRalnoNiaId", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("startAddress", new o7.c_2.a_2("startAddress", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("endAddress", new o7.c_2.a_2("endAddress", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("date", new o7.c_2.a_2("date", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("startTime", new o7.c_2.a_2("startTime", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("endTime", new o7.c_2.a_2("endTime", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("distance", new o7.c_2.a_2("distance", 0, "REAL", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("timeZone", new o7.c_2.a_2("timeZone", 0, "TEXT", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("isTripCompleted", new o7.c_2.a_2("isTripCompleted", 0, "INTEGER", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("syncFailedCount", new o7.c_2.a_2("syncFailedCount", 0, "INTEGER", null, true, 1));
                _columnsOfflineRalnoNiaEntity.put("syncFailedReason", new o7.c_2.a_2("syncFailedReason", 0, "TEXT", null, true, 1));
                final HashSet _foreignKeysOfflineRalnoNiaEntity = EngagementDao.putAndCreateSet(_columnsOfflineRalnoNiaEntity, "isSnapToRoadApplied",
                        new o7.c_2.a_2("isSnapToRoadApplied", 0, "INTEGER", null, true, 1), 0);
                final HashSet<o7.c_2.d_2> _indicesOfflineRalnoNiaEntity = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoOfflineRalnoNiaEntity = new o7.c_2("OfflineRalnoNiaEntity", _columnsOfflineRalnoNiaEntity, _foreignKeysOfflineRalnoNiaEntity, _indicesOfflineRalnoNiaEntity);
                final o7.c_2 _existingOfflineRalnoNiaEntity = o7.c_2.a(db, "OfflineRalnoNiaEntity");
                if (!_infoOfflineRalnoNiaEntity.equals(_existingOfflineRalnoNiaEntity)) {
                    return new t_2.b_2(StringFormatUtil.concat("OfflineRalnoNiaEntity(com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity).\n"
                            + " Expected:\n", _infoOfflineRalnoNiaEntity, "\n"
                            + " Found:\n", _existingOfflineRalnoNiaEntity), false);
                }
                // offlineRalnoNiaId and timeStamp are the only nullable columns here, which
                // matches the CREATE statement.
                final HashMap<String, o7.c_2.a_2> _columnsRalnoNiaLocationEntity = new HashMap<String, o7.c_2.a_2>(6);
                _columnsRalnoNiaLocationEntity.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsRalnoNiaLocationEntity.put("offlineRalnoNiaId", new o7.c_2.a_2("offlineRalnoNiaId", 0, "TEXT", null, false, 1));
                _columnsRalnoNiaLocationEntity.put("latitude", new o7.c_2.a_2("latitude", 0, "REAL", null, true, 1));
                _columnsRalnoNiaLocationEntity.put("longitude", new o7.c_2.a_2("longitude", 0, "REAL", null, true, 1));
                _columnsRalnoNiaLocationEntity.put("timeStamp", new o7.c_2.a_2("timeStamp", 0, "INTEGER", null, false, 1));
                final HashSet _foreignKeysRalnoNiaLocationEntity = EngagementDao.putAndCreateSet(_columnsRalnoNiaLocationEntity, "isDiscarded", new o7.c_2.a_2("isDiscarded", 0, "INTEGER", null, true, 1), 0);
                final HashSet<o7.c_2.d_2> _indicesRalnoNiaLocationEntity = new HashSet<o7.c_2.d_2>(0);
                final o7.c_2 _infoRalnoNiaLocationEntity = new o7.c_2("RalnoNiaLocationEntity", _columnsRalnoNiaLocationEntity, _foreignKeysRalnoNiaLocationEntity, _indicesRalnoNiaLocationEntity);
                final o7.c_2 _existingRalnoNiaLocationEntity = o7.c_2.a(db, "RalnoNiaLocationEntity");
                if (!_infoRalnoNiaLocationEntity.equals(_existingRalnoNiaLocationEntity)) {
                    return new t_2.b_2(StringFormatUtil.concat("RalnoNiaLocationEntity(com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity).\n"
                            + " Expected:\n", _infoRalnoNiaLocationEntity, "\n"
                            + " Found:\n", _existingRalnoNiaLocationEntity), false);
                }
                // Only orgId, _id and canTrackOutsideWorkHours are NOT NULL. The schedule times
                // and workDays may be null.
                final HashMap<String, o7.c_2.a_2> _columnsWorkSchedule = new HashMap<String, o7.c_2.a_2>(7);
                _columnsWorkSchedule.put("_id", new o7.c_2.a_2("_id", 1, "INTEGER", null, true, 1));
                _columnsWorkSchedule.put("orgId", new o7.c_2.a_2("orgId", 0, "TEXT", null, true, 1));
                _columnsWorkSchedule.put("ruleId", new o7.c_2.a_2("ruleId", 0, "TEXT", null, false, 1));
                _columnsWorkSchedule.put("startTime", new o7.c_2.a_2("startTime", 0, "TEXT", null, false, 1));
                _columnsWorkSchedule.put("endTime", new o7.c_2.a_2("endTime", 0, "TEXT", null, false, 1));
                _columnsWorkSchedule.put("workDays", new o7.c_2.a_2("workDays", 0, "TEXT", null, false, 1));
                final HashSet _foreignKeysWorkSchedule = EngagementDao.putAndCreateSet(_columnsWorkSchedule, "canTrackOutsideWorkHours",
                        new o7.c_2.a_2("canTrackOutsideWorkHours", 0, "INTEGER", null, true, 1), 0);
                final HashSet<o7.c_2.d_2> _indicesWorkSchedule = new HashSet<o7.c_2.d_2>(1);
                _indicesWorkSchedule.add(new o7.c_2.d_2("index_WorkSchedule_ruleId", true, Arrays.asList("ruleId"), Arrays.asList("ASC")));
                final o7.c_2 _infoWorkSchedule = new o7.c_2("WorkSchedule", _columnsWorkSchedule, _foreignKeysWorkSchedule, _indicesWorkSchedule);
                final o7.c_2 _existingWorkSchedule = o7.c_2.a(db, "WorkSchedule");
                if (!_infoWorkSchedule.equals(_existingWorkSchedule)) {
                    return new t_2.b_2(StringFormatUtil.concat("WorkSchedule(com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity).\n"
                            + " Expected:\n", _infoWorkSchedule, "\n"
                            + " Found:\n", _existingWorkSchedule), false);
                }
                // Reached only when all five tables match. The null message with true marks the
                // schema as valid.
                return new t_2.b_2(null, true);
            }
        }, "033dd7df6c528c1448b2254867c0cbdb", "a111c1c334ab3b5a8c379818e1c57e25");
        // The helper is built with the context and name from config, this open callback, and false
        // for the last flag. Creating it goes through the factory supplied in config.
        final Context context = config.a;
        final r7.c_2.b_2 _sqliteConfig = new r7.c_2.b_2(context, config.b, _openCallback, false);
        final r7.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final m_2 f() {
        // No shadow tables and no views, so both maps stay empty. Invalidation then tracks the
        // five tables listed by name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must be the exact table names used in the SQL above, including remote_keys
        // in lower case.
        return new m_2(this, _shadowTablesMap, _viewTables, "MileageLogs","remote_keys","OfflineRalnoNiaEntity","RalnoNiaLocationEntity","WorkSchedule");
    }

    @Override
    public final void d() {
        // Deletes every row but keeps the schema. The deletes run between c() and p(), and l()
        // always runs in finally, even when a delete throws.
        super.a();
        final r7.b_2 _db = super.i().Q();
        try {
            super.c();
            // A table added to the schema needs its own DELETE here, or its rows would outlive the
            // clear.
            _db.o("DELETE FROM `MileageLogs`");
            _db.o("DELETE FROM `remote_keys`");
            _db.o("DELETE FROM `OfflineRalnoNiaEntity`");
            _db.o("DELETE FROM `RalnoNiaLocationEntity`");
            _db.o("DELETE FROM `WorkSchedule`");
            super.p();
        } finally {
            super.l();
            // A FULL WAL checkpoint writes the logged changes back into the main file. The
            // returned cursor is closed at once because only the side effect matters.
            _db.S("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.j0()) {
                // VACUUM runs only when j0() is false. It rebuilds the file so the space freed by
                // the deletes is given back.
                _db.o("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        // Each DAO class maps to an empty list, meaning no type converters are needed by any of
        // them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MileageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RalnoNiaDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OfflineMileageLogsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WorkScheduleDao2.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<Object>> j() {
        // No auto-migration specs are declared, so this set is always empty.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List h(final LinkedHashMap autoMigrationSpecsMap) {
        // No auto-migrations exist, so the returned list is always empty whatever map is passed
        // in.
        final List<Object> _autoMigrations = new ArrayList<Object>();
        return _autoMigrations;
    }

    /**
     * Lazy, double-checked creation. The second null check inside synchronized(this) keeps two
     * threads from both building a DAO, so every caller gets one shared instance.
     */
    @Override
    public final MileageDao trackingDao() {
        if (ralnoNiaDao != null) {
            return ralnoNiaDao;
        } else {
            synchronized(this) {
                if(ralnoNiaDao == null) {
                    ralnoNiaDao = new RalnoNiaDao(this);
                }
                return ralnoNiaDao;
            }
        }
    }

    /**
     * Same lazy pattern. The returned instance is the MileageDaoImpl held in offlineLogDao.
     */
    @Override
    public final OfflineMileageLogsDao locationDao() {
        if (offlineLogDao != null) {
            return offlineLogDao;
        } else {
            synchronized(this) {
                if(offlineLogDao == null) {
                    offlineLogDao = new MileageDaoImpl(this);
                }
                return offlineLogDao;
            }
        }
    }

    /**
     * Same lazy pattern. The returned instance is the RemoteKeysDaoImpl held in remoteKeysDao.
     */
    @Override
    public final RalnoNiaDao2 vehicleDao() {
        if (remoteKeysDao != null) {
            return remoteKeysDao;
        } else {
            synchronized(this) {
                if(remoteKeysDao == null) {
                    remoteKeysDao = new RemoteKeysDaoImpl(this);
                }
                return remoteKeysDao;
            }
        }
    }

    /**
     * Same lazy pattern, locking on this like the other getters. Creating one DAO therefore
     * briefly blocks the creation of the others.
     */
    @Override
    public final WorkScheduleDao2 settingsDao() {
        if (workScheduleDao != null) {
            return workScheduleDao;
        } else {
            synchronized(this) {
                if(workScheduleDao == null) {
                    workScheduleDao = new WorkScheduleDao(this);
                }
                return workScheduleDao;
            }
        }
    }
}
