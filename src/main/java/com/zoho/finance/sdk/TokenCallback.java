/*
 * Reports an access-token fetch outcome: token, or message and code.
 */
package com.zoho.finance.sdk;

public interface TokenCallback {
    interface AccessTokenCallback {
        void onTokenFetchFailed(String errorMessage, int code);

        void onTokenFetchSuccess(String accessToken);
    }
}
