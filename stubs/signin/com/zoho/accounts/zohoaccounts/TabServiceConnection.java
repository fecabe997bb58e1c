// Sign-in SDK stand-in: the library's connection to a browser's custom tab service, which
// ChromeTabActivity binds (no file of the tree holds it; written from its callers).
package com.zoho.accounts.zohoaccounts;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class TabServiceConnection extends CustomTabsServiceConnection {

    private final CustomTabsConfig config;

    public TabServiceConnection(CustomTabsConfig config) {
        this.config = config;
    }

    /** The browser's tab service is up: the sign-in page opens in a tab; coming back to ChromeTabActivity closes it. */
    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        config.client = client;
        client.warmup(0L);
        config.activity.awaitingReturn = true;
        config.buildCustomTabIntent().launchUrl(config.activity, Uri.parse(config.url));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        config.client = null;
        config.session = null;
    }
}
