package com.zoho.zanalytics;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.zoho.zanalytics.corePackage.AppFlags;

class SyncAdapter extends AbstractThreadedSyncAdapter {

    private AccountManager accountManager;

    /**
     * Set up the sync adapter
     */
    SyncAdapter(Context context, boolean autoInitialize) {
	// The autoInitialize argument is ignored; true is always passed.
	super(context, true);
	accountManager = AccountManager.get(context);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
	    // If SDK already initialised, check for app flags and do Sync at the end
	    if (Utils.getApplication() != null && AppFlags.blockCount <= 0 && Utils.isSyncEnabled()) {
		SyncManager.sync();
		Sync.start();
	}
    }
}
