/*
 * Stores and reads rows of the IAMOAuthTokens table using SQL written out in this class. The
 * constructor builds four statement holders on the h it is given. Two of them, an
 * insert-or-replace and a delete by token, take their values from the fields of a TokenTable. The
 * other two, an update and a delete of everything for one ZUID, have their arguments bound on each
 * call. Each write runs in its own transaction, which is marked successful only after the
 * statement has run. The three reads each build a fresh query, copy every cursor row into a new
 * TokenTable and close the cursor in finally.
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

public final class TokenDao_Impl implements TokenDao {
  /**
   * Every statement and query runs against this one instance. The four holders below are created
   * once in the constructor and reused on every call.
   */
  public final h __db;

  public final c<TokenTable> __insertionAdapterOfTokenTable;

  public final b<TokenTable> __deletionAdapterOfTokenTable;

  public final l __preparedStmtOfUpdate;

  public final l __preparedStmtOfDeleteAllOf;

  /**
   * Only builds the statement holders; no SQL runs until one of the methods below is called.
   */
  public TokenDao_Impl(h database) {
    this.__db = database;
    // With INSERT OR REPLACE, a row that clashes with an existing key overwrites the old row
    // instead of failing. Which columns form that key is set by the table schema, not here.
    this.__insertionAdapterOfTokenTable = new c<TokenTable>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IAMOAuthTokens` (`ZUID`,`token`,`scopes`,`expiry`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, TokenTable value) {
        // Placeholders are numbered from 1 in column order: ZUID, token, scopes, expiry, type. A
        // null String binds SQL NULL, while expiry is a primitive long and always binds a number.
        if (value.ZUID == null) {
          ((e) stmt).f.bindNull(1);
        } else {
          ((e) stmt).f.bindString(1, value.ZUID);
        }
        if (value.token == null) {
          ((e) stmt).f.bindNull(2);
        } else {
          ((e) stmt).f.bindString(2, value.token);
        }
        if (value.scopes == null) {
          ((e) stmt).f.bindNull(3);
        } else {
          ((e) stmt).f.bindString(3, value.scopes);
        }
        ((e) stmt).f.bindLong(4, value.expiry);
        if (value.type == null) {
          ((e) stmt).f.bindNull(5);
        } else {
          ((e) stmt).f.bindString(5, value.type);
        }
      }
    };
    // Deletes by token value alone, so every row holding that token goes, whatever its ZUID or
    // type. A null token binds NULL, and because = NULL is never true in SQL, that deletes
    // nothing.
    this.__deletionAdapterOfTokenTable = new b<TokenTable>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
      }

      @Override
      public void bind(f_2 stmt, TokenTable value) {
        if (value.token == null) {
          ((e) stmt).f.bindNull(1);
        } else {
          ((e) stmt).f.bindString(1, value.token);
        }
      }
    };
    // Changes token, scopes and expiry together for the row matching ZUID and type. If no row
    // matches, none is created; only insert adds rows.
    this.__preparedStmtOfUpdate = new l(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE IAMOAuthTokens SET token = ?, scopes = ?, expiry = ? WHERE ZUID = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOf = new l(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IAMOAuthTokens WHERE ZUID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TokenTable token) {
    // setTransactionSuccessful sits after the insert, so if the insert throws, finally ends the
    // transaction without marking it successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTokenTable.insert(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only the token of the given object is bound; its ZUID, scopes, expiry and type play no part in
   * which rows are removed.
   */
  @Override
  public void delete(TokenTable token) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTokenTable.handle(token);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String zuid, String scopes, String type, String token, long expiry) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdate.acquire();
    // Binds follow the placeholder order in the SQL, not the order of the method's arguments:
    // token 1, scopes 2, expiry 3, zuid 4, type 5. Swapping two binds would, for example, write
    // the ZUID into the token column.
    if (token == null) {
      ((e) _stmt).f.bindNull(1);
    } else {
      ((e) _stmt).f.bindString(1, token);
    }
    if (scopes == null) {
      ((e) _stmt).f.bindNull(2);
    } else {
      ((e) _stmt).f.bindString(2, scopes);
    }
    ((e) _stmt).f.bindLong(3, expiry);
    if (zuid == null) {
      ((e) _stmt).f.bindNull(4);
    } else {
      ((e) _stmt).f.bindString(4, zuid);
    }
    // A null zuid or type binds NULL, and since = NULL never matches, the update then changes no
    // row.
    if (type == null) {
      ((e) _stmt).f.bindNull(5);
    } else {
      ((e) _stmt).f.bindString(5, type);
    }
    __db.beginTransaction();
    final r0.z.a.g.f_2 _executable = (r0.z.a.g.f_2) _stmt;
    try {
      _executable.d();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally after endTransaction, so the statement goes back to
      // __preparedStmtOfUpdate whether or not the update threw. It must not be used once this
      // method returns.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Removes every row for the ZUID, whatever its type, with one statement in one transaction.
   */
  @Override
  public void deleteAllOf(String zuid) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteAllOf.acquire();
    // A null zuid binds NULL, so the delete removes nothing at all rather than every row.
    if (zuid == null) {
      ((e) _stmt).f.bindNull(1);
    } else {
      ((e) _stmt).f.bindString(1, zuid);
    }
    __db.beginTransaction();
    final r0.z.a.g.f_2 _executable = (r0.z.a.g.f_2) _stmt;
    try {
      _executable.d();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOf.release(_stmt);
    }
  }

  @Override
  public List<TokenTable> getAll() {
    // No WHERE clause, so the whole table is read. The 0 passed with the SQL matches its zero ?
    // placeholders, just as 2 matches the two placeholders in get and getTokens.
    final String _sql = "SELECT * FROM IAMOAuthTokens";
    final j_2 _statement = j_2.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      // Each column position is found by its name once, before the loop, so the mapping does not
      // rely on the column order that SELECT * returns.
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfToken = k.a(_cursor, "token");
      final int _cursorIndexOfScopes = k.a(_cursor, "scopes");
      final int _cursorIndexOfExpiry = k.a(_cursor, "expiry");
      final int _cursorIndexOfType = k.a(_cursor, "type");
      // The list starts at the cursor's row count. An empty table gives an empty list, never null.
      final List<TokenTable> _result = new ArrayList<TokenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TokenTable _item;
        _item = new TokenTable();
        final String _tmpZUID;
        _tmpZUID = _cursor.getString(_cursorIndexOfZUID);
        _item.ZUID = _tmpZUID;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.token = _tmpToken;
        final String _tmpScopes;
        _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
        _item.scopes = _tmpScopes;
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        _item.expiry = _tmpExpiry;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.d();
    }
  }

  /**
   * Returns the first row that matches both ZUID and type, or null when none does. If several rows
   * match, the rest are ignored; getTokens runs the same query and returns all of them.
   */
  @Override
  public TokenTable get(String zuid, String type) {
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
    final j_2 _statement = j_2.a(_sql, 2);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfToken = k.a(_cursor, "token");
      final int _cursorIndexOfScopes = k.a(_cursor, "scopes");
      final int _cursorIndexOfExpiry = k.a(_cursor, "expiry");
      final int _cursorIndexOfType = k.a(_cursor, "type");
      final TokenTable _result;
      // moveToFirst is false for an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        _result = new TokenTable();
        final String _tmpZUID;
        _tmpZUID = _cursor.getString(_cursorIndexOfZUID);
        _result.ZUID = _tmpZUID;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.token = _tmpToken;
        final String _tmpScopes;
        _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
        _result.scopes = _tmpScopes;
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        _result.expiry = _tmpExpiry;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.type = _tmpType;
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
   * Same SQL and binds as get, but collects every matching row into a list, which is empty when
   * nothing matches. A null zuid or type matches nothing, because = NULL is never true.
   */
  @Override
  public List<TokenTable> getTokens(String zuid, String type) {
    final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
    final j_2 _statement = j_2.a(_sql, 2);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = r0.x.o.b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZUID = k.a(_cursor, "ZUID");
      final int _cursorIndexOfToken = k.a(_cursor, "token");
      final int _cursorIndexOfScopes = k.a(_cursor, "scopes");
      final int _cursorIndexOfExpiry = k.a(_cursor, "expiry");
      final int _cursorIndexOfType = k.a(_cursor, "type");
      final List<TokenTable> _result = new ArrayList<TokenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TokenTable _item;
        _item = new TokenTable();
        final String _tmpZUID;
        _tmpZUID = _cursor.getString(_cursorIndexOfZUID);
        _item.ZUID = _tmpZUID;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _item.token = _tmpToken;
        final String _tmpScopes;
        _tmpScopes = _cursor.getString(_cursorIndexOfScopes);
        _item.scopes = _tmpScopes;
        final long _tmpExpiry;
        _tmpExpiry = _cursor.getLong(_cursorIndexOfExpiry);
        _item.expiry = _tmpExpiry;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.type = _tmpType;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is finished with, both inside finally, so this
      // happens on the normal return and when mapping throws.
      _cursor.close();
      _statement.d();
    }
  }
}
