/*
 * Saves a settings switch's state as the boolean prefill_expense in the Settings screen's
 * UserPrefs preferences each time the switch changes.
 */
package app.listeners2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

public final class PrefillExpenseListener implements CompoundButton.OnCheckedChangeListener {
    public final Settings settings;

    public PrefillExpenseListener(Settings settings) {
        this.settings = settings;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int defaultValue = Settings.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.settings, "this$0");
        // Mode 0 is MODE_PRIVATE. The same UserPrefs file also holds store_receipt.
        SharedPreferences sharedPreferences = this.settings.getSharedPreferences("UserPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putBoolean("prefill_expense", isChecked);
        // apply() updates memory at once and writes to disk in the background, so the UI thread
        // does not wait.
        editor.apply();
    }
}
