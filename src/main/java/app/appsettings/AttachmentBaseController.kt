package app.appsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.ui3.PermissionHelper
import base.BaseFragment

/**
 * The base of the attachment controllers of a screen's fragment: the fragment and its context, and
 * how they start another screen or ask for a permission (through the fragment's registered
 * launcher when it has one, else by request code).
 */
open class AttachmentBaseController(@JvmField val fragment: BaseFragment) {

    @JvmField
    val context: Context = fragment.requireContext()

    val activity: FragmentActivity?
        get() = fragment.activity

    fun launchIntent(intent: Intent, requestCode: Int, launcher: ActivityResultLauncher<Intent>?) {
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /** Asks for the permissions of [type] (as `PermissionHelper` maps them: 3 the camera …). */
    @Suppress("UNCHECKED_CAST")
    fun launchPermissionRequest(type: Int, requestCode: Int, launcher: ActivityResultLauncher<Array<String>>?) {
        val permissions = PermissionHelper.getPermissionConfig(context, type)["permissions"] as Array<String>
        if (launcher != null) {
            launcher.launch(permissions)
        } else {
            fragment.requestPermissions(permissions, requestCode)
        }
    }

    fun requestPermission(type: Int, requestCode: Int, launcher: ActivityResultLauncher<Array<String>>?) =
        launchPermissionRequest(type, requestCode, launcher)

    fun startActivityForResult(intent: Intent, requestCode: Int?, options: Bundle?) {
        fragment.startActivityForResult(intent, requestCode ?: 0, options)
    }
}
