/*
 * Maps rows of the APPUSER table to and from UserTable objects, one column per field, and
 * implements the UserDao operations on them. The constructor builds four statement holders on one
 * shared database handle: an insert-or-replace and an update that bind every UserTable field by
 * position, and two fixed deletes. Writes run inside a begin, mark-successful, end sequence on
 * that handle. Reads bind their parameters, run a SELECT and copy each cursor row into a new
 * UserTable. Every method first calls assertNotSuspendingTransaction on the handle, and every
 * cursor and query statement is closed or finished in a finally block.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import q0.a.b.a.g.k;

import r0.x.b;
import r0.x.c;
import r0.x.h;
import r0.x.j_2;
import r0.x.l;
import r0.z.a.f_2;
import r0.z.a.g.e;

/**
 * Keeps no per-call state. The five fields are set once in the constructor and reused across
 * calls, so all methods share the same handle and statement holders.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Database handle given to the constructor. Every method checks it with
   * assertNotSuspendingTransaction, and the write methods open and end their transactions on it.
   */
  public final h __db;

  /**
   * Writes a whole UserTable with INSERT OR REPLACE, so a row that breaks a uniqueness constraint
   * of APPUSER replaces the clashing row instead of being rejected.
   */
  public final c<UserTable> __insertionAdapterOfUserTable;

  /**
   * Rewrites all nine columns of the row matched by ZUID. Because of UPDATE OR ABORT, a constraint
   * violation aborts the statement.
   */
  public final b<UserTable> __updateAdapterOfUserTable;

  /**
   * Deletes one row by ZUID. Its single parameter is bound afresh on each delete call.
   */
  public final l __preparedStmtOfDelete;

  /**
   * Deletes every row whose ONEAUTHLOGGEDIN column is 1. The query has no parameters.
   */
  public final l __preparedStmtOfDeleteSSOUser;

  /**
   * Each holder is given the same handle and defines its SQL in a createQuery override.
   */
  public UserDao_Impl(h db) {
    this.__db = db;
    this.__insertionAdapterOfUserTable = new c<UserTable>(db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow the column list in order, and bind below must fill
        // positions 1 to 9 in exactly that order. Adding a column means changing both the list and
        // the binding.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, UserTable value) {
        // A null text field is bound as SQL NULL, because a null string cannot be bound as text.
        // The fields at positions 4, 6 and 9 are passed straight to bindLong with no null branch.
        if (value.ZUID == null) {
          ((e) stmt).f.bindNull(1);
        } else {
          ((e) stmt).f.bindString(1, value.ZUID);
        }
        if (value.email == null) {
          ((e) stmt).f.bindNull(2);
        } else {
          ((e) stmt).f.bindString(2, value.email);
        }
        if (value.displayName == null) {
          ((e) stmt).f.bindNull(3);
        } else {
          ((e) stmt).f.bindString(3, value.displayName);
        }
        ((e) stmt).f.bindLong(4, value.isOneAuth);
        if (value.location == null) {
          ((e) stmt).f.bindNull(5);
        } else {
          ((e) stmt).f.bindString(5, value.location);
        }
        ((e) stmt).f.bindLong(6, value.enhancedVersion);
        if (value.currentScopes == null) {
          ((e) stmt).f.bindNull(7);
        } else {
          ((e) stmt).f.bindString(7, value.currentScopes);
        }
        if (value.baseUrl == null) {
          ((e) stmt).f.bindNull(8);
        } else {
          ((e) stmt).f.bindString(8, value.baseUrl);
        }
        ((e) stmt).f.bindLong(9, value.signedIn);
      }
    };
    this.__updateAdapterOfUserTable = new b<UserTable>(db) {
      @Override
      public String createQuery() {
        // There are ten placeholders: positions 1 to 9 are the SET values in column order, and
        // position 10 is the WHERE key.
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ? WHERE `ZUID` = ?";
      }

      @Override
      public void bind(f_2 stmt, UserTable value) {
        if (value.ZUID == null) {
          ((e) stmt).f.bindNull(1);
        } else {
          ((e) stmt).f.bindString(1, value.ZUID);
        }
        if (value.email == null) {
          ((e) stmt).f.bindNull(2);
        } else {
          ((e) stmt).f.bindString(2, value.email);
        }
        if (value.displayName == null) {
          ((e) stmt).f.bindNull(3);
        } else {
          ((e) stmt).f.bindString(3, value.displayName);
        }
        ((e) stmt).f.bindLong(4, value.isOneAuth);
        if (value.location == null) {
          ((e) stmt).f.bindNull(5);
        } else {
          ((e) stmt).f.bindString(5, value.location);
        }
        ((e) stmt).f.bindLong(6, value.enhancedVersion);
        if (value.currentScopes == null) {
          ((e) stmt).f.bindNull(7);
        } else {
          ((e) stmt).f.bindString(7, value.currentScopes);
        }
        if (value.baseUrl == null) {
          ((e) stmt).f.bindNull(8);
        } else {
          ((e) stmt).f.bindString(8, value.baseUrl);
        }
        ((e) stmt).f.bindLong(9, value.signedIn);
        // The WHERE key is the same value.ZUID bound at position 1. The row is found by its
        // current ZUID, and that ZUID is written back unchanged, so this update cannot change a
        // user's ZUID. If ZUID is null, the test ZUID = NULL matches no row and nothing is
        // updated.
        if (value.ZUID == null) {
          ((e) stmt).f.bindNull(10);
        } else {
          ((e) stmt).f.bindString(10, value.ZUID);
        }
      }
    };
    this.__preparedStmtOfDelete = new l(db) {
      @Override
      public String createQuery() {
        // The ? is filled from the argument of delete each time the statement is acquired.
        final String _query = "DELETE FROM APPUSER WHERE ZUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSSOUser = new l(db) {
      @Override
      public String createQuery() {
        // The value 1 is written into the query text, so this statement never needs binding.
        final String _query = "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one user inside its own transaction, using the INSERT OR REPLACE holder.
   */
  @Override
  public void insert(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTable.insert(user);
      // The transaction is marked successful only after the write returns. If the write throws,
      // this line is skipped, and endTransaction in the finally ends the transaction without the
      // success mark.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always ended, whether the write succeeded or
      // threw.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose ZUID equals user.ZUID, using the same begin, success, end sequence as
   * insert. A user with no stored row affects zero rows and changes nothing.
   */
  @Override
  public void update(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the user row with the given ZUID. A null ZUID is bound as SQL NULL, and since ZUID =
   * NULL is never true, no row is deleted.
   */
  @Override
  public void delete(final String ZUID) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released in the
    // finally after the transaction ends, so it is handed back even when the delete throws.
    final f_2 _stmt = __preparedStmtOfDelete.acquire();
    if (ZUID == null) {
      ((e) _stmt).f.bindNull(1);
    } else {
      ((e) _stmt).f.bindString(1, ZUID);
    }
    // Only the execution runs inside the transaction; binding has already happened above.
    __db.beginTransaction();
    try {
      ((r0.z.a.g.f_2) _stmt).d();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every row with ONEAUTHLOGGEDIN = 1 in one statement. Nothing is bound between acquire
   * and execution, because the query has no parameters.
   */
  @Override
  public void deleteSSOUser() {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteSSOUser.acquire();
    __db.beginTransaction();
    try {
      ((r0.z.a.g.f_2) _stmt).d();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSSOUser.release(_stmt);
    }
  }

  /**
   * Returns the row whose ZUID equals zuid, or null when there is none. A null zuid binds SQL
   * NULL, which matches no row, so that call also returns null.
   */
  @Override
  public UserTable find(final String zuid) {
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ?";
    final j_2 _statement = j_2.a(_sql, 1);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after the parameter is bound. The cursor it returns must be closed in
    // the finally below.
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      final UserTable _result;
      // Only the first row is copied; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new UserTable();
        _result.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _result.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _result.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
      } else {
        // An empty result gives null rather than an empty object, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor in finally releases it even when a column read throws.
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns every stored user as a new list and never returns null; an empty table gives an empty
   * list.
   */
  @Override
  public List<UserTable> getAll() {
    // DESC puts rows with ONEAUTHLOGGEDIN 1 ahead of rows with 0. For example, flags 0, 1, 0 come
    // back as 1, 0, 0. The query sets no order within each group.
    final String _sql = "SELECT * FROM APPUSER ORDER BY ONEAUTHLOGGEDIN DESC";
    final j_2 _statement = j_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      // The list is sized from the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once,
      // including the first. The loop stops when moveToNext returns false after the last row.
      while(_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        _item.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _item.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Uses the same row mapping as getAll but keeps only rows with ONEAUTHLOGGEDIN = 1. There is no
   * ORDER BY, so the order of the returned list is not specified.
   */
  @Override
  public List<UserTable> getAllSSOUser() {
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    final j_2 _statement = j_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        _item.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _item.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Runs the same filter as getAllSSOUser but returns only the first matching row, or null if none
   * match. When several rows are flagged, which one comes first is not fixed, because the query
   * has no ORDER BY.
   */
  @Override
  public UserTable getSSOUser() {
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    final j_2 _statement = j_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      final UserTable _result;
      // Reads at most one row, exactly as find does. The remaining flagged rows are left unread
      // and are released when the cursor closes.
      if(_cursor.moveToFirst()) {
        _result = new UserTable();
        _result.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _result.location = _cursor.getString(_cursorIndexOfLocation);
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _result.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _result.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Keeps only rows with SIGNED_IN = 1, ordered like getAll so rows with ONEAUTHLOGGEDIN = 1 come
   * first. Stored users with any other SIGNED_IN value are left out.
   */
  @Override
  public List<UserTable> getSignedInUsers() {
    final String _sql = "SELECT * FROM APPUSER WHERE SIGNED_IN = 1 ORDER BY ONEAUTHLOGGEDIN DESC";
    final j_2 _statement = j_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        _item.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _item.location = _cursor.getString(_cursorIndexOfLocation);
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _item.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns rows with ONEAUTHLOGGEDIN = 1 whose ZUID is not in notInZuid. The SQL is built on each
   * call because the number of parameters depends on the list size. A null list throws
   * NullPointerException at size().
   */
  @Override
  public List<UserTable> getSsoUsersExceptInAccountManager(final List<String> notInZuid) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND ZUID NOT IN (");
    final int _inputSize = notInZuid.size();
    // The argument count below uses the same _inputSize, so the statement is created with one
    // parameter slot per list element.
    r0.x.o.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") COLLATE NOCASE");
    final String _sql = _stringBuilder.toString();
    // For a list of three ZUIDs, _argCount is 3, and the loop binds them at positions 1, 2 and 3
    // in list order.
    final int _argCount = 0 + _inputSize;
    final j_2 _statement = j_2.a(_sql, _argCount);
    int _argIndex = 1;
    // A null element is bound as SQL NULL. In a NOT IN list, a NULL means the test is never true,
    // so a single null element makes the query return no rows.
    for (String _item : notInZuid) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs after all binding and before the query, as in the other read methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfEmail = k.a(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayName = k.a(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfIsOneAuth = k.a(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = k.a(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = k.a(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfCurrentScopes = k.a(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = k.a(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = k.a(_cursor, "SIGNED_IN");
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTable _item_1;
        _item_1 = new UserTable();
        _item_1.ZUID = _cursor.getString(_cursorIndexOfZUID);
        _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        _item_1.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        _item_1.isOneAuth = _cursor.getInt(_cursorIndexOfIsOneAuth);
        _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        _item_1.currentScopes = _cursor.getString(_cursorIndexOfCurrentScopes);
        _item_1.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item_1.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }
}
