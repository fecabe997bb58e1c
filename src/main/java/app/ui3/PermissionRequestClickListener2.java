/*
 * Dialog button handler that launches the held permission request for the whole permissions array
 * each time it is clicked.
 */
package app.ui3;

import android.content.DialogInterface;
import androidx.activity.result.ActivityResultLauncher;

public final class PermissionRequestClickListener2 implements DialogInterface.OnClickListener {
    public final ActivityResultLauncher permissionLauncher;
    public final String[] permissions;

    public PermissionRequestClickListener2(ActivityResultLauncher permissionLauncher,
                                    String[] permissions) {
        this.permissionLauncher = permissionLauncher;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // The clicked button index is ignored, so the same request runs for any button this
        // listener is attached to.
        permissionLauncher.launch(permissions);
    }
}
