/*
 * Click handler for a confirmation dialog. It reports the captured key through onConfirm in one of
 * two argument slots, then closes the dialog by setting showDialog to false.
 */
package app.composables;

import app.kotlin.l_2;

import androidx.compose.runtime.MutableState;

public final class ConfirmAction implements kotlin.jvm.functions.Function0 {
    public final boolean isSingle;
    public final kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onConfirm;
    public final String key;
    public final MutableState<Boolean> showDialog;
    public ConfirmAction(boolean isSingle, kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onConfirm, String key, MutableState showDialog) {
        this.isSingle = isSingle;
        this.onConfirm = onConfirm;
        this.key = key;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function2<String, String, kotlin.Unit> onConfirm = this.onConfirm;
        String key = this.key;
        l_2.g(key, "$key");
        MutableState<Boolean> showDialog = this.showDialog;
        l_2.g(showDialog, "$showDialog");
        // isSingle picks the slot. For key "abc", true gives onConfirm("abc", "") and false gives
        // onConfirm("", "abc"); the other slot always gets an empty string.
        if (isSingle) {
            onConfirm.invoke(key, "");
        } else {
            onConfirm.invoke("", key);
        }
        showDialog.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
