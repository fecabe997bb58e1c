package com.zoho.accounts.zohoaccounts.database;

import android.content.Context;

import app.listeners.ExpenseListAdapterHelper;
import app.listeners.StringFormatUtil;

import app.auth.storage.AppUserDao;
import app.auth.storage.AppUserDaoImpl;
import storage.CacheDao;
import app.auth.storage.TokenDao;
import app.auth.storage.TokenDaoImpl;

import checks.ParameterChecks;

import helpers.SchemaHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migrations.SchemaMigration;

import roomdb.Database;
import roomdb.DatabaseConfig;
import roomdb.SchemaOpenHelper;
import roomdb.TableTracker;

import schema.SchemaUtil;
import schema.TableSchema;

import sqlitedb.SqlDatabase;

import sqlitehelper.OpenHelper;

/**
 * Concrete implementation backing app database initialization and access.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile TokenDaoImpl tokenDao;

    public volatile AppUserDaoImpl micsDao;

    @Override
    public final TableTracker createTableTracker() {
        // Both maps are empty; the tracker only needs the three table names that follow.
        HashMap _columnsAPPUSER = new HashMap<>(0);
        HashMap _columnsAPPUSERINDICES = new HashMap<>(0);
        return new TableTracker(this, _columnsAPPUSER, _columnsAPPUSERINDICES, "APPUSER", "IAMOAuthTokens", "MICSCache");
    }

    @Override
    public final OpenHelper createOpenHelper(final DatabaseConfig config) {
        final Database database = this;
        // 13 is the schema version; changing the tables needs a new version, new identity hash and
        // a migration.
        final SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(13) {
            @Override
            public void createAllTables(final SqlDatabase _db) {
                ExpenseListAdapterHelper.executeAll(_db,
                        "CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)",
                        "CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_ZUID_token` ON `IAMOAuthTokens` (`ZUID`, `token`)");
                // Foreign keys need APPUSER to exist first, so this runs after the batch that
                // creates it.
                _db.execute("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash that is checked on later opens; it must match
                // the first hash passed below.
                _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407c11a4ce6230e14b09e766f5008763')");
            }

            @Override
            public void dropAllTables(final SqlDatabase _db) {
                _db.execute("DROP TABLE IF EXISTS `APPUSER`");
                _db.execute("DROP TABLE IF EXISTS `IAMOAuthTokens`");
                _db.execute("DROP TABLE IF EXISTS `MICSCache`");
                final List<Database.Callback> _callbacks = database.callbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // These loops only touch each callback; no callback method runs on drop or
                        // create.
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SqlDatabase _db) {
                final List<Database.Callback> _callbacks = database.callbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SqlDatabase _db) {
                // Stored before callbacks run so they see an open database.
                AppDatabase_Impl.this.sqlDatabase = _db;
                // SQLite leaves foreign key checks off by default, so they are turned on for every
                // connection before anything else uses it.
                _db.execute("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.onDatabaseOpen(_db);
                final List<Database.Callback> _callbacks = database.callbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SqlDatabase _db) {
                // Runs before any migration so the database is in the state migrations expect.
                SchemaUtil.beforeMigration(_db);
            }

            @Override
            public SchemaOpenHelper.ValidationResult validateSchema(final SqlDatabase _db) {
                // Each column lists name, primary key position (0 when not part of the key), type,
                // default, not-null flag and origin; these must match the CREATE statements
                // exactly.
                final HashMap<String, TableSchema.Column> _columnsAPPUSER = new HashMap<String, TableSchema.Column>(21);
                _columnsAPPUSER.put("ZUID", new TableSchema.Column("ZUID", 1, "TEXT", null, true, 1));
                _columnsAPPUSER.put("EMAIL", new TableSchema.Column("EMAIL", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("DISPLAYNAME", new TableSchema.Column("DISPLAYNAME", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("ONEAUTHLOGGEDIN", new TableSchema.Column("ONEAUTHLOGGEDIN", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("LOCATION", new TableSchema.Column("LOCATION", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("ENHANCED_VERSION", new TableSchema.Column("ENHANCED_VERSION", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("INFO_UPDATED_TIME", new TableSchema.Column("INFO_UPDATED_TIME", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("CURR_SCOPES", new TableSchema.Column("CURR_SCOPES", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("BASE_URL", new TableSchema.Column("BASE_URL", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("SIGNED_IN", new TableSchema.Column("SIGNED_IN", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("STATUS", new TableSchema.Column("STATUS", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("APP_LOCK_STATUS", new TableSchema.Column("APP_LOCK_STATUS", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", new TableSchema.Column("MFA_WITH_BIOMETRIC_CONFIGURED", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("MFA_SETUP_COMPLETED", new TableSchema.Column("MFA_SETUP_COMPLETED", 0, "INTEGER", null, true, 1));
                _columnsAPPUSER.put("LOCALE", new TableSchema.Column("LOCALE", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("GENDER", new TableSchema.Column("GENDER", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("FIRST_NAME", new TableSchema.Column("FIRST_NAME", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("LAST_NAME", new TableSchema.Column("LAST_NAME", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("TIME_ZONE", new TableSchema.Column("TIME_ZONE", 0, "TEXT", null, false, 1));
                _columnsAPPUSER.put("PROFILE_UPDATED_TIME", new TableSchema.Column("PROFILE_UPDATED_TIME", 0, "TEXT", null, false, 1));
                // Adds the last column and returns a new foreign key set; the 0 leaves it empty,
                // since APPUSER refers to no other table.
                final HashSet<TableSchema.ForeignKey> _foreignKeysAPPUSER = SchemaHelper.putColumnAndNewSet(_columnsAPPUSER,
                        "LOCATION_META",
                        new TableSchema.Column("LOCATION_META", 0, "TEXT", null, false, 1),
                        0);
                final HashSet<TableSchema.Index> _indicesAPPUSER = new HashSet<TableSchema.Index>(1);
                _indicesAPPUSER.add(new TableSchema.Index("index_APPUSER_EMAIL_ZUID", true, Arrays.asList("EMAIL", "ZUID"),
                        Arrays.asList("ASC", "ASC")));
                final TableSchema _infoAPPUSER = new TableSchema("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER);
                final TableSchema _existingAPPUSER = TableSchema.read(_db, "APPUSER");
                // Any difference, such as a missing column or changed nullability, fails
                // validation with both layouts in the message.
                if (!_infoAPPUSER.equals(_existingAPPUSER)) {
                    return new SchemaOpenHelper.ValidationResult(StringFormatUtil.concat("APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                            + " Expected:\n", _infoAPPUSER, "\n"
                            + " Found:\n", _existingAPPUSER), false);
                }
                final HashMap<String, TableSchema.Column> _columnsIAMOAuthTokens = new HashMap<String, TableSchema.Column>(5);
                _columnsIAMOAuthTokens.put("ZUID", new TableSchema.Column("ZUID", 0, "TEXT", null, false, 1));
                _columnsIAMOAuthTokens.put("token", new TableSchema.Column("token", 1, "TEXT", null, true, 1));
                _columnsIAMOAuthTokens.put("scopes", new TableSchema.Column("scopes", 0, "TEXT", null, false, 1));
                _columnsIAMOAuthTokens.put("expiry", new TableSchema.Column("expiry", 0, "INTEGER", null, true, 1));
                // The 1 sizes the set for the single foreign key to APPUSER added next.
                final HashSet<TableSchema.ForeignKey> _foreignKeysIAMOAuthTokens = SchemaHelper.putColumnAndNewSet(_columnsIAMOAuthTokens,
                        "type",
                        new TableSchema.Column("type", 0, "TEXT", null, false, 1),
                        1);
                _foreignKeysIAMOAuthTokens.add(new TableSchema.ForeignKey("APPUSER", "NO ACTION",
                        "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                final HashSet<TableSchema.Index> _indicesIAMOAuthTokens = new HashSet<TableSchema.Index>(1);
                _indicesIAMOAuthTokens.add(new TableSchema.Index("index_IAMOAuthTokens_ZUID_token", true,
                        Arrays.asList("ZUID", "token"), Arrays.asList("ASC", "ASC")));
                final TableSchema _infoIAMOAuthTokens = new TableSchema("IAMOAuthTokens", _columnsIAMOAuthTokens,
                        _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
                final TableSchema _existingIAMOAuthTokens = TableSchema.read(_db, "IAMOAuthTokens");
                if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
                    return new SchemaOpenHelper.ValidationResult(StringFormatUtil.concat("IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                            + " Expected:\n", _infoIAMOAuthTokens, "\n"
                            + " Found:\n", _existingIAMOAuthTokens), false);
                }
                final HashMap<String, TableSchema.Column> _columnsMICSCache = new HashMap<String, TableSchema.Column>(3);
                _columnsMICSCache.put("ZUID", new TableSchema.Column("ZUID", 1, "TEXT", null, true, 1));
                _columnsMICSCache.put("PAYLOAD_DATA", new TableSchema.Column("PAYLOAD_DATA", 0, "TEXT", null, true, 1));
                final HashSet<TableSchema.ForeignKey> _foreignKeysMICSCache = SchemaHelper.putColumnAndNewSet(_columnsMICSCache,
                        "EXPIRY",
                        new TableSchema.Column("EXPIRY", 0, "INTEGER", null, true, 1),
                        1);
                _foreignKeysMICSCache.add(new TableSchema.ForeignKey("APPUSER", "NO ACTION",
                        "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
                // MICSCache has no secondary index, so an empty set is expected.
                final HashSet<TableSchema.Index> _indicesMICSCache = new HashSet<TableSchema.Index>(0);
                final TableSchema _infoMICSCache = new TableSchema("MICSCache", _columnsMICSCache,
                        _foreignKeysMICSCache, _indicesMICSCache);
                final TableSchema _existingMICSCache = TableSchema.read(_db, "MICSCache");
                if (!_infoMICSCache.equals(_existingMICSCache)) {
                    return new SchemaOpenHelper.ValidationResult(StringFormatUtil.concat("MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                            + " Expected:\n", _infoMICSCache, "\n"
                            + " Found:\n", _existingMICSCache), false);
                }
                // Reached only when all three tables match.
                return new SchemaOpenHelper.ValidationResult(null, true);
            }
        }, "407c11a4ce6230e14b09e766f5008763", "7ceefeef156b097ef793db21f68146b7");
        final Context context = config.context;
        // Throws if the config has no context, before the open helper is built.
        ParameterChecks.notNull(context, "context");
        final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(context,
                config.name, openHelper, false);
        return config.helperFactory.create(_sqliteConfig);
    }

    @Override
    public final List getMigrations(final LinkedHashMap autoMigrationSpecsMap) {
        // No migrations are registered, so a version change cannot be handled by migration here.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set<Class<Object>> getMigrationSpecClasses() {
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // None of the DAOs use type converters.
        _typeConvertersMap.put(AppUserDao.class, Collections.emptyList());
        _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TokenDao getTokenDao() {
        // Double-checked locking; the volatile field makes the unlocked read see a fully built
        // DAO.
        if (tokenDao != null) {
            return tokenDao;
        } else {
            synchronized (this) {
                // Checked again under the lock so two threads never create two instances.
                if (tokenDao == null) {
                    tokenDao = new TokenDaoImpl(this);
                }
                return tokenDao;
            }
        }
    }

    @Override
    public final AppUserDao getMicsDao() {
        if (micsDao != null) {
            return micsDao;
        } else {
            synchronized (this) {
                // Same double check as for the token DAO; this field holds the user DAO despite
                // its name.
                if (micsDao == null) {
                    micsDao = new AppUserDaoImpl(this);
                }
                return micsDao;
            }
        }
    }
}
