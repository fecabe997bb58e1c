/*
 * Implements TokenDao on the IAMOAuthTokens table. Both reads build a two-placeholder SELECT, map
 * each cursor row into an OAuthToken, and close the cursor and the statement in finally. Each
 * write runs database.b() and then c(), executes, calls p(), and calls l() in finally. If
 * execution throws, p() is skipped but l() still runs. The update and delete statements are
 * created once in the constructor, taken with acquire on each call and handed back with release,
 * so every call on one instance reuses them.
 */
package app.auth.storage;

import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.database.AppDatabase_Impl;

import app.data.dao.MultiEntityInsertAdapter;

import java.util.ArrayList;

import k7.p_2;
import k7.u_2;
import k7.y_2;

import o7.a_2;
import o7.b_2;

import app.card.db.CardAndTokenQuery;
import app.card.db.ClearTransactionsOrTokenQuery;
import app.card.db.DeleteTransactionOrLocationOrTokenQuery;

import r7.f_2;

public final class TokenDaoImpl implements TokenDao {

    /**
     * Every method goes through this instance, both for the b() call and for the write sequence.
     */
    public final AppDatabase_Impl database;
    public final MultiEntityInsertAdapter insertAdapter;
    /**
     * Used only by updateToken. The two delete statements below are used only by deleteByZuid and
     * deleteToken.
     */
    public final CardAndTokenQuery updateTokenStatement;
    public final ClearTransactionsOrTokenQuery deleteByZuidStatement;
    public final DeleteTransactionOrLocationOrTokenQuery deleteByZuidAndTypeStatement;

    public TokenDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        // Used only by insertToken, which calls its insert inside the write sequence.
        this.insertAdapter = new MultiEntityInsertAdapter(database, 1);
        // The delete adapter is constructed but not kept.
        new TokenDeleteAdapter(database);
        this.updateTokenStatement = new CardAndTokenQuery(database, 1);
        this.deleteByZuidStatement = new ClearTransactionsOrTokenQuery(database, 1);
        this.deleteByZuidAndTypeStatement = new DeleteTransactionOrLocationOrTokenQuery(database, 2);
    }

    @Override
    public ArrayList<OAuthToken> getTokens(String ZUID, String type) {
        // The count passed on the next line is 2, matching the two placeholders: ZUID at position
        // 1 and type at position 2.
        final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
        final u_2 _statement = u_2.a_2.a(2, _sql);
        // A null argument takes the i0 branch instead of q, and every position is still filled.
        if (ZUID == null) {
            _statement.i0(1);
        } else {
            _statement.q(1, ZUID);
        }
        if (type == null) {
            _statement.i0(2);
        } else {
            _statement.q(2, type);
        }
        p_2 database = this.database;
        database.b();
        final Cursor _cursor = b_2.b(database, _statement, false);
        try {
            // The five column indices are worked out once, before any row is read, and each row
            // then reads by index.
            final int _cursorIndexOfZUID = a_2.b(_cursor, "ZUID");
            final int _cursorIndexOfToken = a_2.b(_cursor, "token");
            final int _cursorIndexOfScopes = a_2.b(_cursor, "scopes");
            final int _cursorIndexOfExpiry = a_2.b(_cursor, "expiry");
            final int _cursorIndexOfType = a_2.b(_cursor, "type");
            // The list is sized to the row count up front. No matching rows gives an empty list,
            // never null.
            final ArrayList<OAuthToken> _result = new ArrayList<OAuthToken>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OAuthToken _item;
                _item = new OAuthToken();
                if (_cursor.isNull(_cursorIndexOfZUID)) {
                    _item.zuid = null;
                } else {
                    _item.zuid = _cursor.getString(_cursorIndexOfZUID);
                }
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _item.token = null;
                } else {
                    _item.token = _cursor.getString(_cursorIndexOfToken);
                }
                if (_cursor.isNull(_cursorIndexOfScopes)) {
                    _item.scopes = null;
                } else {
                    _item.scopes = _cursor.getString(_cursorIndexOfScopes);
                }
                // expiry is a primitive long, so unlike the string columns it has no null branch.
                _item.expiry = _cursor.getLong(_cursorIndexOfExpiry);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.type = null;
                } else {
                    _item.type = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement's l() call, and both run whether mapping
            // succeeds or throws.
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public OAuthToken getToken(String ZUID, String type) {
        final String _sql = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?";
        final u_2 _statement = u_2.a_2.a(2, _sql);
        if (ZUID == null) {
            _statement.i0(1);
        } else {
            _statement.q(1, ZUID);
        }
        _statement.q(2, type);
        p_2 database = this.database;
        database.b();
        final Cursor _cursor = b_2.b(database, _statement, false);
        try {
            final int _cursorIndexOfZUID = a_2.b(_cursor, "ZUID");
            final int _cursorIndexOfToken = a_2.b(_cursor, "token");
            final int _cursorIndexOfScopes = a_2.b(_cursor, "scopes");
            final int _cursorIndexOfExpiry = a_2.b(_cursor, "expiry");
            final int _cursorIndexOfType = a_2.b(_cursor, "type");
            final OAuthToken _result;
            // Only the first matching row is mapped and any further rows are ignored. When nothing
            // matches, the method returns null, so callers must check for it.
            if (_cursor.moveToFirst()) {
                _result = new OAuthToken();
                if (_cursor.isNull(_cursorIndexOfZUID)) {
                    _result.zuid = null;
                } else {
                    _result.zuid = _cursor.getString(_cursorIndexOfZUID);
                }
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _result.token = null;
                } else {
                    _result.token = _cursor.getString(_cursorIndexOfToken);
                }
                if (_cursor.isNull(_cursorIndexOfScopes)) {
                    _result.scopes = null;
                } else {
                    _result.scopes = _cursor.getString(_cursorIndexOfScopes);
                }
                _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.type = null;
                } else {
                    _result.type = _cursor.getString(_cursorIndexOfType);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }

    @Override
    public void updateToken(long expiry, String ZUID, String scope, String type, String token) {
        p_2 database = this.database;
        database.b();
        y_2 statement = this.updateTokenStatement;
        f_2 sqLiteStatement = statement.acquire();
        // Bind positions run token, scope, expiry, ZUID, type, which is not the parameter order. A
        // change to either order must keep the two matched.
        if (token == null) {
            sqLiteStatement.i0(1);
        } else {
            sqLiteStatement.q(1, token);
        }
        if (scope == null) {
            sqLiteStatement.i0(2);
        } else {
            sqLiteStatement.q(2, scope);
        }
        sqLiteStatement.F(3, expiry);
        if (ZUID == null) {
            sqLiteStatement.i0(4);
        } else {
            sqLiteStatement.q(4, ZUID);
        }
        if (type == null) {
            sqLiteStatement.i0(5);
        } else {
            sqLiteStatement.q(5, type);
        }
        // Binding happens before c(), so only execution and p() fall inside the try.
        database.c();
        try {
            sqLiteStatement.s();
            database.p();
        } finally {
            database.l();
            // Handing the statement back in finally keeps it reusable even after a failed
            // execution.
            statement.release(sqLiteStatement);
        }
    }

    @Override
    public void deleteByZuid(String ZUID) {
        p_2 database = this.database;
        database.b();
        y_2 statement = this.deleteByZuidStatement;
        f_2 sqLiteStatement = statement.acquire();
        // With a single bound position, this removes every token stored under the zuid, whatever
        // their type.
        if (ZUID == null) {
            sqLiteStatement.i0(1);
        } else {
            sqLiteStatement.q(1, ZUID);
        }
        database.c();
        try {
            sqLiteStatement.s();
            database.p();
        } finally {
            database.l();
            statement.release(sqLiteStatement);
        }
    }

    @Override
    public void deleteToken(String ZUID, String type) {
        p_2 database = this.database;
        database.b();
        y_2 statement = this.deleteByZuidAndTypeStatement;
        f_2 sqLiteStatement = statement.acquire();
        // ZUID fills position 1 and type fills position 2, so only tokens matching both values are
        // deleted.
        if (ZUID == null) {
            sqLiteStatement.i0(1);
        } else {
            sqLiteStatement.q(1, ZUID);
        }
        if (type == null) {
            sqLiteStatement.i0(2);
        } else {
            sqLiteStatement.q(2, type);
        }
        database.c();
        try {
            sqLiteStatement.s();
            database.p();
        } finally {
            database.l();
            statement.release(sqLiteStatement);
        }
    }

    @Override
    public void insertToken(OAuthToken token) {
        p_2 database = this.database;
        database.b();
        // There is no acquire or release here. The adapter's insert call sits between c() and p(),
        // and l() runs in finally.
        database.c();
        try {
            this.insertAdapter.insert(token);
            database.p();
        } finally {
            database.l();
        }
    }
}
