package permission

import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity

/** The document camera's camera permission: the camera screen opens with the permission's state. */
class PermissionCallback(private val activity: EdgeV2CameraActivity) : ExpenseFieldListener {
    override fun onPermissionResult(granted: Boolean) {
        activity.showCameraFragment(granted)
    }
}
