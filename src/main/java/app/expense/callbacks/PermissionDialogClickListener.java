/*
 * Dialog button listener that, whichever button it is attached to, launches a multiple-permissions
 * request for the stored array through the given ActivityResultLauncher. The grant results come
 * back to that launcher's registered callback, not here.
 */
package app.expense.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final String[] permissions;

    public PermissionDialogClickListener(ActivityResultLauncher<String[]> permissionLauncher2, String[] strArr) {
        this.permissionLauncher = permissionLauncher2;
        this.permissions = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityResultLauncher<String[]> permissionLauncher2 = this.permissionLauncher;
        Intrinsics.checkNotNullParameter(permissionLauncher2, "$permissionLauncher");
        permissionLauncher2.launch(this.permissions);
    }
}
