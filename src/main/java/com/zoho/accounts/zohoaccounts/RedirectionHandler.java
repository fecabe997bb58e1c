/*
 * Starts two account redirection flows for an AccountsSession. One opens the accounts server's
 * verify-prompt page in ChromeTabActivity with an inc_token; the other fetches a token for the
 * current user under the redirection activation key. Both read and write static AccountsSession
 * fields (addAccountCallback, currentUser, pendingUser, redirectTokenKey). openVerifyPrompt reads
 * the server URL from currentUser, so that user must already be set.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class RedirectionHandler {
    public final AccountsSession accounts;
    public final JSONObject json;

    public RedirectionHandler(AccountsSession accounts, JSONObject json){
        this.accounts = accounts;
        this.json = json;
    }

    public final void openVerifyPrompt(String incToken) {
        BaseMenuHelper listener = AccountsSession.addAccountCallback;
        AccountsSession accounts = this.accounts;
        AccountsSession.addAccountCallback = listener;
        // Copies the current user into pendingUser before the browser page opens.
        AccountsSession.pendingUser = AccountsSession.currentUser;
        UserData user = AccountsSession.currentUser;
        HashMap<String, String> data = new HashMap<>();
        data.put("inc_token", incToken);
        Uri uri = Uri.parse(user.accountsServerUrl + "/oauth/mobile/verify/prompt");
        String url = UrlBuilder.appendParams(uri, data).toString();
        Intent intent = new Intent(accounts.context, ChromeTabActivity.class);
        AccountsProvider.Companion.getInstance(accounts.context).setStatus(accounts.context, -1);
        intent.putExtra("com.zoho.accounts.url.state.parameter", false);
        intent.putExtra("com.zoho.accounts.url", url);
        intent.putExtra("com.zoho.accounts.color", AppConfig.instance.themeColor);
        // FLAG_ACTIVITY_NEW_TASK is set on every launch, which Android requires when the starting
        // context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!(accounts.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            accounts.context.startActivity(intent);
        } else {
            ((Activity) accounts.context).startActivity(intent);
        }

    }

    public final void startRedirectionActivation(){
        BaseMenuHelper listener = AccountsSession.addAccountCallback;
        // Throws NullPointerException straight away when no add-account callback is registered.
        Objects.requireNonNull(listener);
        AccountsSession.addAccountCallback = listener;

        AccountsSession.redirectTokenKey = "redirection_activate_token";

        InactiveTokenFetcher fetcher = new InactiveTokenFetcher(accounts);
        AuthTokenCallback callback = new AuthTokenCallback(accounts, fetcher);
        UserData user = AccountsSession.currentUser;
        // A user who exists but is signed out gets user_not_signed_in through the callback and no
        // fetch happens; a null user is still passed to fetchToken.
        if (user != null && !user.signedIn) {
            callback.onError(AccountsErrorCode.user_not_signed_in);
            return;
        }
        accounts.fetchToken(user, callback);
    }



}
