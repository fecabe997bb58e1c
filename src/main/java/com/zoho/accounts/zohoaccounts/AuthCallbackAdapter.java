/*
 * Both events read the static tokenCallback at call time and do nothing when it is null.
 */
package com.zoho.accounts.zohoaccounts;

import app.token.TokenListener;

/**
 * Forwards token listener events to the SDK's registered callback.
 */
public final class AuthCallbackAdapter implements TokenListener {
    @Override
    public final void onError(TokenResponse error) {
        BaseMenuHelper baseMenuHelper = IAMOAuth2SDKImpl.tokenCallback;
        if (baseMenuHelper != null) {
            // Only the error code is forwarded; the rest of the TokenResponse is not passed on.
            baseMenuHelper.onError(error.errorCode);
        }
    }

    @Override
    public final void onCloseAccount() {
        BaseMenuHelper baseMenuHelper = IAMOAuth2SDKImpl.tokenCallback;
        if (baseMenuHelper != null) {
            // Account closure is sent to onResult, not onError, as a new response carrying
            // close_account.
            baseMenuHelper.onResult(new TokenResponse(com.zoho.accounts.zohoaccounts.AccountsErrorCode.close_account));
        }
    }
}
