/*
 * Defines the six-table SQLite schema of the Room database and supplies what Room asks a generated
 * database for: the open helper, the invalidation tracker, the type-converter map and the DAO
 * instances. createOpenHelper wraps a delegate whose createAllTables, dropAllTables and
 * onValidateSchema all work on the same six tables. onOpen stores the opened handle in mDatabase
 * and starts the invalidation tracker before user callbacks run. Each DAO accessor builds its
 * implementation on first call and caches it in a volatile field, guarded by a lock on this.
 * clearAllTables empties the same tables in one transaction, so the table names repeated across
 * these methods have to stay identical.
 */
package com.zoho.expense.database;

import android.content.Context;

import app.listeners.ExpenseListAdapterHelper;
import app.listeners.StringFormatUtil;

import advancepayment.db.AdvancePaymentDao;
import advancepayment.db.AdvancePaymentDaoImpl;

import java.util.ArrayList;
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

import app.card.db.CardDao;
import app.card.db.CardDaoImpl;

import app.device.sync.DeviceInfoDao;

import page.cache.PageDao;
import page.cache.PageDaoImpl;

import app.report.listeners.ReportRepository;

import kotlin.jvm.internal.Intrinsics;

import expense.custommodule.db.CustomModuleDao;
import expense.custommodule.db.CustomModuleDao_Impl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Answers the abstract DAO accessors of ZExpenseRoomDatabase with one cached instance each, and
 * gives Room the schema it creates and checks.
 */
public final class ZExpenseRoomDatabase_Impl extends ZExpenseRoomDatabase {

    /**
     * Holds the instance behind reportDetailsDao(). It is declared as DeviceInfoDao but returned
     * as ReportRepository, so DeviceInfoDao must stay assignable to ReportRepository for this
     * class to compile. It is volatile so a thread on the accessor's unlocked fast path sees a
     * fully built object written by another thread.
     */
    public volatile DeviceInfoDao reportDetailsDao;
    /**
     * Holds the instance behind pageDetailsDao(), written once under the lock on this and read
     * without it.
     */
    public volatile PageDaoImpl pageDetailsDao;
    /**
     * Holds the instance behind advancePaymentDao(), written once under the lock on this and read
     * without it.
     */
    public volatile AdvancePaymentDaoImpl advancePaymentDao;
    /**
     * Holds the instance behind cardDao(), written once under the lock on this and read without
     * it.
     */
    public volatile CardDaoImpl cardDao;
    /**
     * Holds the instance behind customModuleDao(), written once under the lock on this and read
     * without it.
     */
    public volatile CustomModuleDao_Impl customModuleDao;


    /**
     * Tells Room which tables to watch, so that a write to any of the six listed tables can notify
     * observers of queries that read it.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is mapped to a shadow table and no view is mapped to
        // source tables, so only the six real tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // A table left off this list would not raise invalidation, and its observers would not
        // hear of writes. The names must match those created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "report_details", "page_details", "advance_payment_list", "card_list", "card_transactions", "custom_module_list");
    }

    /**
     * Builds the helper through which Room opens the file. The delegate decides how the schema is
     * created, dropped, checked and opened, and the configuration supplies the file name and the
     * helper factory.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 5 given to the delegate is the schema version that Room compares with the version
        // stored in the file to decide whether migration is needed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            // Room calls this for a new file. Each statement uses IF NOT EXISTS, so tables already
            // present are left alone with their rows. card_list and card_transactions are keyed by
            // an AUTOINCREMENT integer id, so cardId and transactionId are required but the schema
            // alone does not stop two rows from sharing one.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                ExpenseListAdapterHelper.execSql(_db, "CREATE TABLE IF NOT EXISTS `report_details` (`reportId` TEXT NOT NULL, `reportDetailsJson` TEXT, PRIMARY KEY(`reportId`))", "CREATE TABLE IF NOT EXISTS `page_details` (`entity` TEXT NOT NULL, `page` INTEGER, `perPage` TEXT, `hasMorePage` TEXT, PRIMARY KEY(`entity`))", "CREATE TABLE IF NOT EXISTS `advance_payment_list` (`advancePaymentId` TEXT NOT NULL, `createdTime` TEXT, `dateFormatted` TEXT, `date` TEXT, `tripNumber` TEXT, `referenceNumber` TEXT, `amountFormatted` TEXT, `amount` TEXT, `statusFormatted` TEXT, `status` TEXT, `advanceStatusFormatted` TEXT, `advanceStatus` TEXT, `reportName` TEXT, `approverZuid` TEXT, `approverName` TEXT, `userZuid` TEXT, `userName` TEXT, PRIMARY KEY(`advancePaymentId`))", "CREATE TABLE IF NOT EXISTS `card_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` TEXT NOT NULL, `cardName` TEXT, `lastFour` TEXT, `feedSource` TEXT, `sourceType` TEXT, `type` TEXT, `pendingTransactionsCount` TEXT, `unapprovedCount` TEXT, `unexpensedCount` TEXT, `accountSubType` TEXT, `isParentCard` INTEGER, `status` TEXT, `statusFormatted` TEXT, `bankName` TEXT, `serviceId` TEXT, `isFeedsSubscribed` INTEGER NOT NULL, `isFeedsActive` INTEGER NOT NULL, `owner` TEXT, `issuanceDetails` TEXT, `cardType` TEXT)");
                // The last two statements create room_master_table and store in it the same hash
                // later passed to RoomOpenHelper. On later opens Room compares the two, so
                // changing either one without the other makes Room reject the file.
                ExpenseListAdapterHelper.execSql(_db, "CREATE TABLE IF NOT EXISTS `card_transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionId` TEXT NOT NULL, `date` TEXT, `dateFormatted` TEXT, `merchantName` TEXT, `transactionDescription` TEXT, `accountSubType` TEXT, `transactionStatus` TEXT, `transactionStatusFormatted` TEXT, `statementStatus` TEXT, `statementStatusFormatted` TEXT, `expenseCategoryName` TEXT, `cardId` TEXT, `cardName` TEXT, `referenceNumber` TEXT, `expenseIds` TEXT, `status` TEXT, `statusFormatted` TEXT, `amount` TEXT, `fcyAmount` TEXT)", "CREATE TABLE IF NOT EXISTS `custom_module_list` (`moduleRecordId` TEXT NOT NULL, `moduleApiName` TEXT, `recordName` TEXT, `recordNameFormatted` TEXT, `status` TEXT, `statusFormatted` TEXT, `firstCustomField` TEXT, `secondCustomField` TEXT, `thirdCustomField` TEXT, `createdById` TEXT, PRIMARY KEY(`moduleRecordId`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4045a20800164e6882c8b01161348db0')");
            }

            // Removes all six tables and then tells each registered callback about the destructive
            // migration; the tables are not recreated here.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                ExpenseListAdapterHelper.execSql(_db, "DROP TABLE IF EXISTS `report_details`", "DROP TABLE IF EXISTS `page_details`", "DROP TABLE IF EXISTS `advance_payment_list`", "DROP TABLE IF EXISTS `card_list`");
                _db.execSQL("DROP TABLE IF EXISTS `card_transactions`");
                _db.execSQL("DROP TABLE IF EXISTS `custom_module_list`");
                // mCallbacks is read once into a local; a null list just means no callbacks were
                // registered, and the loop is skipped.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Only forwards the creation event to the registered callbacks, in list order; the
            // tables themselves come from createAllTables.
            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            // Runs on every open of the file, after any creation or migration.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Set before the tracker is initialised and before callbacks run, so anything they
                // trigger on this database object finds the opened handle instead of none.
                mDatabase = _db;
                // Prepares change tracking on this connection before user callbacks get the open
                // event.
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // Removes FTS sync triggers from the file before migration steps run.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table found in the file with the shape this code expects, in a fixed
            // order, and returns a failure for the first mismatch, so later tables are not
            // checked. Success comes only when all six tables match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the table's column count: 2 here, and 4, 17, 21, 20 and
                // 10 for the tables that follow.
                final HashMap<String, TableInfo.Column> _columnsReportDetails = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, declared type, not-null flag and primary-key
                // position. A position of 1 marks the first key column and 0 marks a column
                // outside the key, so reportId is a required one-column key, matching its CREATE
                // TABLE statement.
                _columnsReportDetails.put("reportId", new TableInfo.Column("reportId", "TEXT", true, 1, null, 1));
                _columnsReportDetails.put("reportDetailsJson", new TableInfo.Column("reportDetailsJson", "TEXT", false, 0, null, 1));
                // Empty sets state that the table has no foreign keys and no indices. A key or
                // index present in the file but not listed here fails the comparison.
                final HashSet _foreignKeysReportDetails = new HashSet(0);
                final HashSet _indicesReportDetails = new HashSet(0);
                final TableInfo _infoReportDetails = new TableInfo("report_details", _columnsReportDetails, _foreignKeysReportDetails, _indicesReportDetails);
                // Reads the live description of the table from the database, for comparison with
                // the expected one.
                final TableInfo _existingReportDetails = TableInfo.read(_db, "report_details");
                if (!_infoReportDetails.equals(_existingReportDetails)) {
                    // The failure message is built from both the expected and the found
                    // description, so a mismatch can be diagnosed from the message alone.
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("report_details(activities.report.ReportDetailsEntity).\n Expected:\n", _infoReportDetails, "\n Found:\n", _existingReportDetails));
                }
                final HashMap<String, TableInfo.Column> _columnsPageDetails = new HashMap<String, TableInfo.Column>(4);
                _columnsPageDetails.put("entity", new TableInfo.Column("entity", "TEXT", true, 1, null, 1));
                _columnsPageDetails.put("page", new TableInfo.Column("page", "INTEGER", false, 0, null, 1));
                _columnsPageDetails.put("perPage", new TableInfo.Column("perPage", "TEXT", false, 0, null, 1));
                _columnsPageDetails.put("hasMorePage", new TableInfo.Column("hasMorePage", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysPageDetails = new HashSet(0);
                final HashSet _indicesPageDetails = new HashSet(0);
                final TableInfo _infoPageDetails = new TableInfo("page_details", _columnsPageDetails, _foreignKeysPageDetails, _indicesPageDetails);
                final TableInfo _existingPageDetails = TableInfo.read(_db, "page_details");
                if (!_infoPageDetails.equals(_existingPageDetails)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("page_details(com.zoho.expense.expenseV2.common.model.PageDetails).\n Expected:\n", _infoPageDetails, "\n Found:\n", _existingPageDetails));
                }
                // advance_payment_list has 17 text columns, and only advancePaymentId is required,
                // as the single key column.
                final HashMap<String, TableInfo.Column> _columnsAdvancePaymentList = new HashMap<String, TableInfo.Column>(17);
                _columnsAdvancePaymentList.put("advancePaymentId", new TableInfo.Column("advancePaymentId", "TEXT", true, 1, null, 1));
                _columnsAdvancePaymentList.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("dateFormatted", new TableInfo.Column("dateFormatted", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("tripNumber", new TableInfo.Column("tripNumber", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("amountFormatted", new TableInfo.Column("amountFormatted", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("advanceStatusFormatted", new TableInfo.Column("advanceStatusFormatted", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("advanceStatus", new TableInfo.Column("advanceStatus", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("reportName", new TableInfo.Column("reportName", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("approverZuid", new TableInfo.Column("approverZuid", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("approverName", new TableInfo.Column("approverName", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("userZuid", new TableInfo.Column("userZuid", "TEXT", false, 0, null, 1));
                _columnsAdvancePaymentList.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysAdvancePaymentList = new HashSet(0);
                final HashSet _indicesAdvancePaymentList = new HashSet(0);
                final TableInfo _infoAdvancePaymentList = new TableInfo("advance_payment_list", _columnsAdvancePaymentList, _foreignKeysAdvancePaymentList, _indicesAdvancePaymentList);
                final TableInfo _existingAdvancePaymentList = TableInfo.read(_db, "advance_payment_list");
                if (!_infoAdvancePaymentList.equals(_existingAdvancePaymentList)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("advance_payment_list(com.zoho.expense.expenseV2.ui.advancePayment.model.AdvancePaymentListItem).\n Expected:\n", _infoAdvancePaymentList, "\n Found:\n", _existingAdvancePaymentList));
                }
                // card_list has 21 columns. Unlike the tables keyed by a text id, its key is the
                // integer id.
                final HashMap<String, TableInfo.Column> _columnsCardList = new HashMap<String, TableInfo.Column>(21);
                // id gets not-null true and key position 1, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL. cardId is not-null but has position 0, so it is outside
                // the key.
                _columnsCardList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCardList.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, null, 1));
                _columnsCardList.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, 1));
                _columnsCardList.put("lastFour", new TableInfo.Column("lastFour", "TEXT", false, 0, null, 1));
                _columnsCardList.put("feedSource", new TableInfo.Column("feedSource", "TEXT", false, 0, null, 1));
                _columnsCardList.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0, null, 1));
                _columnsCardList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsCardList.put("pendingTransactionsCount", new TableInfo.Column("pendingTransactionsCount", "TEXT", false, 0, null, 1));
                _columnsCardList.put("unapprovedCount", new TableInfo.Column("unapprovedCount", "TEXT", false, 0, null, 1));
                _columnsCardList.put("unexpensedCount", new TableInfo.Column("unexpensedCount", "TEXT", false, 0, null, 1));
                _columnsCardList.put("accountSubType", new TableInfo.Column("accountSubType", "TEXT", false, 0, null, 1));
                _columnsCardList.put("isParentCard", new TableInfo.Column("isParentCard", "INTEGER", false, 0, null, 1));
                _columnsCardList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsCardList.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                _columnsCardList.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, 1));
                _columnsCardList.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, 1));
                // Besides id, isFeedsSubscribed and isFeedsActive are the only not-null INTEGER
                // columns of card_list, so stored rows cannot leave them null, while isParentCard
                // may be null.
                _columnsCardList.put("isFeedsSubscribed", new TableInfo.Column("isFeedsSubscribed", "INTEGER", true, 0, null, 1));
                _columnsCardList.put("isFeedsActive", new TableInfo.Column("isFeedsActive", "INTEGER", true, 0, null, 1));
                _columnsCardList.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                _columnsCardList.put("issuanceDetails", new TableInfo.Column("issuanceDetails", "TEXT", false, 0, null, 1));
                _columnsCardList.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCardList = new HashSet(0);
                final HashSet _indicesCardList = new HashSet(0);
                final TableInfo _infoCardList = new TableInfo("card_list", _columnsCardList, _foreignKeysCardList, _indicesCardList);
                final TableInfo _existingCardList = TableInfo.read(_db, "card_list");
                if (!_infoCardList.equals(_existingCardList)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("card_list(com.zoho.expense.expenseV2.ui.card.model.CardListItemDetails).\n Expected:\n", _infoCardList, "\n Found:\n", _existingCardList));
                }
                // card_transactions mirrors card_list's keying: id is the key at position 1, and
                // transactionId is required but outside the key.
                final HashMap<String, TableInfo.Column> _columnsCardTransactions = new HashMap<String, TableInfo.Column>(20);
                _columnsCardTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCardTransactions.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 0, null, 1));
                _columnsCardTransactions.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("dateFormatted", new TableInfo.Column("dateFormatted", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("transactionDescription", new TableInfo.Column("transactionDescription", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("accountSubType", new TableInfo.Column("accountSubType", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("transactionStatus", new TableInfo.Column("transactionStatus", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("transactionStatusFormatted", new TableInfo.Column("transactionStatusFormatted", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("statementStatus", new TableInfo.Column("statementStatus", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("statementStatusFormatted", new TableInfo.Column("statementStatusFormatted", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("expenseCategoryName", new TableInfo.Column("expenseCategoryName", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("cardName", new TableInfo.Column("cardName", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("referenceNumber", new TableInfo.Column("referenceNumber", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("expenseIds", new TableInfo.Column("expenseIds", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                _columnsCardTransactions.put("fcyAmount", new TableInfo.Column("fcyAmount", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCardTransactions = new HashSet(0);
                final HashSet _indicesCardTransactions = new HashSet(0);
                final TableInfo _infoCardTransactions = new TableInfo("card_transactions", _columnsCardTransactions, _foreignKeysCardTransactions, _indicesCardTransactions);
                final TableInfo _existingCardTransactions = TableInfo.read(_db, "card_transactions");
                if (!_infoCardTransactions.equals(_existingCardTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("card_transactions(com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails).\n Expected:\n", _infoCardTransactions, "\n Found:\n", _existingCardTransactions));
                }
                // custom_module_list is keyed by the text column moduleRecordId, and its other
                // nine columns may be null.
                final HashMap<String, TableInfo.Column> _columnsCustomModuleList = new HashMap<String, TableInfo.Column>(10);
                _columnsCustomModuleList.put("moduleRecordId", new TableInfo.Column("moduleRecordId", "TEXT", true, 1, null, 1));
                _columnsCustomModuleList.put("moduleApiName", new TableInfo.Column("moduleApiName", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("recordName", new TableInfo.Column("recordName", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("recordNameFormatted", new TableInfo.Column("recordNameFormatted", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("statusFormatted", new TableInfo.Column("statusFormatted", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("firstCustomField", new TableInfo.Column("firstCustomField", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("secondCustomField", new TableInfo.Column("secondCustomField", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("thirdCustomField", new TableInfo.Column("thirdCustomField", "TEXT", false, 0, null, 1));
                _columnsCustomModuleList.put("createdById", new TableInfo.Column("createdById", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysCustomModuleList = new HashSet(0);
                final HashSet _indicesCustomModuleList = new HashSet(0);
                final TableInfo _infoCustomModuleList = new TableInfo("custom_module_list", _columnsCustomModuleList, _foreignKeysCustomModuleList, _indicesCustomModuleList);
                final TableInfo _existingCustomModuleList = TableInfo.read(_db, "custom_module_list");
                if (!_infoCustomModuleList.equals(_existingCustomModuleList)) {
                    return new RoomOpenHelper.ValidationResult(false, StringFormatUtil.concat("custom_module_list(com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem).\n Expected:\n", _infoCustomModuleList, "\n Found:\n", _existingCustomModuleList));
                }
                // Reached only when all six tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4045a20800164e6882c8b01161348db0", "375506e40413552ec73652b347427d4b");
        final Context _context = configuration.context;
        // Fails at once if the configuration carries no context, before the helper configuration
        // is built.
        Intrinsics.checkNotNullParameter(_context, "context");
        // The fourth argument turns off the no-backup directory, so the file lives under the given
        // name in the normal database location; no data loss is allowed on recovery.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
        // Delegates creation to the factory set in the configuration, so the kind of helper
        // returned depends on how the database was built.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);

        return _helper;
    }

    /**
     * Returns a new empty list whatever map is passed, so no automatic migrations are registered
     * for this schema.
     */
    @Override
    public final List getAutoMigrations(Map autoMigrationsMap) {
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    /**
     * Returns an empty set: no automatic-migration spec classes are required.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
        return _autoMigrationSpecs;
    }

    /**
     * Maps each DAO type to the converter classes it needs. Every list is empty, so none of the
     * five DAOs needs a type converter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ReportRepository is listed because reportDetailsDao() returns that type.
        _typeConvertersMap.put(ReportRepository.class, Collections.emptyList());
        _typeConvertersMap.put(PageDao.class, Collections.emptyList());
        _typeConvertersMap.put(AdvancePaymentDao.class, Collections.emptyList());
        _typeConvertersMap.put(CardDao.class, Collections.emptyList());
        _typeConvertersMap.put(CustomModuleDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Uses double-checked lazy creation. The unlocked check serves every call after the first. The
     * second check inside the lock makes sure that two threads racing on the first call still
     * share one instance.
     */
    @Override
    public final AdvancePaymentDao advancePaymentDao() {
        if (this.advancePaymentDao != null) {
            return this.advancePaymentDao;
        } else {
            synchronized(this) {
                if(this.advancePaymentDao == null) {
                    this.advancePaymentDao = new AdvancePaymentDaoImpl(this);
                }
                return this.advancePaymentDao;
            }
        }
    }

    /**
     * Uses the same lazy pattern as advancePaymentDao(). All five accessors lock on this, so the
     * first creation of one DAO briefly blocks the first creation of the others.
     */
    @Override
    public final CardDao cardDao() {
        if (this.cardDao != null) {
            return this.cardDao;
        } else {
            synchronized(this) {
                if(this.cardDao == null) {
                    this.cardDao = new CardDaoImpl(this);
                }
                return this.cardDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern; once built, the same CustomModuleDao_Impl is returned
     * on every call.
     */
    @Override
    public final CustomModuleDao customModuleDao() {
        if (customModuleDao != null) {
            return customModuleDao;
        } else {
            synchronized(this) {
                if(customModuleDao == null) {
                    customModuleDao = new CustomModuleDao_Impl(this);
                }
                return customModuleDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern; the cached object is a PageDaoImpl, handed out as
     * PageDao.
     */
    @Override
    public final PageDao pageDetailsDao() {
        if (this.pageDetailsDao != null) {
            return this.pageDetailsDao;
        } else {
            synchronized(this) {
                if(this.pageDetailsDao == null) {
                    this.pageDetailsDao = new PageDaoImpl(this);
                }
                return this.pageDetailsDao;
            }
        }
    }

    /**
     * Uses the same double-checked pattern, creating a DeviceInfoDao once and returning it as
     * ReportRepository.
     */
    @Override
    public final ReportRepository reportDetailsDao() {
        if (reportDetailsDao != null) {
            return reportDetailsDao;
        } else {
            synchronized(this) {
                if(reportDetailsDao == null) {
                    reportDetailsDao = new DeviceInfoDao(this);
                }
                return reportDetailsDao;
            }
        }
    }

    /** Empties every table of the schema in one transaction, then reclaims the space. */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database may open the file first, which runs the open-helper
        // callbacks above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the caller already holds a transaction, this one nests inside it. The
            // inTransaction check below handles that case.
            super.beginTransaction();
            // DELETE without WHERE empties each table but keeps it. SQLite keeps AUTOINCREMENT
            // counters in sqlite_sequence, so if card_list last handed out id 7, the next insert
            // after clearing still gets 8.
            for (String table : new String[]{"report_details", "page_details", "advance_payment_list", "card_list", "card_transactions", "custom_module_list"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            // This is reached only when all six deletes ran. An exception in any of them skips it,
            // and endTransaction then rolls back every delete.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction in finally, so it is closed whether the deletes succeeded or
            // failed.
            super.endTransaction();
            // When the file uses a write-ahead log, a full checkpoint copies logged changes back
            // into the main file before VACUUM. The returned cursor is closed at once because its
            // rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When this call was nested in a caller's
            // open transaction, the deletes wait for the outer commit and the file is not
            // compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
