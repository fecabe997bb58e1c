/*
 * Writes the checkbox's new state straight into HIDE_FROM_RECENTS on every change, including
 * programmatic setChecked calls that change the state.
 */
package com.zoho.applock;

import android.widget.CompoundButton;

import app.lock.PasscodePrefs;

public final class HideRecentsListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PasscodePrefs.putBoolean("HIDE_FROM_RECENTS", z);
    }
}
