/*
 * Requests a token for an inactive session. addHeaders adds an X-Client-Id header when the current
 * user sends a client id, builds the inactive-token URL from that user's accounts base URL, and
 * posts a form body with new_verify set to true. On the main thread the post is handed to
 * ActivateTokenCoroutine together with the session, URL, body and headers. Off the main thread it
 * runs synchronously and its result goes to handleInactiveTokenResponse. onError only forwards the
 * error code to the shared token callback.
 */
package com.zoho.accounts.zohoaccounts;

import android.net.Uri;

import java.util.HashMap;

import activities.WrapperFactory;

import network2.IamApiClient;
import network2.ResultHolder;

public final class InactiveTokenFetcher implements RecordListBinding {
    public final AccountsSession sdk;

    public InactiveTokenFetcher(AccountsSession accountsSession) {
        this.sdk = accountsSession;
    }

    @Override // com.zoho.accounts.zohoaccounts.RecordListBinding
    public final void addHeaders(HashMap hashMap) {
        HashMap bodyParams = WrapperFactory.hashMapOf("new_verify", "true");
        AccountsSession accountsSession = this.sdk;
        // currentUser is static on AccountsSession, so this reads shared session state rather than
        // anything held by sdk. It must be non-null by the time the URL is built below, or the
        // null check throws.
        UserData currentUser = AccountsSession.currentUser;
        if (currentUser != null && currentUser.sendsClientId) {
            String str = AppConfig.instance.cid;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getInstance().cid");
            hashMap.put("X-Client-Id", str);
        }
        UserData userData = AccountsSession.currentUser;
        kotlin.jvm.internal.Intrinsics.checkNotNull(userData);
        HashMap hashMap2 = new HashMap();
        ResultHolder resultHolder = null;
        hashMap2.put("handshakeId", null);
        String uri = IamUrls.appendQueryParams(Uri.parse(userData.accountsBaseUrl + "/oauth/v2/internal/inactive/token"), hashMap2).toString();
        boolean isMainThread = DeviceSecurityUtils.isMainThread();
        if (isMainThread) {
            // Network work must not run on the main thread, so it is handed to a coroutine
            du.h1_2 scope = du.h1_2.r;
            ku.c_2 dispatcher = du.v0_2.a;
            du.e_2.d(scope, ku.b_2.t, null, new ActivateTokenCoroutine(accountsSession, uri, bodyParams, hashMap, null), 2);
            return;
        }
        IamApiClient companion = IamApiClient.Companion.getInstance(accountsSession.context);
        // When no IamApiClient instance is available, handleInactiveTokenResponse receives null
        // instead of a response.
        accountsSession.handleInactiveTokenResponse(companion != null ? companion.postForm(uri, bodyParams, hashMap) : resultHolder);
    }

    @Override // com.zoho.accounts.zohoaccounts.RecordListBinding
    public final void onError(AccountsErrorCode accountsErrorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsErrorCode, "errorCode");
        BaseMenuHelper baseMenuHelper = AccountsSession.tokenCallback;
        // With no token callback registered, the error is dropped.
        if (baseMenuHelper != null) {
            baseMenuHelper.onError(accountsErrorCode);
        }
    }
}
