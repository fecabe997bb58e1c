/*
 * On click, opens the activity's file picker and then cancels the given dialog;
 * checkNotNullParameter throws if either reference is null.
 */
package ui.user.listeners;

import activities.user.CreateUserActivity;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final CreateUserActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(CreateUserActivity createUserActivity, Dialog dialog) {
        this.activity = createUserActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        createUserActivity.openFilePicker();
        // cancel, unlike dismiss, also runs the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
