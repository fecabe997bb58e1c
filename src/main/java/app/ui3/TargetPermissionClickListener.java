package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;

import base.BaseFragment;
import androidx.core.app.ActivityCompat;

/**
 * Casts the fragment to Activity before requesting; this only succeeds if the concrete object is
 * also an Activity.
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
        ActivityCompat.requestPermissions((Activity) (Object) fragment, permissions, this.requestCode);
    }
}
