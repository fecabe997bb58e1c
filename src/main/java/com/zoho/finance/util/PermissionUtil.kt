/*
 * Checks runtime permission state and shows rationale dialogs whose positive button starts the
 * Android permission request. Each check method compares ContextCompat.checkSelfPermission for one
 * permission against PERMISSION_GRANTED. The three dialog methods share getPermissionDetails,
 * which turns a permission ID into a title, a description, a permission array and a request code.
 * These are held in a map keyed by ZFStringConstants, and each dialog reads the four entries back
 * with casts. The request is made through the activity or the fragment, so the result reaches that
 * component's own permission-result callback with the request code from the map or the caller.
 */
package com.zoho.finance.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zoho.finance.R
import com.zoho.finance.constants.ZFStringConstants

object PermissionUtil {

    /**
     * Request codes sent with the permission request. They are not the IDs passed to the dialog
     * methods, which run 0 to 4: ID 0 maps to code 1, ID 3 to code 4, and the camera-plus-storage
     * ID 4 reuses code 1.
     */
    const val REQ_STORAGE_PER = 1
    const val REQ_CONTACT_PER = 2
    const val REQ_LOCATION_PER = 3
    const val REQ_CAMERA_PER = 4

    /**
     * The !! means a null context throws NullPointerException before any check. The same holds for
     * the other check methods.
     */
    fun isWriteStoragePermissionGranted(context: Context?): Boolean{
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true when write storage is already granted, or when the device runs Android 10 (Q)
     * or later whatever the grant state. It is false only below Q with the permission not granted.
     */
    fun isWriteStoragePermissionNeeded(context: Context?) : Boolean{
        return (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    }

    fun isReadContactPermissionGranted(context: Context?): Boolean{
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationPermissionGranted(context: Context?): Boolean{
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun isCameraPermissionGranted(context: Context?): Boolean{
        return ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * mInstance must be an AppCompatActivity or a Fragment. Any other type fails the Fragment cast
     * with ClassCastException, and a Fragment with no context fails the !!.
     */
    fun showCommonPermissionAlert(permissionID: Int, mInstance: Any, requestCode: Int? = null){
        val context : Context
        if(mInstance is AppCompatActivity){
             context = mInstance;
        } else{
            context = (mInstance as Fragment).context!!
        }

        val builder = AlertDialog.Builder(context)
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)

        val map = getPermissionDetails(permissionID,context);

        val title = map[ZFStringConstants.title] as String
        val description = map[ZFStringConstants.description] as String
        val permissions = map[ZFStringConstants.permissions] as Array<String>
        // A caller-supplied requestCode takes priority. With null, permissionID 3 yields
        // REQ_CAMERA_PER, which is 4.
        val req_code = requestCode ?: map[ZFStringConstants.request_code] as Int

        // The Activity path uses ActivityCompat so the result comes to the activity. The Fragment
        // path calls the fragment's own requestPermissions, so the result is delivered to that
        // fragment.
        if(mInstance is AppCompatActivity){
            builder.setPositiveButton(R.string.proceed) { _, _ ->
                ActivityCompat.requestPermissions(mInstance as Activity, permissions, req_code)
            }
        } else{
            builder.setPositiveButton(R.string.proceed) { _, _ ->
                (mInstance as Fragment).requestPermissions(permissions, req_code)
            }
        }


        // Message and title are set on the created dialog rather than on the builder. Cancel has
        // no listener, so it only dismisses the dialog and no request is made.
        val alert = builder.create()
        alert.apply {
            setMessage(description)
            setTitle(title)
            show()
        }
    }

    /**
     * Builds a fresh map on each call, and every branch fills all four keys, so the casts in
     * callers find a value. Unknown IDs such as 7 or -1 fall to the else branch and give the
     * storage details, the same as ID 0.
     */
    private fun  getPermissionDetails(permissionID : Int, context: Context?): HashMap<String,Any>{
        var map = HashMap<String, Any>()
            when(permissionID){
                0-> {
                    map.put(ZFStringConstants.title, context!!.getString(R.string.storage_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.storage_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    map.put(ZFStringConstants.request_code, REQ_STORAGE_PER)
                }
                1->{
                    map.put(ZFStringConstants.title, context!!.getString(R.string.contact_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.contact_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.READ_CONTACTS))
                    map.put(ZFStringConstants.request_code, REQ_CONTACT_PER)
                }
                2-> {
                    map.put(ZFStringConstants.title, context!!.getString(R.string.location_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.location_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.ACCESS_FINE_LOCATION))
                    map.put(ZFStringConstants.request_code, REQ_LOCATION_PER)
                }
                3-> {
                    map.put(ZFStringConstants.title, context!!.getString(R.string.camera_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.camera_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.CAMERA))
                    map.put(ZFStringConstants.request_code, REQ_CAMERA_PER)
                }
                4->{
                    // Asks for camera and write storage together in one request under the storage
                    // request code.
                    map.put(ZFStringConstants.title, context!!.getString(R.string.camera_storage_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.camera_storage_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    map.put(ZFStringConstants.request_code, REQ_STORAGE_PER)
                }
                else-> {
                    map.put(ZFStringConstants.title, context!!.getString(R.string.storage_permission_title))
                    map.put(ZFStringConstants.description, context!!.getString(R.string.storage_permission_desc))
                    map.put(ZFStringConstants.permissions, arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    map.put(ZFStringConstants.request_code, REQ_STORAGE_PER)
                }
            }
            return map;
    }

    /**
     * Shows the same dialog as showCommonPermissionAlert for an Activity, but always uses the
     * request code from getPermissionDetails.
     */
    fun showProvidePermissionAlert(permissionID : Int, activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)

        val map = getPermissionDetails(permissionID,activity);

        val title = map[ZFStringConstants.title] as String?
        val description = map[ZFStringConstants.description] as String?
        val permissions = map[ZFStringConstants.permissions] as Array<String>
        val req_code = map[ZFStringConstants.request_code] as Int

        builder.setPositiveButton(R.string.proceed) { _, _ ->
            ActivityCompat.requestPermissions(activity as Activity, permissions, req_code)
        }
        builder.create().apply {
            this.setMessage(description)
            this.setTitle(title)
            show()
        }
    }

    /**
     * Builds the dialog on the fragment's activity yet sends the request through the fragment, so
     * the result returns to the fragment. A fragment with no activity fails the !! before any
     * dialog is shown.
     */
    fun showProvidePermissionAlertForFragment(i: Int, fragment: Fragment) {
        val activity = fragment.activity!!

        val builder = AlertDialog.Builder(activity)
        builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)

        val map = getPermissionDetails(i,fragment.context);
        val title = map[ZFStringConstants.title] as String?
        val description = map[ZFStringConstants.description] as String?
        val permissions = map[ZFStringConstants.permissions] as Array<String>
        val req_code = map[ZFStringConstants.request_code] as Int

        builder.setPositiveButton(R.string.proceed) { _, _ ->
            fragment.requestPermissions(permissions, req_code)
        }
        builder.create().apply {
            this.setMessage(description)
            this.setTitle(title)
            show()
        }

    }


}
