package com.zoho.accounts.zohoaccounts;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Custom tab callback tied to the {@link ChromeTabActivity} that opened the tab.
 */
public final class ChromeTabCallback extends CustomTabsCallback {

    /**
     * The activity that opened the tab, held for the lifetime of this callback.
     */
    public final ChromeTabActivity activity;

    public ChromeTabCallback(ChromeTabActivity activity) {
        this.activity = activity;
    }

}
