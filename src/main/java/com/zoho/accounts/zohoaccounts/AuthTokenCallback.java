/*
 * Adapts a token callback into an HTTP header callback. A token result becomes a one-entry
 * Authorization header map, errors pass straight to the wrapped callback, and resets are ignored.
 */
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

public final class AuthTokenCallback extends BaseMenuHelper {

    public final IAMOAuth2SDKImpl sdk;

    public final AuthHeaderCallback callback;

    public AuthTokenCallback(IAMOAuth2SDKImpl sdk, AuthHeaderCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public final void onError(AccountsErrorCode accountsErrorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsErrorCode, "errorCode");
        this.callback.onFailure(accountsErrorCode);
    }

    @Override
    public final void onResult(TokenResponse tokenResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenResponse, "iamToken");
        String str = tokenResponse.token;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "iamToken.token");
        // Only guards against a null sdk; the header is built here, not by the SDK.
        this.sdk.getClass();
        HashMap hashMap = new HashMap();
        // The value is the fixed scheme prefix joined directly to the token; the prefix already
        // ends with the separating space.
        hashMap.put("Authorization", "Zoho-oauthtoken ".concat(str));
        this.callback.onSuccess(hashMap);
    }

    @Override
    public final void onReset() {
    }
}
