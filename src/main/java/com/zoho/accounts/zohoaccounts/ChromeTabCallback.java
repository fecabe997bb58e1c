package com.zoho.accounts.zohoaccounts;

import a0.v0_2;

/**
 * Custom tab callback tied to the {@link ChromeTabActivity} that opened the tab.
 */
public final class ChromeTabCallback extends v0_2 {

    /**
     * The activity that opened the tab, held for the lifetime of this callback.
     */
    public final ChromeTabActivity activity;

    public ChromeTabCallback(ChromeTabActivity activity) {
        this.activity = activity;
    }

}
