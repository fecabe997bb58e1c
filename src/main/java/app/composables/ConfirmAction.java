package app.composables;

import app.kotlin.l_2;

import y2.l1_2;

/**
 * Click handler that reports the chosen key and then closes the dialog.
 */
public final class ConfirmAction implements st.a_2 {
    public final boolean isSingle;
    public final st.p_2<String, String, kotlin.Unit> onConfirm;
    public final String key;
    public final l1_2<Boolean> showDialog;
    public ConfirmAction(boolean isSingle, st.p_2<String, String, kotlin.Unit> onConfirm, String key, l1_2 showDialog) {
        this.isSingle = isSingle;
        this.onConfirm = onConfirm;
        this.key = key;
        this.showDialog = showDialog;
    }

    @Override
    public final Object a() {
        st.p_2<String, String, kotlin.Unit> onConfirm = this.onConfirm;
        String key = this.key;
        l_2.g(key, "$key");
        l1_2<Boolean> showDialog = this.showDialog;
        l_2.g(showDialog, "$showDialog");
        // The key goes into the first argument for a single selection and the second otherwise;
        // the unused side gets an empty string.
        if (isSingle) {
            onConfirm.B(key, "");
        } else {
            onConfirm.B("", key);
        }
        // Runs after the callback, so the callback still sees the dialog as open.
        showDialog.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
