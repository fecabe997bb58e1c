package com.zoho.expense.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the account_privacy_banner layout: the banner itself, shown until privacy consent is
 * given.
 */
public final class AccountPrivacyBannerBinding implements ViewBinding {
    public final ConstraintLayout root;

    private AccountPrivacyBannerBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AccountPrivacyBannerBinding bind(View rootView) {
        return new AccountPrivacyBannerBinding((ConstraintLayout) rootView);
    }
}
