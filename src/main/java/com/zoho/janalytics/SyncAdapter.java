/*
 * Performs background sync runs: when an app context exists, no activity is counted as running and
 * syncing is allowed, it uploads all pending data.
 */
package com.zoho.janalytics;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.zoho.lifecycle.ForegroundTracker;

class SyncAdapter extends AbstractThreadedSyncAdapter {
    private AccountManager accountManager;

    SyncAdapter(Context context, boolean autoInitialize) {
        super(context, true);

        accountManager = AccountManager.get(context);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {

        if (Utils.getContext() != null && ForegroundTracker.activityCount <= 0 && Utils.isSyncAllowed()) {
            SyncManager.syncPendingData();
            // Sync is switched off after the upload attempt, so periodic runs stop until
            // enableSync is called again.
            Sync.disableSync();
        }
    }
}
