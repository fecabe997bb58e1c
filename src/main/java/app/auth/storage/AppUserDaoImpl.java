/*
 * Reads and writes rows of the APPUSER table as AppUser objects, all through one shared database
 * object passed to the constructor. Writes use helper objects built once in the constructor:
 * insert and insertUser pass the whole object to an adapter, while delete and
 * updateProfileUpdatedTime bind string parameters into a statement acquired from a query helper
 * and released afterward. Every write calls the database's b and c before the work, p only after
 * the work returns normally, and l in a finally block. Every read builds a RoomSQLiteQuery, opens
 * a cursor through DBUtil, copies the same 21 columns into AppUser fields a through u, and then
 * closes the cursor and calls the query's l in a finally block.
 */
package app.auth.storage;

import android.database.Cursor;

import app.listeners.StringBuilderUtil;

import com.zoho.accounts.zohoaccounts.database.AppDatabase_Impl;
import com.zoho.accounts.zohoaccounts.AppUser;

import java.util.ArrayList;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppUserDaoImpl implements AppUserDao {
    /**
     * Shared by every method here, and passed to each helper built in the constructor. Each public
     * method calls its b before doing any other database work.
     */
    public final AppDatabase_Impl database;

    /**
     * Used only by insert, which hands it the whole AppUser object.
     */
    public final AppUserInsertAdapter insertionAdapter;

    /**
     * Used only by insertUser, through its a method. The write path for insertUser therefore
     * depends on this adapter, not on insertionAdapter, whatever the method name suggests.
     */
    public final AppUserUpdateAdapter updateAdapter;

    /**
     * Supplies the statement used by delete. Each call acquires one statement and hands it back
     * through release in a finally block.
     */
    public final AppUserDeleteByZuidQuery deleteStatement;

    /**
     * Supplies the statement used by updateProfileUpdatedTime, under the same acquire and release
     * pairing as deleteStatement.
     */
    public final AppUserUpdateProfileTimeQuery updateStatement;


    /**
     * Every helper is constructed against the same database instance, so all statements and
     * adapters act on the database this object holds.
     */
    public AppUserDaoImpl(final AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new AppUserInsertAdapter(database);
        this.updateAdapter = new AppUserUpdateAdapter(database);
        this.deleteStatement = new AppUserDeleteByZuidQuery(database);
        // built against the database but not kept
        new AppUserDeleteOneAuthQuery(database);
        this.updateStatement = new AppUserUpdateProfileTimeQuery(database);
    }

    @Override
    public void insert(final AppUser user) {
        // b is called before c here and in every other write, so any reordering should keep that
        // sequence in all four write methods.
        this.database.b();
        this.database.c();
        try {
            // If this call throws, the p call below is skipped, but the finally block still runs
            // l.
            this.insertionAdapter.insert(user);
            // Reached only when the insert returns normally. The l call in the finally block runs
            // whether or not this line is reached.
            this.database.p();
        } finally {
            // Runs on both success and failure, so each c above is matched by exactly one l.
            this.database.l();
        }
    }

    @Override
    public void insertUser(final AppUser user) {
        // Same b, c, p, l sequence as insert. Only the adapter and its method differ.
        this.database.b();
        this.database.c();
        try {
            // Writes through the update adapter's a, not through insertionAdapter.
            this.updateAdapter.a(user);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    @Override
    public void delete(final String zuid) {
        this.database.b();
        // The statement is acquired before c is called and before the try block. An exception
        // while binding would therefore skip the release in the finally block below.
        final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // The single parameter sits at position 1. Statement parameters are numbered from 1, not
        // 0.
        int _argIndex = 1;
        // A null zuid is bound through i0 rather than q, so a null is never passed to q.
        if (zuid == null) {
            _stmt.i0(_argIndex);
        } else {
            _stmt.q(_argIndex, zuid);
        }
        this.database.c();
        try {
            // s runs the bound statement between c and p, just as the adapter calls do in the
            // insert methods.
            _stmt.s();
            this.database.p();
        } finally {
            this.database.l();
            // release runs after l, so the statement is handed back only after the database's
            // finishing call. This happens on both success and failure.
            this.deleteStatement.release(_stmt);
        }
    }

    @Override
    public void updateProfileUpdatedTime(final String zuid, final String timeStr) {
        // Parameters are bound in the order the statement expects, which is the reverse of the
        // Java argument order. For example, updateProfileUpdatedTime("42", "t") binds "t" at
        // position 1 and "42" at position 2. Swapping the arguments at a call site would write the
        // zuid into the time slot and match on the time string.
        this.database.b();
        final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
        int _argIndex = 1;
        // Position 1 takes timeStr, and a null is bound through i0.
        if (timeStr == null) {
            _stmt.i0(_argIndex);
        } else {
            _stmt.q(_argIndex, timeStr);
        }
        // The index is set directly to 2, not incremented, so each binding names its position
        // explicitly.
        _argIndex = 2;
        // Position 2 takes zuid, with the same null handling as timeStr.
        if (zuid == null) {
            _stmt.i0(_argIndex);
        } else {
            _stmt.q(_argIndex, zuid);
        }
        this.database.c();
        try {
            _stmt.s();
            this.database.p();
        } finally {
            this.database.l();
            // The statement goes back to updateStatement only after l, on both success and
            // failure.
            this.updateStatement.release(_stmt);
        }
    }

    @Override
    public ArrayList getAll() {
        // Only rows whose STATUS is 1 are returned. They are sorted with the highest value of the
        // ordering column first, so for values 1 and 0 the rows holding 1 come before those
        // holding 0.
        String _sql = "SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ";
        // The first argument is the parameter count, 0 here because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(0, _sql);
        this.database.b();
        // The cursor is opened outside the try block, so if opening fails there is no cursor to
        // close and the finally block is never entered.
        final Cursor _cursor = DBUtil.b(this.database, _statement, false);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on the table's column order. Every row reuses these indexes.
            final int _cursorIndexOfZuid = CursorUtil.b(_cursor, "ZUID");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "EMAIL");
            final int _cursorIndexOfDisplayName = CursorUtil.b(_cursor, "DISPLAYNAME");
            final int _cursorIndexOfOneAuthLoggedInFlag = CursorUtil.b(_cursor, "ONEAUTHLOGGEDIN");
            final int _cursorIndexOfLocation = CursorUtil.b(_cursor, "LOCATION");
            final int _cursorIndexOfEnhancedVersion = CursorUtil.b(_cursor, "ENHANCED_VERSION");
            final int _cursorIndexOfInfoUpdatedTime = CursorUtil.b(_cursor, "INFO_UPDATED_TIME");
            final int _cursorIndexOfCurrScopes = CursorUtil.b(_cursor, "CURR_SCOPES");
            final int _cursorIndexOfBaseUrl = CursorUtil.b(_cursor, "BASE_URL");
            final int _cursorIndexOfSignedIn = CursorUtil.b(_cursor, "SIGNED_IN");
            final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "STATUS");
            final int _cursorIndexOfAppLockStatus = CursorUtil.b(_cursor, "APP_LOCK_STATUS");
            final int _cursorIndexOfMfaWithBiometricConfigured = CursorUtil.b(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            final int _cursorIndexOfMfaSetupCompleted = CursorUtil.b(_cursor, "MFA_SETUP_COMPLETED");
            final int _cursorIndexOfLocale = CursorUtil.b(_cursor, "LOCALE");
            final int _cursorIndexOfGender = CursorUtil.b(_cursor, "GENDER");
            final int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "FIRST_NAME");
            final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "LAST_NAME");
            final int _cursorIndexOfTimeZone = CursorUtil.b(_cursor, "TIME_ZONE");
            final int _cursorIndexOfProfileUpdatedTime = CursorUtil.b(_cursor, "PROFILE_UPDATED_TIME");
            final int _cursorIndexOfLocationMeta = CursorUtil.b(_cursor, "LOCATION_META");
            // The list is sized from the row count up front. With no matching rows the method
            // returns an empty list, never null.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppUser _item = new AppUser();
                // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
                // field instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _item.a = null;
                } else {
                    _item.a = _cursor.getString(_cursorIndexOfZuid);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.b = null;
                } else {
                    _item.b = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _item.c = null;
                } else {
                    _item.c = _cursor.getString(_cursorIndexOfDisplayName);
                }
                // Integer columns such as this one are read with getInt directly, without an
                // isNull check, unlike the text columns.
                _item.d = _cursor.getInt(_cursorIndexOfOneAuthLoggedInFlag);
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _item.e = null;
                } else {
                    _item.e = _cursor.getString(_cursorIndexOfLocation);
                }
                // Like the column read into d, this integer column is copied without a null check.
                _item.f = _cursor.getInt(_cursorIndexOfEnhancedVersion);
                if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
                    _item.g = null;
                } else {
                    _item.g = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
                    _item.h = null;
                } else {
                    _item.h = _cursor.getString(_cursorIndexOfCurrScopes);
                }
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _item.i = null;
                } else {
                    _item.i = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                // Both SIGNED_IN and STATUS are copied as plain ints. STATUS is always 1 here
                // because of the WHERE clause.
                _item.j = _cursor.getInt(_cursorIndexOfSignedIn);
                _item.k = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
                    _item.l = null;
                } else {
                    _item.l = _cursor.getString(_cursorIndexOfAppLockStatus);
                }
                // Stored integers become booleans by a nonzero test: 0 gives false, while 1 or 2
                // give true.
                final int _tmp = _cursor.getInt(_cursorIndexOfMfaWithBiometricConfigured);
                _item.m = _tmp != 0;
                // Same nonzero test as the field above. A stored 0 maps to false and any other
                // value maps to true.
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfMfaSetupCompleted);
                _item.n = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.o = null;
                } else {
                    _item.o = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _item.p = null;
                } else {
                    _item.p = _cursor.getString(_cursorIndexOfGender);
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.q = null;
                } else {
                    _item.q = _cursor.getString(_cursorIndexOfFirstName);
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.r = null;
                } else {
                    _item.r = _cursor.getString(_cursorIndexOfLastName);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _item.s = null;
                } else {
                    _item.s = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
                    _item.t = null;
                } else {
                    _item.t = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
                    _item.u = null;
                } else {
                    _item.u = _cursor.getString(_cursorIndexOfLocationMeta);
                }
                // One new AppUser is added per row, in the order given by the ORDER BY clause.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query's l is called whether mapping finishes or throws,
            // including when the list is returned normally.
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public AppUser getUser(final String zuid) {
        // Matches one zuid among rows whose STATUS is 1. A row with that zuid but another STATUS
        // gives the same result as no row at all.
        String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1";
        // One parameter slot is declared to match the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(1, _sql);
        int _argIndex = 1;
        // A null zuid is bound through i0. In SQL, ZUID = NULL is never true, so a null argument
        // finds no row and the method returns null.
        if (zuid == null) {
            _statement.i0(_argIndex);
        } else {
            _statement.q(_argIndex, zuid);
        }
        this.database.b();
        // Unlike the writes, the reads call b but never c, p or l on the database.
        final Cursor _cursor = DBUtil.b(this.database, _statement, false);
        try {
            final int _cursorIndexOfZuid = CursorUtil.b(_cursor, "ZUID");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "EMAIL");
            final int _cursorIndexOfDisplayName = CursorUtil.b(_cursor, "DISPLAYNAME");
            final int _cursorIndexOfOneAuthLoggedInFlag = CursorUtil.b(_cursor, "ONEAUTHLOGGEDIN");
            final int _cursorIndexOfLocation = CursorUtil.b(_cursor, "LOCATION");
            final int _cursorIndexOfEnhancedVersion = CursorUtil.b(_cursor, "ENHANCED_VERSION");
            final int _cursorIndexOfInfoUpdatedTime = CursorUtil.b(_cursor, "INFO_UPDATED_TIME");
            final int _cursorIndexOfCurrScopes = CursorUtil.b(_cursor, "CURR_SCOPES");
            final int _cursorIndexOfBaseUrl = CursorUtil.b(_cursor, "BASE_URL");
            final int _cursorIndexOfSignedIn = CursorUtil.b(_cursor, "SIGNED_IN");
            final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "STATUS");
            final int _cursorIndexOfAppLockStatus = CursorUtil.b(_cursor, "APP_LOCK_STATUS");
            final int _cursorIndexOfMfaWithBiometricConfigured = CursorUtil.b(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            final int _cursorIndexOfMfaSetupCompleted = CursorUtil.b(_cursor, "MFA_SETUP_COMPLETED");
            final int _cursorIndexOfLocale = CursorUtil.b(_cursor, "LOCALE");
            final int _cursorIndexOfGender = CursorUtil.b(_cursor, "GENDER");
            final int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "FIRST_NAME");
            final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "LAST_NAME");
            final int _cursorIndexOfTimeZone = CursorUtil.b(_cursor, "TIME_ZONE");
            final int _cursorIndexOfProfileUpdatedTime = CursorUtil.b(_cursor, "PROFILE_UPDATED_TIME");
            final int _cursorIndexOfLocationMeta = CursorUtil.b(_cursor, "LOCATION_META");
            final AppUser _result;
            // Only the first row is read. If several rows matched, the rest would be ignored, and
            // the result would be whichever row the cursor yields first.
            if (_cursor.moveToFirst()) {
                _result = new AppUser();
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _result.a = null;
                } else {
                    _result.a = _cursor.getString(_cursorIndexOfZuid);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _result.b = null;
                } else {
                    _result.b = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _result.c = null;
                } else {
                    _result.c = _cursor.getString(_cursorIndexOfDisplayName);
                }
                // Integer columns are copied without null checks here, the same as in getAll.
                _result.d = _cursor.getInt(_cursorIndexOfOneAuthLoggedInFlag);
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _result.e = null;
                } else {
                    _result.e = _cursor.getString(_cursorIndexOfLocation);
                }
                _result.f = _cursor.getInt(_cursorIndexOfEnhancedVersion);
                if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
                    _result.g = null;
                } else {
                    _result.g = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
                    _result.h = null;
                } else {
                    _result.h = _cursor.getString(_cursorIndexOfCurrScopes);
                }
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _result.i = null;
                } else {
                    _result.i = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                _result.j = _cursor.getInt(_cursorIndexOfSignedIn);
                _result.k = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
                    _result.l = null;
                } else {
                    _result.l = _cursor.getString(_cursorIndexOfAppLockStatus);
                }
                // The same nonzero-to-boolean rule as in getAll applies, so a stored 5 becomes
                // true.
                final int _tmp = _cursor.getInt(_cursorIndexOfMfaWithBiometricConfigured);
                _result.m = _tmp != 0;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfMfaSetupCompleted);
                _result.n = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _result.o = null;
                } else {
                    _result.o = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _result.p = null;
                } else {
                    _result.p = _cursor.getString(_cursorIndexOfGender);
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _result.q = null;
                } else {
                    _result.q = _cursor.getString(_cursorIndexOfFirstName);
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _result.r = null;
                } else {
                    _result.r = _cursor.getString(_cursorIndexOfLastName);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _result.s = null;
                } else {
                    _result.s = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
                    _result.t = null;
                } else {
                    _result.t = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
                    _result.u = null;
                } else {
                    _result.u = _cursor.getString(_cursorIndexOfLocationMeta);
                }
            } else {
                // Null signals that no row matched, so callers must check for null before using
                // the result.
                _result = null;
            }
            // Returned only after the finally block has closed the cursor, which is safe because
            // every field has already been copied into the object.
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public ArrayList getUsersByZuids(final ArrayList zuids) {
        // Selects rows where the ordering column used in getAll is 1 and STATUS is 1, keeping only
        // those whose ZUID is not in the given list.
        final StringBuilder _stringBuilder = StringBuilderUtil.toStringBuilder("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (");
        // zuids must not be null, because size is called on it directly. Its size sets both the
        // number of placeholders and the number of bound arguments.
        final int _inputSize = zuids.size();
        // One placeholder is appended per element. With three zuids, for example, the list holds
        // three placeholders, bound at positions 1, 2 and 3 in the loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The collation follows the closing parenthesis of the placeholder list, so the bound
        // values are compared with NOCASE collation.
        _stringBuilder.append(") COLLATE NOCASE");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders. An empty list gives 0 placeholders
        // and 0 arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(_argCount, _sql);
        int _argIndex = 1;
        // Elements are cast to String. A non-String element would throw ClassCastException here,
        // before any cursor is opened.
        for (final String _item : (ArrayList<String>) zuids) {
            // A null element is bound through i0. Under SQL rules, a NULL inside a NOT IN list
            // makes the test unknown for every ZUID not otherwise listed, so no such rows are
            // returned.
            if (_item == null) {
                _statement.i0(_argIndex);
            } else {
                _statement.q(_argIndex, _item);
            }
            // The index advances once per element, so element k of the list fills position k plus
            // 1.
            _argIndex++;
        }
        this.database.b();
        // The query runs only after every element has been bound.
        final Cursor _cursor = DBUtil.b(this.database, _statement, false);
        try {
            final int _cursorIndexOfZuid = CursorUtil.b(_cursor, "ZUID");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "EMAIL");
            final int _cursorIndexOfDisplayName = CursorUtil.b(_cursor, "DISPLAYNAME");
            final int _cursorIndexOfOneAuthLoggedInFlag = CursorUtil.b(_cursor, "ONEAUTHLOGGEDIN");
            final int _cursorIndexOfLocation = CursorUtil.b(_cursor, "LOCATION");
            final int _cursorIndexOfEnhancedVersion = CursorUtil.b(_cursor, "ENHANCED_VERSION");
            final int _cursorIndexOfInfoUpdatedTime = CursorUtil.b(_cursor, "INFO_UPDATED_TIME");
            final int _cursorIndexOfCurrScopes = CursorUtil.b(_cursor, "CURR_SCOPES");
            final int _cursorIndexOfBaseUrl = CursorUtil.b(_cursor, "BASE_URL");
            final int _cursorIndexOfSignedIn = CursorUtil.b(_cursor, "SIGNED_IN");
            final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "STATUS");
            final int _cursorIndexOfAppLockStatus = CursorUtil.b(_cursor, "APP_LOCK_STATUS");
            final int _cursorIndexOfMfaWithBiometricConfigured = CursorUtil.b(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            final int _cursorIndexOfMfaSetupCompleted = CursorUtil.b(_cursor, "MFA_SETUP_COMPLETED");
            final int _cursorIndexOfLocale = CursorUtil.b(_cursor, "LOCALE");
            final int _cursorIndexOfGender = CursorUtil.b(_cursor, "GENDER");
            final int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "FIRST_NAME");
            final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "LAST_NAME");
            final int _cursorIndexOfTimeZone = CursorUtil.b(_cursor, "TIME_ZONE");
            final int _cursorIndexOfProfileUpdatedTime = CursorUtil.b(_cursor, "PROFILE_UPDATED_TIME");
            final int _cursorIndexOfLocationMeta = CursorUtil.b(_cursor, "LOCATION_META");
            // The result is never null. If every candidate ZUID is excluded, or no row qualifies,
            // the list is empty.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppUser _item_1 = new AppUser();
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _item_1.a = null;
                } else {
                    _item_1.a = _cursor.getString(_cursorIndexOfZuid);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item_1.b = null;
                } else {
                    _item_1.b = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _item_1.c = null;
                } else {
                    _item_1.c = _cursor.getString(_cursorIndexOfDisplayName);
                }
                // Integer columns are read without null checks, the same as in the other reads.
                _item_1.d = _cursor.getInt(_cursorIndexOfOneAuthLoggedInFlag);
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _item_1.e = null;
                } else {
                    _item_1.e = _cursor.getString(_cursorIndexOfLocation);
                }
                _item_1.f = _cursor.getInt(_cursorIndexOfEnhancedVersion);
                if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
                    _item_1.g = null;
                } else {
                    _item_1.g = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
                    _item_1.h = null;
                } else {
                    _item_1.h = _cursor.getString(_cursorIndexOfCurrScopes);
                }
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _item_1.i = null;
                } else {
                    _item_1.i = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                _item_1.j = _cursor.getInt(_cursorIndexOfSignedIn);
                _item_1.k = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
                    _item_1.l = null;
                } else {
                    _item_1.l = _cursor.getString(_cursorIndexOfAppLockStatus);
                }
                // A stored nonzero value maps to true, as in the other reads.
                final int _tmp = _cursor.getInt(_cursorIndexOfMfaWithBiometricConfigured);
                _item_1.m = _tmp != 0;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfMfaSetupCompleted);
                _item_1.n = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item_1.o = null;
                } else {
                    _item_1.o = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _item_1.p = null;
                } else {
                    _item_1.p = _cursor.getString(_cursorIndexOfGender);
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item_1.q = null;
                } else {
                    _item_1.q = _cursor.getString(_cursorIndexOfFirstName);
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item_1.r = null;
                } else {
                    _item_1.r = _cursor.getString(_cursorIndexOfLastName);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _item_1.s = null;
                } else {
                    _item_1.s = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
                    _item_1.t = null;
                } else {
                    _item_1.t = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
                    _item_1.u = null;
                } else {
                    _item_1.u = _cursor.getString(_cursorIndexOfLocationMeta);
                }
                // Rows are added in cursor order. The SQL has no ORDER BY, so that order is not
                // fixed by the query.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Cleanup mirrors the other reads: the cursor is closed and the query's l is called
            // even if mapping throws.
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public ArrayList getOneAuthLoggedInUsers() {
        // Unlike the other three reads, this query has no STATUS filter, so it returns rows with
        // any STATUS whose ordering column is 1. It has no ORDER BY either.
        String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
        // No placeholders, so the parameter count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a_2.a(0, _sql);
        this.database.b();
        // As in the other reads, the cursor is opened before the try block.
        final Cursor _cursor = DBUtil.b(this.database, _statement, false);
        try {
            final int _cursorIndexOfZuid = CursorUtil.b(_cursor, "ZUID");
            final int _cursorIndexOfEmail = CursorUtil.b(_cursor, "EMAIL");
            final int _cursorIndexOfDisplayName = CursorUtil.b(_cursor, "DISPLAYNAME");
            final int _cursorIndexOfOneAuthLoggedInFlag = CursorUtil.b(_cursor, "ONEAUTHLOGGEDIN");
            final int _cursorIndexOfLocation = CursorUtil.b(_cursor, "LOCATION");
            final int _cursorIndexOfEnhancedVersion = CursorUtil.b(_cursor, "ENHANCED_VERSION");
            final int _cursorIndexOfInfoUpdatedTime = CursorUtil.b(_cursor, "INFO_UPDATED_TIME");
            final int _cursorIndexOfCurrScopes = CursorUtil.b(_cursor, "CURR_SCOPES");
            final int _cursorIndexOfBaseUrl = CursorUtil.b(_cursor, "BASE_URL");
            final int _cursorIndexOfSignedIn = CursorUtil.b(_cursor, "SIGNED_IN");
            final int _cursorIndexOfStatus = CursorUtil.b(_cursor, "STATUS");
            final int _cursorIndexOfAppLockStatus = CursorUtil.b(_cursor, "APP_LOCK_STATUS");
            final int _cursorIndexOfMfaWithBiometricConfigured = CursorUtil.b(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            final int _cursorIndexOfMfaSetupCompleted = CursorUtil.b(_cursor, "MFA_SETUP_COMPLETED");
            final int _cursorIndexOfLocale = CursorUtil.b(_cursor, "LOCALE");
            final int _cursorIndexOfGender = CursorUtil.b(_cursor, "GENDER");
            final int _cursorIndexOfFirstName = CursorUtil.b(_cursor, "FIRST_NAME");
            final int _cursorIndexOfLastName = CursorUtil.b(_cursor, "LAST_NAME");
            final int _cursorIndexOfTimeZone = CursorUtil.b(_cursor, "TIME_ZONE");
            final int _cursorIndexOfProfileUpdatedTime = CursorUtil.b(_cursor, "PROFILE_UPDATED_TIME");
            final int _cursorIndexOfLocationMeta = CursorUtil.b(_cursor, "LOCATION_META");
            // Sized from the row count. No matches give an empty list.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppUser _item = new AppUser();
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _item.a = null;
                } else {
                    _item.a = _cursor.getString(_cursorIndexOfZuid);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.b = null;
                } else {
                    _item.b = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _item.c = null;
                } else {
                    _item.c = _cursor.getString(_cursorIndexOfDisplayName);
                }
                // Always 1 here because of the WHERE clause, copied as an int.
                _item.d = _cursor.getInt(_cursorIndexOfOneAuthLoggedInFlag);
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _item.e = null;
                } else {
                    _item.e = _cursor.getString(_cursorIndexOfLocation);
                }
                _item.f = _cursor.getInt(_cursorIndexOfEnhancedVersion);
                if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
                    _item.g = null;
                } else {
                    _item.g = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
                    _item.h = null;
                } else {
                    _item.h = _cursor.getString(_cursorIndexOfCurrScopes);
                }
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _item.i = null;
                } else {
                    _item.i = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                _item.j = _cursor.getInt(_cursorIndexOfSignedIn);
                // STATUS is not filtered in this query, so this field can hold any stored value.
                _item.k = _cursor.getInt(_cursorIndexOfStatus);
                if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
                    _item.l = null;
                } else {
                    _item.l = _cursor.getString(_cursorIndexOfAppLockStatus);
                }
                // The same nonzero-to-boolean rule as in the other reads.
                final int _tmp = _cursor.getInt(_cursorIndexOfMfaWithBiometricConfigured);
                _item.m = _tmp != 0;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfMfaSetupCompleted);
                _item.n = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.o = null;
                } else {
                    _item.o = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _item.p = null;
                } else {
                    _item.p = _cursor.getString(_cursorIndexOfGender);
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.q = null;
                } else {
                    _item.q = _cursor.getString(_cursorIndexOfFirstName);
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.r = null;
                } else {
                    _item.r = _cursor.getString(_cursorIndexOfLastName);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _item.s = null;
                } else {
                    _item.s = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
                    _item.t = null;
                } else {
                    _item.t = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
                    _item.u = null;
                } else {
                    _item.u = _cursor.getString(_cursorIndexOfLocationMeta);
                }
                // One AppUser is added per matching row, in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query's l is called on both the normal return and any
            // exception.
            _cursor.close();
            _statement.l();
        }
    }
}
