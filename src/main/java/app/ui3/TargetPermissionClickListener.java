/*
 * Keeps a BaseFragment, a permission array and a request code. Pressing any button of the dialog
 * passes the array and the code to the fragment's requestPermissions.
 */
package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;

import base.BaseFragment;
import androidx.core.app.ActivityCompat;

/**
 * Asks the fragment to request the permissions, so the result comes back to the fragment.
 */
public final class TargetPermissionClickListener implements DialogInterface.OnClickListener
{
    public final BaseFragment fragment;
    public final String[] permissions;
    public final int requestCode;

    public TargetPermissionClickListener(final BaseFragment fragment, final String[] permissions, final int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final BaseFragment fragment = this.fragment;
        final String[] permissions = this.permissions;
        // The same requestCode comes back with the result, which lets the fragment tell this
        // request apart from other permission requests it makes.
        fragment.requestPermissions(permissions, this.requestCode);
    }
}
