/*
 * Passes the rooted-device dialog's result on to the add-account flow: approval launches
 * add-account with the stored context and listener, and rejection reports rooted_device to the
 * static IAMOAuth2SDK.addAccountCallback if one is set.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import session.RootCheckListener;

public final class RootedDeviceCallback implements RootCheckListener {

    public final IAMOAuth2SDK accounts;
    public final Context context;
    public final BaseMenuHelper listener;

    public RootedDeviceCallback(IAMOAuth2SDK accounts, Context context, BaseMenuHelper listener) {
        this.accounts = accounts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        accounts.launchAddAccount(context, listener);
    }

    @Override
    public final void onFailure() {
        AccountsListener callback = IAMOAuth2SDK.addAccountCallback;
        if (callback != null) {
            callback.onError(AccountsErrorCode.rooted_device);
        }
    }
}
