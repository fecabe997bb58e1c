/*
 * Handles the outcome of verifying an account from the chooser list; only errors lead to any
 * action, and they go to the sheet's listener before the sheet is closed.
 */
package com.zoho.accounts.zohoaccounts;

public final class AccountChooserCallback extends BaseMenuHelper {
    public final AccountChooserAdapter adapter;

    public AccountChooserCallback(AccountChooserAdapter accountChooserAdapter) {
        this.adapter = accountChooserAdapter;
    }

    @Override
    public final void onError(AccountsErrorCode accountsErrorCode) {
        AccountChooserSheet.AccountListener accountListener = adapter.listener;
        accountListener.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountsErrorCode, "errorCode");
        // The error reaches the sheet's own listener first, so the caller hears it before dismiss
        // runs the sheet's onDismiss.
        AccountChooserSheet sheet = accountListener.sheet;
        BaseMenuHelper baseMenuHelper = sheet.listener;
        if (baseMenuHelper != null) {
            baseMenuHelper.onError(accountsErrorCode);
        }
        sheet.dismiss();
    }

    @Override
    public final void onResult(TokenResponse tokenResponse) {
    }

    @Override
    public final void onReset() {
    }
}
