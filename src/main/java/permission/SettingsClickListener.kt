package permission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity

/** "Go to settings" of the permission dialog: opens the app's page in the system settings. */
class SettingsClickListener(private val activity: EdgeV2CameraActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
