/*
 * Handles a tap on an account menu item in the account management screen. The tap shows a progress
 * bar. If the tapped user is the screen's current account, the activity result is set to RESULT_OK
 * with the current user and a SWITCHED flag. It then makes sure the shared TokenManager singleton,
 * its database and its token cache exist, and calls revokeUser for the tapped user. Whether that
 * succeeds or fails, the callback moves to the UI thread, refreshes the account list and hides the
 * progress bar.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ProgressBar;

import java.util.HashMap;

public final class ManageUserSwitchListener implements MenuItem.OnMenuItemClickListener {

    public final ManageActivity.AccountListArgs parent;
    public final ProgressBar progressBar;
    public final UserData userData;

    public ManageUserSwitchListener(ManageActivity.AccountListArgs accountListArgs, ProgressBar progressBar, UserData userData) {
        this.parent = accountListArgs;
        this.progressBar = progressBar;
        this.userData = userData;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // 0 is View.VISIBLE. Whichever runnable the callback posts hides it again (8, View.GONE).
        this.progressBar.setVisibility(0);
        UserData userData = this.userData;
        boolean equals = userData.userId.equals(this.parent.accountId);
        ManageActivity manageActivity = this.parent.activity;
        if (equals) {
            // The result intent carries AccountsSession.currentUser, not the tapped userData, and
            // is set before revokeUser is called.
            Intent intent = new Intent();
            AccountsProvider.getInstance(manageActivity.getApplicationContext());
            intent.putExtra("USER", AccountsSession.currentUser);
            intent.putExtra("SWITCHED", true);
            manageActivity.setResult(-1, intent);
        }
        // TokenManager's static fields are filled lazily. The instance and the cache are created
        // only when missing, while the database reference is reassigned on every tap.
        if (TokenManager.instance == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(manageActivity);
            TokenManager.instance = new TokenManager(manageActivity);
        }
        TokenManager.database = AccountDatabase.getInstance(manageActivity);
        if (TokenManager.tokenCache == null) {
            TokenManager.tokenCache = new HashMap();
        }
        TokenManager tokenManager = TokenManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(tokenManager);
        tokenManager.revokeUser(userData, new SwitchCallback(this));
        return true;
    }

    public final class SwitchCallback implements AccountsProvider.SignInListener {
        public final ManageUserSwitchListener listener;

        public SwitchCallback(ManageUserSwitchListener manageUserSwitchListener) {
            this.listener = manageUserSwitchListener;
        }

        @Override
        public final void onSucceeded() {
            // Views may only be touched on the UI thread, so the refresh is posted through
            // runOnUiThread instead of being run inside the callback.
            this.listener.parent.activity.runOnUiThread(new SwitchRefreshRunnable(this));
        }

        @Override
        public final void onFailed() {
            this.listener.parent.activity.runOnUiThread(new SwitchDoneRunnable(this));
        }

        /**
         * Does the same steps as SwitchRefreshRunnable, so both outcomes reload the account list
         * and hide the progress bar.
         */
        public final class SwitchDoneRunnable implements Runnable {
            public final SwitchCallback owner;

            public SwitchDoneRunnable(SwitchCallback switchCallback) {
                this.owner = switchCallback;
            }

            @Override
            public final void run() {
                SwitchCallback switchCallback = this.owner;
                ManageActivity manageActivity = switchCallback.listener.parent.activity;
                int i = ManageActivity.NO_RESULT_CODE;
                manageActivity.refreshAccounts();
                switchCallback.listener.progressBar.setVisibility(8);
            }
        }

        public final class SwitchRefreshRunnable implements Runnable {
            public final SwitchCallback owner;

            public SwitchRefreshRunnable(SwitchCallback switchCallback) {
                this.owner = switchCallback;
            }

            @Override
            public final void run() {
                SwitchCallback switchCallback = this.owner;
                ManageActivity manageActivity = switchCallback.listener.parent.activity;
                int i = ManageActivity.NO_RESULT_CODE;
                manageActivity.refreshAccounts();
                switchCallback.listener.progressBar.setVisibility(8);
            }
        }
    }

}
