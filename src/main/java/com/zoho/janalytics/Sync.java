/*
 * Registers an app-specific account and turns on automatic plus hourly syncing for the package's
 * content authority, or marks that account unsyncable again.
 */
package com.zoho.janalytics;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

class Sync {
    /**
     * Built from a string resource during class initialisation, so the Utils context must already
     * be available when Sync is first used.
     */
    private static final String authority = Utils.getStringResource("janal_config_appid") + ".janalyticsprovider";
    private static final String accountType = Utils.getStringResource("janal_config_appid") + ".janalytics"; //No i18n
    private static final String accountName = Utils.getSafeString() + " Data Sync";


    static void enableSync() {
        Account account = new Account(accountName, accountType);
        AccountManager accountManager = (AccountManager) Utils.getContext().getSystemService(Context.ACCOUNT_SERVICE);
        accountManager.addAccountExplicitly(account, null, null);
        ContentResolver.setIsSyncable(account, authority, 1);

        Bundle bundle = new Bundle();
        ContentResolver.setSyncAutomatically(account, authority, true);
        // The period is in seconds: 3600 means one periodic sync per hour, with an empty extras
        // bundle.
        ContentResolver.addPeriodicSync(account, authority, bundle, 3600);
    }

    static void disableSync() {
        Utils.logVersion("Sync Disabled.");
        if (ConfigLoaders.isConfigEnabled("janal_config_sync_adapter")) {
            Account account = new Account(accountName, accountType);
            ContentResolver.setIsSyncable(account, authority, 0);
        }
    }
}
