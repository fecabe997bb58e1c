package app.permission

import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity
import permission.ExpenseFieldListener

/** The document camera's gallery button once its storage permission is granted: the picker opens for images. */
class PermissionRequest(private val activity: EdgeV2CameraActivity) : ExpenseFieldListener {
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            activity.cameraFragment?.galleryLauncher?.launch("image/*")
        }
    }
}
