/*
 * Sends a token fetch outcome for a fixed user and listener to AccountsSession.handleTokenResult.
 * Errors are wrapped in a TokenResponse, so successes and failures reach the same handler; onReset
 * does nothing.
 */
package com.zoho.accounts.zohoaccounts;

import helpers.TokenListener;

public final class TokenCallback extends BaseMenuHelper {
    public final AccountsSession accounts;
    public final UserData user;
    public final TokenListener callback;

    public TokenCallback(AccountsSession accounts, UserData user, TokenListener callback) {
        this.accounts = accounts;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onResult(TokenResponse result) {
        AccountsSession.handleTokenResult(accounts, user, result, callback);
    }

    @Override
    public final void onError(AccountsErrorCode error) {
        TokenResponse result = new TokenResponse(error);
        AccountsSession.handleTokenResult(accounts, user, result, callback);
    }
}
