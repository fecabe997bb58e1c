/*
 * Defines the Room database that creates, checks and empties five tables (mileage logs, remote
 * keys, offline logs, their location points and work schedules) and hands out one DAO instance per
 * accessor. createOpenHelper() builds a RoomOpenHelper whose delegate creates or drops the tables,
 * validates an existing file column by column and index by index, and passes create, open and
 * destructive-migration events on to any registered callbacks. The invalidation tracker watches
 * the same five table names. clearAllTables() deletes their rows through the helper that
 * createOpenHelper() returned. The four DAO accessors create their DAOs lazily under the instance
 * lock and keep each one in a volatile field.
 */
package com.zoho.mileage_tracker_library.database;

import android.content.Context;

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

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room database implementation for the mileage tables. The DDL in createOpenHelper(), the schema
 * checks in its onValidateSchema() and the table list in createInvalidationTracker() must all
 * describe the same five tables, or opening an existing file fails the check.
 */
public final class MileageTrackingDatabase_Impl extends MileageTrackingDatabase {
    /**
     * Backs trackingDao(). It stays null until the first call creates it, and it is volatile so
     * that a thread reading it outside the lock sees a fully built DAO.
     */
    public volatile RalnoNiaDao ralnoNiaDao;

    /**
     * Backs vehicleDao(), which creates it lazily and returns it as RalnoNiaDao2.
     */
    public volatile RemoteKeysDaoImpl remoteKeysDao;

    /**
     * Backs locationDao(); it holds a MileageDaoImpl, which the accessor returns as
     * OfflineMileageLogsDao.
     */
    public volatile MileageDaoImpl offlineLogDao;

    /**
     * Backs settingsDao(), which returns it as WorkScheduleDao2.
     */
    public volatile WorkScheduleDao workScheduleDao;

    /**
     * Builds the helper Room uses to open this file. Room stores it, and getOpenHelper() later
     * returns it, as clearAllTables() relies on. The delegate's hooks decide what happens to a new
     * file, to a file being migrated and to every open.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The open callback is built with version 1. The first hash passed after it must equal the
        // identity_hash written into room_master_table in createAllTables(), or the stored file is treated as a
        // different schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Runs for a newly created file, before onCreate forwards to the callbacks. IF NOT
            // EXISTS makes each statement a no-op when its table or index is already present, so a
            // second run adds nothing.
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `MileageLogs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `ralnoNiaId` TEXT NOT NULL, `offlineRalnoNiaId` TEXT, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `startWaypointId` TEXT NOT NULL, `endWaypointId` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `distance` REAL NOT NULL, `mileageUnitFormatted` TEXT NOT NULL, `gpsCoordinates` TEXT NOT NULL, `routeMapUrl` TEXT NOT NULL, `classificationType` TEXT NOT NULL, `description` TEXT, `isAutoClassified` INTEGER NOT NULL, `amountFormatted` TEXT NOT NULL, `mileageUnit` TEXT NOT NULL, `startDateFormatted` TEXT NOT NULL, `status` TEXT NOT NULL, `isAllFilter` INTEGER NOT NULL, `isDateFilter` INTEGER NOT NULL, `isSearchFilter` INTEGER NOT NULL, `statusFormatted` TEXT NOT NULL, `expenseId` TEXT NOT NULL, `startDate` TEXT NOT NULL, `isMerged` INTEGER NOT NULL, `startLatitude` REAL, `startLongitude` REAL, `endLatitude` REAL, `endLongitude` REAL)");
                // Because of this unique index, two MileageLogs rows cannot share a ralnoNiaId. An
                // insert with a duplicate value fails unless the statement's own conflict clause
                // says otherwise.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MileageLogs_ralnoNiaId` ON `MileageLogs` (`ralnoNiaId`)");
                // repoId is a text primary key with no autoincrement, so the caller must supply
                // it, and a second row with the same repoId violates the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`repoId` TEXT NOT NULL, `moduleConstant` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, `orgId` TEXT NOT NULL, PRIMARY KEY(`repoId`))");
                // The offline logs' and their points' tables have the names the DAOs' statements read.
                db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMileageLogEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `offlineRalnoNiaId` TEXT NOT NULL, `startAddress` TEXT NOT NULL, `endAddress` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `distance` REAL NOT NULL, `timeZone` TEXT NOT NULL, `isTripCompleted` INTEGER NOT NULL, `syncFailedCount` INTEGER NOT NULL, `syncFailedReason` TEXT NOT NULL, `isSnapToRoadApplied` INTEGER NOT NULL)");
                // Location rows point at an offline log only through the offlineRalnoNiaId text.
                // No foreign key is declared, so SQLite enforces no link between the two tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MileageLogLocationEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineRalnoNiaId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timeStamp` INTEGER, `isDiscarded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSchedule` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgId` TEXT NOT NULL, `ruleId` TEXT, `startTime` TEXT, `endTime` TEXT, `workDays` TEXT, `canTrackOutsideWorkHours` INTEGER NOT NULL)");
                // ruleId is nullable yet unique. SQLite treats NULLs as distinct in a unique
                // index, so any number of schedules with a null ruleId can be stored, while
                // non-null ruleIds must all differ.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WorkSchedule_ruleId` ON `WorkSchedule` (`ruleId`)");
                // The master table holds one row under a fixed id. INSERT OR REPLACE overwrites
                // that row instead of adding a second one when the tables are created again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '033dd7df6c528c1448b2254867c0cbdb')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // Drops every entity table except room_master_table, which stays and is rewritten
                // by createAllTables() when the tables are created again.
                db.execSQL("DROP TABLE IF EXISTS `MileageLogs`");
                db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
                db.execSQL("DROP TABLE IF EXISTS `OfflineMileageLogEntity`");
                db.execSQL("DROP TABLE IF EXISTS `MileageLogLocationEntity`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSchedule`");
                // After the drops, each registered callback is told about the destructive
                // migration. The null check covers the case where no callback list was set.
                final List<? extends RoomDatabase.Callback> _callbacks = MileageTrackingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Called after createAllTables() has built the tables for a new file, so the callbacks
            // can already use every table. It only forwards the event.
            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = MileageTrackingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // Stores the open connection before anything else, so that the invalidation tracker and the registered
                // callbacks run against a database this instance already holds.
                MileageTrackingDatabase_Impl.this.mDatabase = db;
                // Sets up change tracking on this connection, so that later writes to the five
                // watched tables can be reported to observers.
                MileageTrackingDatabase_Impl.this.internalInitInvalidationTracker(db);
                // These callbacks run on every open, after the tracker is ready.
                final List<? extends RoomDatabase.Callback> _callbacks = MileageTrackingDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            // Runs before Room applies migrations and removes any FTS content-sync triggers Room
            // created. This schema declares no FTS tables, which is also why the shadow-table map
            // in createInvalidationTracker() is empty.
            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Checks an existing or migrated file. For each table in turn it builds the expected
            // TableInfo and compares it with what TableInfo.read finds in the file. It stops at
            // the first mismatch and returns false with a message that prints both. Only when all
            // five tables match does it return true.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Capacity 32 is the number of MileageLogs columns. 31 are put one by one, and
                // endLongitude is added last, below.
                final HashMap<String, TableInfo.Column> _columnsMileageLogs = new HashMap<String, TableInfo.Column>(32);
                // The Column arguments are the name, the SQL type, the not-null flag, the column's
                // position in the primary key (1 for _id, 0 for columns outside the key) and the
                // expected default (null means none). Each flag must agree with the DDL: a NOT
                // NULL column there is true here, and description, which has no NOT NULL, is
                // false.
                _columnsMileageLogs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsMileageLogs.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("ralnoNiaId", new TableInfo.Column("ralnoNiaId", "TEXT", true, 0, null, 1));
                // Nullable here, while the column of the same name in OfflineMileageLogEntity is
                // NOT NULL.
                _columnsMileageLogs.put("offlineRalnoNiaId", new TableInfo.Column("offlineRalnoNiaId", "TEXT", false, 0, null, 1));
                _columnsMileageLogs.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("endAddress", new TableInfo.Column("endAddress", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("startWaypointId", new TableInfo.Column("startWaypointId", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("endWaypointId", new TableInfo.Column("endWaypointId", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsMileageLogs.put("mileageUnitFormatted", new TableInfo.Column("mileageUnitFormatted", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("gpsCoordinates", new TableInfo.Column("gpsCoordinates", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("routeMapUrl", new TableInfo.Column("routeMapUrl", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("classificationType", new TableInfo.Column("classificationType", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsMileageLogs.put("isAutoClassified", new TableInfo.Column("isAutoClassified", "INTEGER", true, 0, null, 1));
                _columnsMileageLogs.put("amountFormatted", new TableInfo.Column("amountFormatted", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("mileageUnit", new TableInfo.Column("mileageUnit", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("startDateFormatted", new TableInfo.Column("startDateFormatted", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("isAllFilter", new TableInfo.Column("isAllFilter", "INTEGER", true, 0, null, 1));
                _columnsMileageLogs.put("isDateFilter", new TableInfo.Column("isDateFilter", "INTEGER", true, 0, null, 1));
                _columnsMileageLogs.put("isSearchFilter", new TableInfo.Column("isSearchFilter", "INTEGER", true, 0, null, 1));
                _columnsMileageLogs.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("expenseId", new TableInfo.Column("expenseId", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
                _columnsMileageLogs.put("isMerged", new TableInfo.Column("isMerged", "INTEGER", true, 0, null, 1));
                // The four coordinate columns are the only nullable REAL columns, which matches
                // their DDL without NOT NULL.
                _columnsMileageLogs.put("startLatitude", new TableInfo.Column("startLatitude", "REAL", false, 0, null, 1));
                _columnsMileageLogs.put("startLongitude", new TableInfo.Column("startLongitude", "REAL", false, 0, null, 1));
                _columnsMileageLogs.put("endLatitude", new TableInfo.Column("endLatitude", "REAL", false, 0, null, 1));
                // The final column; the table declares no foreign keys.
                _columnsMileageLogs.put("endLongitude", new TableInfo.Column("endLongitude", "REAL", false, 0, null, 1));
                // An empty expected set means any foreign key found in the file makes the equality
                // check fail.
                final HashSet _foreignKeysMileageLogs = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesMileageLogs = new HashSet<TableInfo.Index>(1);
                // Must describe the same index created in createAllTables(): the same name,
                // unique, column ralnoNiaId, ascending.
                _indicesMileageLogs.add(new TableInfo.Index("index_MileageLogs_ralnoNiaId", true, Arrays.asList("ralnoNiaId"), Arrays.asList("ASC")));
                // The equality check covers the columns, foreign keys and indices. An extra column
                // in the file, a changed nullability or a missing index each counts as a mismatch.
                final TableInfo _infoMileageLogs = new TableInfo("MileageLogs", _columnsMileageLogs, _foreignKeysMileageLogs, _indicesMileageLogs);
                // Reads the table as it currently stands in the opened file, so that file is what
                // the expected layout is compared against.
                final TableInfo _existingMileageLogs = TableInfo.read(db, "MileageLogs");
                if (!_infoMileageLogs.equals(_existingMileageLogs)) {
                    // The text names the table and an entity class and then prints both layouts.
                    // Room uses it in the error it raises when validation fails.
                    return new RoomOpenHelper.ValidationResult(false, "MileageLogs(com.zoho.mileage_tracker_library.database.model.RalnoNiaEntity).\n"
                            + " Expected:\n" + _infoMileageLogs + "\n"
                            + " Found:\n" + _existingMileageLogs);
                }
                // Capacity 5 matches the five remote_keys columns. repoId is the single key
                // column, at position 1.
                final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(5);
                _columnsRemoteKeys.put("repoId", new TableInfo.Column("repoId", "TEXT", true, 1, null, 1));
                _columnsRemoteKeys.put("moduleConstant", new TableInfo.Column("moduleConstant", "TEXT", true, 0, null, 1));
                _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                // orgId is the last column; the table has no foreign keys.
                _columnsRemoteKeys.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysRemoteKeys = new HashSet<>(0);
                // No indices are expected: the primary key is carried by the column's key
                // position, not listed as an index.
                final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
                final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
                if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.zoho.mileage_tracker_library.database.model.RemoteKeysEntity).\n"
                            + " Expected:\n" + _infoRemoteKeys + "\n"
                            + " Found:\n" + _existingRemoteKeys);
                }
                // Capacity 14 matches the column count. Here offlineRalnoNiaId is required, unlike
                // in MileageLogs and MileageLogLocationEntity.
                final HashMap<String, TableInfo.Column> _columnsOfflineRalnoNiaEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsOfflineRalnoNiaEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsOfflineRalnoNiaEntity.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("offlineRalnoNiaId", new TableInfo.Column("offlineRalnoNiaId", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("endAddress", new TableInfo.Column("endAddress", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("isTripCompleted", new TableInfo.Column("isTripCompleted", "INTEGER", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("syncFailedCount", new TableInfo.Column("syncFailedCount", "INTEGER", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("syncFailedReason", new TableInfo.Column("syncFailedReason", "TEXT", true, 0, null, 1));
                _columnsOfflineRalnoNiaEntity.put("isSnapToRoadApplied", new TableInfo.Column("isSnapToRoadApplied", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysOfflineRalnoNiaEntity = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesOfflineRalnoNiaEntity = new HashSet<TableInfo.Index>(0);
                // The variable names say OfflineRalnoNiaEntity, but the table name passed here and
                // to read() is the one the DDL creates, and that name is what the check compares.
                final TableInfo _infoOfflineRalnoNiaEntity = new TableInfo("OfflineMileageLogEntity", _columnsOfflineRalnoNiaEntity, _foreignKeysOfflineRalnoNiaEntity, _indicesOfflineRalnoNiaEntity);
                final TableInfo _existingOfflineRalnoNiaEntity = TableInfo.read(db, "OfflineMileageLogEntity");
                if (!_infoOfflineRalnoNiaEntity.equals(_existingOfflineRalnoNiaEntity)) {
                    // Only the message text uses the OfflineRalnoNiaEntity label; it does not
                    // affect the comparison.
                    return new RoomOpenHelper.ValidationResult(false, "OfflineRalnoNiaEntity(com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity).\n"
                            + " Expected:\n" + _infoOfflineRalnoNiaEntity + "\n"
                            + " Found:\n" + _existingOfflineRalnoNiaEntity);
                }
                // offlineRalnoNiaId and timeStamp are the only nullable columns here, which
                // matches the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsRalnoNiaLocationEntity = new HashMap<String, TableInfo.Column>(6);
                // Capacity 6 matches the column count, and _id is the only key column.
                _columnsRalnoNiaLocationEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRalnoNiaLocationEntity.put("offlineRalnoNiaId", new TableInfo.Column("offlineRalnoNiaId", "TEXT", false, 0, null, 1));
                _columnsRalnoNiaLocationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsRalnoNiaLocationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsRalnoNiaLocationEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
                _columnsRalnoNiaLocationEntity.put("isDiscarded", new TableInfo.Column("isDiscarded", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRalnoNiaLocationEntity = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesRalnoNiaLocationEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRalnoNiaLocationEntity = new TableInfo("MileageLogLocationEntity", _columnsRalnoNiaLocationEntity, _foreignKeysRalnoNiaLocationEntity, _indicesRalnoNiaLocationEntity);
                final TableInfo _existingRalnoNiaLocationEntity = TableInfo.read(db, "MileageLogLocationEntity");
                if (!_infoRalnoNiaLocationEntity.equals(_existingRalnoNiaLocationEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "RalnoNiaLocationEntity(com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity).\n"
                            + " Expected:\n" + _infoRalnoNiaLocationEntity + "\n"
                            + " Found:\n" + _existingRalnoNiaLocationEntity);
                }
                // Seven columns. Only _id, orgId and canTrackOutsideWorkHours are required; the
                // rule fields and workDays may be null, as in the DDL.
                final HashMap<String, TableInfo.Column> _columnsWorkSchedule = new HashMap<String, TableInfo.Column>(7);
                _columnsWorkSchedule.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsWorkSchedule.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, 1));
                _columnsWorkSchedule.put("ruleId", new TableInfo.Column("ruleId", "TEXT", false, 0, null, 1));
                _columnsWorkSchedule.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsWorkSchedule.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsWorkSchedule.put("workDays", new TableInfo.Column("workDays", "TEXT", false, 0, null, 1));
                _columnsWorkSchedule.put("canTrackOutsideWorkHours", new TableInfo.Column("canTrackOutsideWorkHours", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysWorkSchedule = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesWorkSchedule = new HashSet<TableInfo.Index>(1);
                // Must describe the same index the DDL creates: the same name, unique, on ruleId,
                // ascending. Otherwise the set comparison fails.
                _indicesWorkSchedule.add(new TableInfo.Index("index_WorkSchedule_ruleId", true, Arrays.asList("ruleId"), Arrays.asList("ASC")));
                final TableInfo _infoWorkSchedule = new TableInfo("WorkSchedule", _columnsWorkSchedule, _foreignKeysWorkSchedule, _indicesWorkSchedule);
                final TableInfo _existingWorkSchedule = TableInfo.read(db, "WorkSchedule");
                if (!_infoWorkSchedule.equals(_existingWorkSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "WorkSchedule(com.zoho.mileage_tracker_library.database.model.WorkScheduleEntity).\n"
                            + " Expected:\n" + _infoWorkSchedule + "\n"
                            + " Found:\n" + _existingWorkSchedule);
                }
                // Reached only after all five tables matched; there is nothing to report, hence
                // the null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "033dd7df6c528c1448b2254867c0cbdb", "a111c1c334ab3b5a8c379818e1c57e25");
        // The helper is built with the context and name from config, this open callback, and false
        // for the two flags. Creating it goes through the factory supplied in config.
        final Context context = config.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        // Room keeps this helper, and it is the one clearAllTables() reaches through
        // getOpenHelper().
        return _helper;
    }

    /**
     * Creates the tracker with no shadow tables (there are no FTS tables) and no views. Observers
     * can be notified only for these five names, so a table missing from this list would not be
     * tracked.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MileageLogs","remote_keys","OfflineMileageLogEntity","MileageLogLocationEntity","WorkSchedule");
    }

    /**
     * Empties the five tables on a worker thread and then compacts the file.
     */
    @Override
    public final void clearAllTables() {
        // Deletes every row but keeps the schema. The deletes run inside one transaction, which
        // always ends in finally, even when a delete throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is opened through the database object. The DELETEs run on the same
            // writable connection, so they commit together. If any DELETE throws,
            // setTransactionSuccessful() is skipped and endTransaction() rolls all of them back.
            super.beginTransaction();
            // No foreign keys are declared, so the order of the deletes imposes no constraint.
            _db.execSQL("DELETE FROM `MileageLogs`");
            _db.execSQL("DELETE FROM `remote_keys`");
            _db.execSQL("DELETE FROM `OfflineMileageLogEntity`");
            _db.execSQL("DELETE FROM `MileageLogLocationEntity`");
            _db.execSQL("DELETE FROM `WorkSchedule`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // This is true when the caller was already inside an outer transaction. In that case
            // endTransaction() above closed only the nested level, and VACUUM is skipped.
            if (!_db.inTransaction()) {
                // VACUUM runs only outside a transaction. It rebuilds the file so the space freed by
                // the deletes is given back.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO type returned by the four accessors to an empty list, which states that none
     * of them needs a type converter. The keys are the return types, not the field types.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MileageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RalnoNiaDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(OfflineMileageLogsDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WorkScheduleDao2.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Returns a new empty set: this database requires no auto-migration specs.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns a new empty list on each call, so no auto-migrations are supplied; the map argument
     * is not read.
     */
    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
        final List<Object> _autoMigrations = new ArrayList<Object>();
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation. Once the volatile field is set, it is returned without
     * locking. Otherwise the lock on this instance is taken and the field is checked again, so two
     * threads that both saw null still end up with the same single DAO.
     */
    @Override
    public final MileageDao trackingDao() {
        if (ralnoNiaDao != null) {
            return ralnoNiaDao;
        } else {
            synchronized(this) {
                // The second check inside the lock stops a thread that waited for the lock from
                // replacing the DAO another thread has just created.
                if(ralnoNiaDao == null) {
                    ralnoNiaDao = new RalnoNiaDao(this);
                }
                return ralnoNiaDao;
            }
        }
    }

    /**
     * Uses the same locking pattern as trackingDao(). It creates a MileageDaoImpl on the first
     * call and returns that instance from then on.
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
     * Uses the same pattern with a RemoteKeysDaoImpl kept in remoteKeysDao. All four accessors
     * lock on this instance, so their first-time creations run one at a time.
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
     * Uses the same pattern with a WorkScheduleDao kept in workScheduleDao; later calls return
     * that instance without locking.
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
