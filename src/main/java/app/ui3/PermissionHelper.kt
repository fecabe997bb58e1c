/*
 * Turns an integer permission type into a map of title, description, permission array and request
 * code, then either requests those permissions at once or shows a dialog whose proceed button
 * passes the same array and code to an activity or fragment click listener. Every request and
 * dialog path reads getPermissionConfig, so the four keys and their value types must match the
 * casts in the callers. Storage and camera grant checks stand apart from that map.
 */
package app.ui3

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.expense.R

/**
 * Centralized helper class to manage device permissions.
 * Contains logic for checking permissions and showing rational dialogs.
 */
object PermissionHelper {

    // Storage Permissions
    @JvmStatic
    fun hasStoragePermission(context: Context?): Boolean {
        // On Android 11 and above this is true whether or not the grant exists, so callers skip
        // the storage request there; context must be non-null or the !! throws.
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    fun hasCameraPermission(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Types outside 0 to 5 take the else branch and get the same config as type 0. Types 0 and 4
     * and any unknown type all use request code 1, so their results arrive under one code.
     */
    fun getPermissionConfig(context: Context?, type: Int): HashMap<String, Any?> {
        val config = HashMap<String, Any?>()
        // On Android 11+ the camera and storage request falls back to camera only
        val effectiveType = if (type == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            3
        } else {
            type
        }

        // Worked case: type 4 on Android 10 stays 4 and asks for CAMERA plus
        // WRITE_EXTERNAL_STORAGE with code 1; on Android 11 it becomes 3 and asks for CAMERA alone
        // with code 4.
        when (effectiveType) {
            0 -> {
                config["title"] = context!!.getString(R.string.storage_permission_title)
                config["description"] = context.getString(R.string.storage_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                config["request_code"] = 1
            }
            3 -> {
                config["title"] = context!!.getString(R.string.camera_permission_title)
                config["description"] = context.getString(R.string.camera_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.CAMERA)
                config["request_code"] = 4
            }
            1 -> {
                config["title"] = context!!.getString(R.string.contact_permission_title)
                config["description"] = context.getString(R.string.contact_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.READ_CONTACTS)
                config["request_code"] = 2
            }
            4 -> {
                config["title"] = context!!.getString(R.string.camera_storage_permission_title)
                config["description"] = context.getString(R.string.camera_storage_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                config["request_code"] = 1
            }
            2 -> {
                config["title"] = context!!.getString(R.string.location_permission_title)
                config["description"] = context.getString(R.string.location_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

                // On Android 12+ the location request also carries coarse location;
                // on Android 10 it adds background only; other versions ask for fine
                // location alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    config["permissions"] = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    config["permissions"] = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                }
                // Code 3 is set whichever of the three location arrays was chosen.
                config["request_code"] = 3
            }
            5 -> {
                config["title"] = context!!.getString(R.string.physical_activity_permission_title)
                config["description"] = context.getString(R.string.physical_activity_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
                config["request_code"] = 5
            }
            else -> {
                // Default fallback
                config["title"] = context!!.getString(R.string.storage_permission_title)
                config["description"] = context.getString(R.string.storage_permission_desc)
                config["permissions"] = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                config["request_code"] = 1
            }
        }
        return config
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun requestPermissions(type: Int, activity: Activity) {
        val config = getPermissionConfig(activity, type)
        // Every branch fills "permissions" and "request_code", so these casts hold for any type
        // value.
        val permissions = config["permissions"] as Array<String>
        val requestCode = config["request_code"] as Int
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** The report screen's name for requestPermissions (type 0 asks for storage). */
    @JvmStatic
    fun requestStoragePermission(type: Int, activity: Activity) = requestPermissions(type, activity)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showPermissionDialog(type: Int, activity: Activity) {
        val builder = AlertDialog.Builder(activity)

        // A null listener makes Cancel simply dismiss the dialog with no request.
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)

        val config = getPermissionConfig(activity, type)
        val title = config["title"] as String?
        val description = config["description"] as String?
        val permissions = config["permissions"] as Array<String>
        val requestCode = config["request_code"] as Int

        // The permission request happens only when the user presses proceed, through this listener
        // holding the activity, array and code.
        builder.setPositiveButton(R.string.proceed, ActivityPermissionClickListener(activity, permissions, requestCode))

        val alert = builder.create()
        // Title and message are set on the created dialog; both are read from the config, so they
        // match the permissions being asked for.
        alert.setMessage(description)
        alert.setTitle(title)
        alert.show()
    }

    /**
     * @param fragment Fragment which requested for permission
     * @param type type of permission requested
     */
    @Suppress("UNCHECKED_CAST")
    fun showFragmentPermissionDialog(fragment: Fragment, type: Int) {
        // The fragment must be attached: activity!! throws otherwise, and getPermissionConfig also
        // needs fragment.context to be non-null.
        val builder = AlertDialog.Builder(fragment.activity!!)
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)

        val config = getPermissionConfig(fragment.context, type)
        val title = config["title"] as String?
        val description = config["description"] as String?
        val permissions = config["permissions"] as Array<String>
        val requestCode = config["request_code"] as Int

        // This path differs from showPermissionDialog only in handing the fragment, not an
        // activity, to the proceed listener.
        val okClickListener = FragmentPermissionClickListener(fragment, permissions, requestCode)
        builder.setPositiveButton(R.string.proceed, okClickListener)

        val alert = builder.create()
        alert.setMessage(description)
        alert.setTitle(title)
        alert.show()
    }
}
