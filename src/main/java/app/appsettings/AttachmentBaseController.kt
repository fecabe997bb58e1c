package app.appsettings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ui3.PermissionHelper
import base.BaseFragment
import com.zoho.expense.R

/**
 * The base of the attachment controllers of a screen's fragment: the fragment and its context, and
 * how they start another screen or ask for a permission (through the fragment's registered
 * launcher when it has one, else by request code).
 */
open class AttachmentBaseController(@JvmField var fragment: BaseFragment) {

    @JvmField
    val context: Context = fragment.requireContext()

    val activity: FragmentActivity?
        get() = fragment.activity

    val fragmentActivity: FragmentActivity?
        get() = fragment.activity

    fun getHostActivity(): FragmentActivity? = fragment.activity

    /** A refused permission the picker needs: [messageRes] says so and offers the app's settings page. */
    fun requestPermission(activity: FragmentActivity?, messageRes: Int, requestCode: Int, launcher: ActivityResultLauncher<Intent>?) =
        showPermissionDeniedAlert(activity, messageRes, requestCode, launcher)

    /**
     * Tells that a permission was refused and offers the app's settings page, where it can be
     * granted (opened through [launcher] when the screen has one, else by [requestCode]).
     */
    fun showPermissionDeniedAlert(activity: FragmentActivity?, messageRes: Int, requestCode: Int?, launcher: ActivityResultLauncher<Intent>?) {
        if (activity == null) return
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .setPositiveButton(R.string.go_to_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                launchIntent(intent, requestCode ?: 0, launcher)
            }
            .show()
    }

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
