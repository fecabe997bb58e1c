/*
 * Callbacks for the login sheet: cancel, US choice, China choice.
 */
package com.zoho.finance.onboarding;

public interface LoginBottomSheetListener {
    void onDismiss();

    void onUsLogin();

    void onChinaLogin();
}
