/*
 * Wraps a sign-in listener for one user and clears that user's token through TokenManager when
 * sign-in fails.
 */
package com.zoho.accounts.zohoaccounts;

public final class UserSignInCallback implements AccountsProvider.SignInListener{
    public final TokenManager parent;
    public final UserData user;
    public final AccountsProvider.SignInListener listener;

    public UserSignInCallback(TokenManager parent, UserData user, AccountsProvider.SignInListener listener) {
        this.parent = parent;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        if(listener != null) {
            parent.clearUserToken(user);
            listener.onFailure();
            return;
        }
        if(listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Clears the user's token first, then forwards onFailure; a null listener only skips the
     * forwarding, so the token is cleared either way.
     */
    @Override
    public final void onFailure() {
        parent.clearUserToken(user);
        if(listener != null) {
            listener.onFailure();
        }
    }
}
