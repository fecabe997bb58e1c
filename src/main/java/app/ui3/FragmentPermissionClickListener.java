/*
 * Dialog button handler that has the stored androidx Fragment request the stored permissions under
 * the stored request code, without reading which button fired.
 */
package app.ui3;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FragmentPermissionClickListener implements DialogInterface.OnClickListener
{
    public final Fragment fragment;
    public final String[] permissions;
    public final int requestCode;

    public FragmentPermissionClickListener(final Fragment fragment, final String[] permissions, final int requestCode) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Fragment fragment = this.fragment;
        final String[] permissions = this.permissions;
        // Asking through the fragment sends the result to that fragment's
        // onRequestPermissionsResult rather than the activity's, so requestCode has to match what
        // that handler checks.
        fragment.requestPermissions(permissions, this.requestCode);
    }
}
