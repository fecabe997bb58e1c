/*
 * Gives Room a concrete database of nine tables at schema version 6: device and user records, a
 * token row keyed by device id, and rows for engagement, non-fatal, crash, feedback, attachment
 * and ANR data. createOpenHelper places a RoomOpenHelper delegate inside whatever
 * SupportSQLiteOpenHelper the configured factory builds. The delegate holds the CREATE and DROP
 * statements, the fixed identity hash and a table-by-table schema check. The InvalidationTracker
 * is given the same nine table names the delegate creates, so the two lists must change together.
 * Each DAO getter builds its object once, passing this database to it, and caches it in a volatile
 * field; no Migration objects are supplied here.
 */
package com.zoho.zennonix.core;

import app.listeners.ExpenseListAdapterHelper;

import app.listeners.StringFormatUtil;

import app.db.user.ZennonixDeviceDao;

import app.db.user.UserInfoDao;

import app.device.sync.DeviceDao;

import app.device.sync.ZennonixDeviceInfoDao;

import app.engagement.EngagementDao;

import app.binding.EngagementStatsDaoImpl;

import app.compose.AnrDaoImpl;

import app.exceptions.AnrDao;

import app.exceptions.CrashDao;

import app.exceptions.CrashStatsDaoImpl;

import app.exceptions.StatsDao;

import app.exceptions.StatsDaoImpl;

import app.feedback.AttachmentDao;

import app.feedback.FeedbackDao;

import app.token2.LogDao;

import app.token2.LogDaoImpl;

import androidx.room.DatabaseConfiguration;

import androidx.room.InvalidationTracker;

import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the hooks of ZennonixDB that Room calls while setting up the database: tracker
 * creation, open helper creation, migration lists and the DAO getters. The unchecked-warning
 * suppression applies to the whole class.
 */
@SuppressWarnings("unchecked")
public final class ZennonixDB_Impl extends ZennonixDB {
  /**
   * Cached ZennonixDeviceInfoDao, null until getEventDao first runs. It is volatile, so a thread
   * that reads it as non-null outside the lock also sees the fully built object.
   */
  public volatile ZennonixDeviceInfoDao _deviceInfoDao;

  /**
   * Cached LogDaoImpl, set once by getLogDao and returned on every later call.
   */
  public volatile LogDaoImpl _userInfoDao;

  /**
   * Cached CrashStatsDaoImpl, set by getSessionDao, which exposes it as a CrashDao.
   */
  public volatile CrashStatsDaoImpl _feedbackDao;

  /**
   * Cached StatsDaoImpl, set by getSettingsDao and returned as a StatsDao.
   */
  public volatile StatsDaoImpl _nonFatalStatsDao;

  /**
   * Cached EngagementStatsDaoImpl, set by getCrashDao and returned as an EngagementDao.
   */
  public volatile EngagementStatsDaoImpl _engagementStatsDao;

  /**
   * Backs getMigrationDao, which returns it as an ZennonixDeviceDao.
   */
  public volatile UserInfoDao _jwtInfoDao;

  /**
   * Cached AnrDaoImpl, set by getAnalyticsDao and returned as an AnrDao.
   */
  public volatile AnrDaoImpl _attachmentDao;

  /**
   * Builds the tracker Room uses to tell observers which tables changed after a write. It knows
   * tables only by the names given here, so changes to a table left off this list cannot be
   * observed.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because no table in this schema is an FTS shadow table, so no name needs mapping to a
    // content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view has to be resolved to its underlying
    // tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Nine names, in the same order as the CREATE statements. Each table is tracked by name, so
    // renaming a table in createAllTables requires the same rename here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ZennonixDeviceInfo","ZennonixJwtInfo","ZennonixUserInfo","EngagementStats","NonFatalStats","CrashStats","FeedbackEntity","AttachmentEntity","ANRStats");
  }

  /**
   * Builds the SQLite helper for this database in three layers. The anonymous delegate does the
   * schema work, RoomOpenHelper wraps it with version and hash checks, and the factory from the
   * configuration produces the helper that is returned.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 6 is the schema version stored in the file. The two strings that close this constructor are
    // the identity hash, which must equal the value written into room_master_table, and a legacy
    // hash that Room also accepts when it checks an existing file. getRequiredMigrations adds no
    // migrations. An upgrade from an older version therefore depends on migrations registered in
    // the configuration, or on its destructive fallback, which runs dropAllTables and then
    // createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Creates every table of the schema plus Room's master table. Each statement uses IF NOT
      // EXISTS, so on a file that already holds some of these tables, those tables are left as
      // they are.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // First batch: device info, token info, user info and engagement tables. Every column is
        // NOT NULL. ZennonixJwtInfo is keyed by mappedDeviceId, so it holds at most one row per
        // device id. The other tables use an AUTOINCREMENT rowId, so SQLite never gives a deleted
        // row's id to a new row.
        ExpenseListAdapterHelper.execAll(_db, "CREATE TABLE IF NOT EXISTS `ZennonixDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `zennonixAppVersionId` TEXT NOT NULL, `zennonixAppReleaseVersionId` TEXT NOT NULL, `zennonixPlatformId` TEXT NOT NULL, `zennonixFrameworkId` TEXT NOT NULL, `zennonixAaid` TEXT NOT NULL, `zennonixApid` TEXT NOT NULL, `zennonixMapId` TEXT NOT NULL, `zennonixRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)", "CREATE TABLE IF NOT EXISTS `ZennonixJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))", "CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // Second batch: non-fatal, crash, feedback and attachment tables. The deviceRowId,
        // userRowId and feedbackRowId columns are plain integers with no REFERENCES clause. SQLite
        // therefore neither checks nor cascades these links, and the order in which tables are
        // created carries no constraint.
        ExpenseListAdapterHelper.execAll(_db, "CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // ANRStats, the ninth table, is created on its own with execSQL. Its columns must match
        // the ANRStats block in onValidateSchema, or validation fails on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL)");
        // Room's bookkeeping table, which holds the identity hash that RoomOpenHelper reads back
        // each time the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the RoomOpenHelper constructor. If the two
        // differ, an open database is treated as having a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66537705cf3f79211384df13527e504c')");
      }

      // Drops the nine tables during a destructive migration, before createAllTables rebuilds
      // them, so all their rows are lost. room_master_table is not dropped here. IF EXISTS lets a
      // partly created file drop without error.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // These four drops mirror the first CREATE batch, table for table.
        ExpenseListAdapterHelper.execAll(_db, "DROP TABLE IF EXISTS `ZennonixDeviceInfo`", "DROP TABLE IF EXISTS `ZennonixJwtInfo`", "DROP TABLE IF EXISTS `ZennonixUserInfo`", "DROP TABLE IF EXISTS `EngagementStats`");
        // These four drops mirror the second CREATE batch.
        ExpenseListAdapterHelper.execAll(_db, "DROP TABLE IF EXISTS `NonFatalStats`", "DROP TABLE IF EXISTS `CrashStats`", "DROP TABLE IF EXISTS `FeedbackEntity`", "DROP TABLE IF EXISTS `AttachmentEntity`");
        // Matches the ANRStats create. A new table also needs a drop here; otherwise its old rows
        // and shape survive a destructive rebuild, because CREATE IF NOT EXISTS skips a table that
        // still exists.
        _db.execSQL("DROP TABLE IF EXISTS `ANRStats`");
        // mCallbacks stays null when the configuration supplied no callbacks, so each callback
        // loop is guarded.
        if (mCallbacks != null) {
          // The size is read once, and callbacks are told only after every table is gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after RoomOpenHelper has created the tables of a new file. It forwards that event to
      // each callback in list order, so a callback can seed rows into tables that already exist.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step and after Room's identity-hash
      // check.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base class before the tracker and the callbacks run, so
        // the database already counts as open for them.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before the callbacks run, so
        // changes made by callbacks can be tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback receives onOpen, in registration order.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes any Room FTS content-sync triggers so that
      // migrations can alter tables; this schema declares no FTS tables of its own.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the opened file against the expected shape, table by table in the same order as
      // createAllTables. It returns at the first mismatch, so later tables are not checked. The
      // message carries the expected and found descriptions. Room calls this after creating or
      // migrating the file and turns a false result into an exception.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 32 matches the 32 columns put below. Each Column takes a name, declared type,
        // NOT NULL flag, primary key position, default value and origin. Every column here is NOT
        // NULL and has no default.
        final HashMap<String, TableInfo.Column> _columnsZennonixDeviceInfo = new HashMap<String, TableInfo.Column>(32);
        _columnsZennonixDeviceInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("ram", new TableInfo.Column("ram", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("rom", new TableInfo.Column("rom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("screenWidth", new TableInfo.Column("screenWidth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("screenHeight", new TableInfo.Column("screenHeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAppVersionId", new TableInfo.Column("zennonixAppVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAppReleaseVersionId", new TableInfo.Column("zennonixAppReleaseVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixPlatformId", new TableInfo.Column("zennonixPlatformId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixFrameworkId", new TableInfo.Column("zennonixFrameworkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAaid", new TableInfo.Column("zennonixAaid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixApid", new TableInfo.Column("zennonixApid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixMapId", new TableInfo.Column("zennonixMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixRsaKey", new TableInfo.Column("zennonixRsaKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isAnonDirty", new TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("anonymousId", new TableInfo.Column("anonymousId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersionId", new TableInfo.Column("osVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("flagTime", new TableInfo.Column("flagTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks rowId as the only primary key column. Every other column in this table
        // has 0, meaning it is not part of the key.
        _columnsZennonixDeviceInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected table has no foreign keys and no indices. An index or
        // constraint added to the file by other means therefore makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixDeviceInfo = new HashSet<TableInfo.Index>(0);
        // Expected description built from the maps above; it is compared by value with what the
        // file holds.
        final TableInfo _infoZennonixDeviceInfo = new TableInfo("ZennonixDeviceInfo", _columnsZennonixDeviceInfo, _foreignKeysZennonixDeviceInfo, _indicesZennonixDeviceInfo);
        final TableInfo _existingZennonixDeviceInfo = TableInfo.read(_db, "ZennonixDeviceInfo");
        // equals compares the name, the columns, the foreign keys and the indices. Columns are
        // held in a name-keyed map, so column order in the file does not matter, but an extra or
        // missing column, or a changed NOT NULL flag or key position, does.
        if (!_infoZennonixDeviceInfo.equals(_existingZennonixDeviceInfo)) {
          // The parts passed to StringFormatUtil.format are the table with its entity class, then
          // the expected description, then the found description.
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("ZennonixDeviceInfo(com.zoho.zennonix.core.device.ZennonixDeviceInfo).\n"
                  + " Expected:\n", _infoZennonixDeviceInfo, "\n"
                  + " Found:\n", _existingZennonixDeviceInfo));
        }
        // Seven columns, with mappedDeviceId as the text primary key at position 1. Unlike the
        // other tables, this one has no rowId.
        final HashMap<String, TableInfo.Column> _columnsZennonixJwtInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsZennonixJwtInfo.put("mappedDeviceId", new TableInfo.Column("mappedDeviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("authToken", new TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("fetchedTimeInMillis", new TableInfo.Column("fetchedTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("anonymousIdTime", new TableInfo.Column("anonymousIdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("mappedIdForRefresh", new TableInfo.Column("mappedIdForRefresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixJwtInfo.put("mappedUserIds", new TableInfo.Column("mappedUserIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixJwtInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixJwtInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixJwtInfo = new TableInfo("ZennonixJwtInfo", _columnsZennonixJwtInfo, _foreignKeysZennonixJwtInfo, _indicesZennonixJwtInfo);
        final TableInfo _existingZennonixJwtInfo = TableInfo.read(_db, "ZennonixJwtInfo");
        // Same comparison. A file whose key sits on a different column fails here even if all the
        // column names match.
        if (!_infoZennonixJwtInfo.equals(_existingZennonixJwtInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("ZennonixJwtInfo(com.zoho.zennonix.core.jwt.ZennonixJwtInfo).\n"
                  + " Expected:\n", _infoZennonixJwtInfo, "\n"
                  + " Found:\n", _existingZennonixJwtInfo));
        }
        // Eight columns, matching the ZennonixUserInfo CREATE statement, with rowId again as the
        // key.
        final HashMap<String, TableInfo.Column> _columnsZennonixUserInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsZennonixUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("appVersionId", new TableInfo.Column("appVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixUserId", new TableInfo.Column("zennonixUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixOrgId", new TableInfo.Column("zennonixOrgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("fromOldSDK", new TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixUserInfo = new TableInfo("ZennonixUserInfo", _columnsZennonixUserInfo, _foreignKeysZennonixUserInfo, _indicesZennonixUserInfo);
        final TableInfo _existingZennonixUserInfo = TableInfo.read(_db, "ZennonixUserInfo");
        if (!_infoZennonixUserInfo.equals(_existingZennonixUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("ZennonixUserInfo(com.zoho.zennonix.core.user.ZennonixUserInfo).\n"
                  + " Expected:\n", _infoZennonixUserInfo, "\n"
                  + " Found:\n", _existingZennonixUserInfo));
        }
        // Six columns. sessionStartTime and syncFailedCounter recur across the stats tables, but
        // each table is checked on its own, so changing one table's columns does not touch the
        // others.
        final HashMap<String, TableInfo.Column> _columnsEngagementStats = new HashMap<String, TableInfo.Column>(6);
        _columnsEngagementStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("statsJson", new TableInfo.Column("statsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagementStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagementStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngagementStats = new TableInfo("EngagementStats", _columnsEngagementStats, _foreignKeysEngagementStats, _indicesEngagementStats);
        final TableInfo _existingEngagementStats = TableInfo.read(_db, "EngagementStats");
        if (!_infoEngagementStats.equals(_existingEngagementStats)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("EngagementStats(com.zoho.zennonix.core.engage.EngagementStats).\n"
                  + " Expected:\n", _infoEngagementStats, "\n"
                  + " Found:\n", _existingEngagementStats));
        }
        // Seven columns. NonFatalStats is the only stats table with a sessionId column.
        final HashMap<String, TableInfo.Column> _columnsNonFatalStats = new HashMap<String, TableInfo.Column>(7);
        _columnsNonFatalStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("nonFatalJson", new TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonFatalStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonFatalStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonFatalStats = new TableInfo("NonFatalStats", _columnsNonFatalStats, _foreignKeysNonFatalStats, _indicesNonFatalStats);
        final TableInfo _existingNonFatalStats = TableInfo.read(_db, "NonFatalStats");
        if (!_infoNonFatalStats.equals(_existingNonFatalStats)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("NonFatalStats(com.zoho.zennonix.core.exceptions.NonFatalStats).\n"
                  + " Expected:\n", _infoNonFatalStats, "\n"
                  + " Found:\n", _existingNonFatalStats));
        }
        // Six columns, the same set as EngagementStats except that crashJson takes the place of
        // statsJson. The differing column order in the two CREATE statements does not affect the
        // check.
        final HashMap<String, TableInfo.Column> _columnsCrashStats = new HashMap<String, TableInfo.Column>(6);
        _columnsCrashStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("crashJson", new TableInfo.Column("crashJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashStats = new TableInfo("CrashStats", _columnsCrashStats, _foreignKeysCrashStats, _indicesCrashStats);
        final TableInfo _existingCrashStats = TableInfo.read(_db, "CrashStats");
        if (!_infoCrashStats.equals(_existingCrashStats)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("CrashStats(com.zoho.zennonix.core.exceptions.CrashStats).\n"
                  + " Expected:\n", _infoCrashStats, "\n"
                  + " Found:\n", _existingCrashStats));
        }
        // Seven columns. feedbackId is an integer kept separate from the rowId key.
        final HashMap<String, TableInfo.Column> _columnsFeedbackEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedbackEntity.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackId", new TableInfo.Column("feedbackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedInfoJson", new TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("guestMam", new TableInfo.Column("guestMam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackEntity = new TableInfo("FeedbackEntity", _columnsFeedbackEntity, _foreignKeysFeedbackEntity, _indicesFeedbackEntity);
        final TableInfo _existingFeedbackEntity = TableInfo.read(_db, "FeedbackEntity");
        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("FeedbackEntity(com.zoho.zennonix.core.feedback.FeedbackEntity).\n"
                  + " Expected:\n", _infoFeedbackEntity, "\n"
                  + " Found:\n", _existingFeedbackEntity));
        }
        // Seven columns. AttachmentEntity carries feedbackRowId instead of device and user row
        // ids, plus three integer flag columns.
        final HashMap<String, TableInfo.Column> _columnsAttachmentEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentEntity.put("feedbackRowId", new TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isLogFile", new TableInfo.Column("isLogFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isDiagnosticsFile", new TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isImageFile", new TableInfo.Column("isImageFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentEntity = new TableInfo("AttachmentEntity", _columnsAttachmentEntity, _foreignKeysAttachmentEntity, _indicesAttachmentEntity);
        final TableInfo _existingAttachmentEntity = TableInfo.read(_db, "AttachmentEntity");
        if (!_infoAttachmentEntity.equals(_existingAttachmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("AttachmentEntity(com.zoho.zennonix.core.feedback.AttachmentEntity).\n"
                  + " Expected:\n", _infoAttachmentEntity, "\n"
                  + " Found:\n", _existingAttachmentEntity));
        }
        // Seven columns. timeStamp appears only in ANRStats.
        final HashMap<String, TableInfo.Column> _columnsANRStats = new HashMap<String, TableInfo.Column>(7);
        _columnsANRStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("anrJson", new TableInfo.Column("anrJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysANRStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesANRStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoANRStats = new TableInfo("ANRStats", _columnsANRStats, _foreignKeysANRStats, _indicesANRStats);
        final TableInfo _existingANRStats = TableInfo.read(_db, "ANRStats");
        if (!_infoANRStats.equals(_existingANRStats)) {
          return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.format("ANRStats(com.zoho.zennonix.core.exceptions.ANRStats).\n"
                  + " Expected:\n", _infoANRStats, "\n"
                  + " Found:\n", _existingANRStats));
        }
        // Reached only when all nine tables matched; a passing result needs no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "66537705cf3f79211384df13527e504c", "a0d461e1fdf8b112567f27a3c695f32d");
    // The context and name come from Room's configuration, and the RoomOpenHelper is the callback,
    // so the helper's create, upgrade and open events reach the delegate above. A null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration chooses the concrete helper, and its result is returned
    // unchanged.
    final SupportSQLiteOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Ignores the spec map and supplies no migrations of its own.
   */
  @Override
  public final List<Migration> getRequiredMigrations(
      LinkedHashMap autoMigrationSpecs) {
    // Arrays.asList over an empty array yields a fixed-size empty list. A caller that tries to add
    // to it gets UnsupportedOperationException.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * No auto-migration spec classes are required. A new, mutable, empty set is built on each call.
   */
  @Override
  public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
    return _autoMigrationSpecs;
  }

  /**
   * Maps each of nine DAO interface types to an empty list of classes, building the map fresh on
   * each call.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getAutoMigrations() {
    final HashMap<Class<?>, List<Class<?>>> _autoMigrations = new HashMap<Class<?>, List<Class<?>>>();
    // The keys include the return types of this class's seven getters. Every value is the shared
    // immutable list from Collections.emptyList, so callers cannot add to it.
    _autoMigrations.put(DeviceDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(ZennonixDeviceDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(LogDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(EngagementDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(StatsDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(CrashDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(AttachmentDao.class, Collections.<Class<?>>emptyList());
    _autoMigrations.put(AnrDao.class, Collections.<Class<?>>emptyList());
    return _autoMigrations;
  }

  /**
   * Lazily builds and caches the DAO kept in _jwtInfoDao. The fast path reads the volatile field
   * without locking; only a first call, or a call racing it, enters the lock.
   */
  @Override
  public final ZennonixDeviceDao getMigrationDao() {
    if (_jwtInfoDao != null) {
      return _jwtInfoDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO while this
        // one waited. Without this second check, two instances could be made, and one caller would
        // keep an instance that was then replaced.
        if(_jwtInfoDao == null) {
          // This getter builds a UserInfoDao and returns it as an ZennonixDeviceDao, despite the
          // method name getMigrationDao.
          _jwtInfoDao = new UserInfoDao(this);
        }
        // Returned while the lock is still held, so the caller gets the value this thread saw
        // under the lock.
        return _jwtInfoDao;
      }
    }
  }

  /**
   * Same double-checked pattern: builds one LogDaoImpl bound to this database on first use and
   * returns it on every call after.
   */
  @Override
  public final LogDao getLogDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock for the same reason as in getMigrationDao.
        if(_userInfoDao == null) {
          _userInfoDao = new LogDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }

  /**
   * All seven getters lock on this database object. A slow first construction in one getter
   * therefore briefly blocks the first calls of the others, though not their fast paths once their
   * fields are set.
   */
  @Override
  public final DeviceDao getEventDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          // getEventDao returns a ZennonixDeviceInfoDao through the DeviceDao type.
          _deviceInfoDao = new ZennonixDeviceInfoDao(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  /**
   * Builds a StatsDaoImpl once, kept in _nonFatalStatsDao, and returns it as a StatsDao on every
   * call.
   */
  @Override
  public final StatsDao getSettingsDao() {
    if (_nonFatalStatsDao != null) {
      return _nonFatalStatsDao;
    } else {
      synchronized(this) {
        if(_nonFatalStatsDao == null) {
          _nonFatalStatsDao = new StatsDaoImpl(this);
        }
        return _nonFatalStatsDao;
      }
    }
  }

  /**
   * Builds an EngagementStatsDaoImpl once, kept in _engagementStatsDao, and returns it through the
   * EngagementDao type.
   */
  @Override
  public final EngagementDao getCrashDao() {
    if (_engagementStatsDao != null) {
      return _engagementStatsDao;
    } else {
      synchronized(this) {
        if(_engagementStatsDao == null) {
          _engagementStatsDao = new EngagementStatsDaoImpl(this);
        }
        return _engagementStatsDao;
      }
    }
  }

  /**
   * Builds a CrashStatsDaoImpl once, kept in _feedbackDao, and returns it through the CrashDao
   * type.
   */
  @Override
  public final CrashDao getSessionDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new CrashStatsDaoImpl(this);
        }
        return _feedbackDao;
      }
    }
  }

  /**
   * Builds an AnrDaoImpl once, kept in _attachmentDao, and returns it through the AnrDao type.
   * Like the other getters, it hands out the same instance for the life of this database object.
   */
  @Override
  public final AnrDao getAnalyticsDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AnrDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
