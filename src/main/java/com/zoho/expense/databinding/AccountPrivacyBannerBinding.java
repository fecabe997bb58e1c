package com.zoho.expense.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the account_privacy_banner layout: the banner itself, shown until privacy consent is
 * given.
 */
public final class AccountPrivacyBannerBinding implements ViewBinding {
    public final LinearLayout root;

    private AccountPrivacyBannerBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AccountPrivacyBannerBinding bind(View rootView) {
        return new AccountPrivacyBannerBinding((LinearLayout) rootView);
    }
}
