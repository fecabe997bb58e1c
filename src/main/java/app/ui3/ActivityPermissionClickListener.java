/*
 * Dialog button handler that asks the system to grant the stored permissions for the stored
 * activity under the stored request code, without reading which button index n fired.
 */
package app.ui3;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class ActivityPermissionClickListener implements DialogInterface.OnClickListener
{
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public ActivityPermissionClickListener(final Activity activity, final String[] permissions, final int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Activity activity = this.activity;
        final String[] permissions = this.permissions;
        // The grant result comes back through the activity's onRequestPermissionsResult with this
        // requestCode, so the code has to match what that callback checks for.
        ActivityCompat.requestPermissions(activity, permissions, this.requestCode);
    }
}
