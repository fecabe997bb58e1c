package com.zoho.accounts.zohoaccounts;

/**
 * Response listener of a token revoke request: it holds the sign-in callback the request reports
 * to.
 */
public final class RevokeTokenListener {
    public final Object callback;

    public RevokeTokenListener(UserSignInCallback callback) {
        this.callback = callback;
    }
}
