/*
 * Deletes IAMOAuthTokens rows whose token column equals the given OAuthToken's token. Bind reads
 * only that field, so the token's zuid, type and other fields play no part in which rows match.
 */
package app.auth.storage;

import k7.h_2;
import k7.p_2;

import r7.f_2;

public final class TokenDeleteAdapter extends h_2 {
    @Override
    public final void bind(f_2 _statement, Object o) {
        OAuthToken value = (OAuthToken) o;
        if (value.token == null) {
            _statement.i0(1);
        } else {
            _statement.q(1, value.token);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
    }

    public TokenDeleteAdapter(p_2 database) {
        super(database);
    }
}
