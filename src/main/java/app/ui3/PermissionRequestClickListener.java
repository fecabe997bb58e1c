/*
 * Dialog button handler that has the stored BaseFragment request the stored permissions with the
 * stored request code, ignoring both the dialog and the button index.
 */
package app.ui3;

import android.content.DialogInterface;

import base.BaseFragment;

public final class PermissionRequestClickListener implements DialogInterface.OnClickListener
{
    public final BaseFragment fragment;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRequestClickListener(final BaseFragment fragment, final String[] permissions, final int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The permissions array is kept by reference from the constructor, so it is read as it
        // stands at click time.
        this.fragment.requestPermissions(this.permissions, this.requestCode);
    }
}
