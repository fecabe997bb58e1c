package com.zoho.scanner.edgev2.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.camera.CameraFragment
import com.zoho.expense.R
import com.zoho.scanner.edgev2.EdgeV2SdkHelper
import com.zoho.scanner.edgev2.receiver.ZEdgeRequestReceiver
import androidx.core.app.ActivityCompat as PermissionCompat
import expense.report.ExpensesByCategoryParser
import logging.Logger2 as Logger
import permission.CancelClickListener
import permission.ExpenseFieldListener
import permission.SettingsClickListener
import com.zoho.scanner.listeners.RecognizerContentListener as RequestReceiver
import com.zoho.scanner.zocr.ZohoScanEngine as ScanTracker

/**
 * EdgeV2 camera activity, a thin shell that hosts [CameraFragment] and runs the
 * camera permission flow for it.
 */
class EdgeV2CameraActivity : AppCompatActivity() {

    var cameraFragment: CameraFragment? = null
    var pendingPermissionCallback: ExpenseFieldListener? = null
    var permissionDialog: AlertDialog? = null

    val layoutMode: Int = 1

    /**
     * In delete mode the Back press leaves delete mode; with scanned pages it asks
     * before discarding them; otherwise it closes the activity.
     */
    override fun onBackPressed() {
        // Back press falls through to the default handling until showCameraFragment has created
        // the fragment.
        val fragment = this.cameraFragment
        if (fragment == null) {
            super.onBackPressed()
            return
        }
        if (fragment.isDeleteMode) {
            fragment.showCameraControls()
        } else if (fragment.scannedPages.isNotEmpty()) {
            // Scanned pages are not dropped silently; the delete-all dialog decides, with unsaved
            // pages kept for saving.
            fragment.showDeleteAllDialog(true)
        } else {
            fragment.requireActivity().finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.statusBarColor = resources.getColor(R.color.edgev2_bg_grey_camera_view)
        supportActionBar?.hide()
        val view: View = layoutInflater.inflate(R.layout.activity_edge_v2_camera, null, false)
        // The layout is checked for the fragment container before use, so a layout without it
        // fails here instead of at the fragment transaction.
        if (view.findViewById<FrameLayout>(R.id.camera_fragment_container) == null)
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.camera_fragment_container)}")
        setContentView(view as RelativeLayout)

        setupScanTracker()
    }

    private fun setupScanTracker() {
        val scanTracker = ScanTracker.createInstance(applicationContext, null, null)
        if(scanTracker != null) {

            val args = arrayOf<Any>(applicationContext)

            val parserFactory = ExpensesByCategoryParser()

            parserFactory.responseHolder = this@EdgeV2CameraActivity

            // Any failure while registering the parser factory or receiver is logged and
            // swallowed, so the activity still opens without them.
            try {
                // Setting parser factory
                scanTracker.initListener = parserFactory

                // Initializing the receiver using reflection
                val argTypes = arrayOf<Class<*>>(Context::class.java)
                val constructor = ZEdgeRequestReceiver::class.java.getDeclaredConstructor(*argTypes)

                // The constructor may be private, so access checks are turned off before
                // newInstance.
                constructor.isAccessible = true // Bypass 'private'

                //Setting the receiver instance
                scanTracker.subscriberInstance["com.zoho.scanner.edgev2.receiver.ZEdgeRequestReceiver"] =
                    constructor.newInstance(*args) as RequestReceiver

            } catch (e: Exception) {
                Logger.e("ScanTracker", Log.getStackTraceString(e))
            }

        }
    }

    /**
     * Records [callback] to be called back with the outcome and requests all of
     * [permissions] with the request code [permValue].
     */
    fun requestCameraPermissions(callback: ExpenseFieldListener, permissions: ArrayList<String>, permValue: Int) {
        // The callback is kept until onRequestPermissionsResult; a later request replaces it.
        this.pendingPermissionCallback = callback

        val permsArray: Array<String> = permissions.toTypedArray()
        // Checks the permissions in order until one reports true; the request below covers all of them either way.
        for (permission in permissions) {
            if (PermissionCompat.shouldShowRequestPermissionRationale(this@EdgeV2CameraActivity, permission)) {
                break
            }
        }

        // All permissions go in one request, so the result arrives as one grantResults array in
        // the same order.
        PermissionCompat.requestPermissions(this, permsArray, permValue)
    }

    /**
     * Creates the camera fragment, passes it the intent extras plus "isCameraPermissionEnabled",
     * and adds it to the container.
     */
    fun showCameraFragment(isCameraPermissionEnabled: Boolean) {
        cameraFragment = CameraFragment()
        // The flag is written into the activity intent, so the fragment reads it from the same
        // extras as everything else.
        intent.putExtra("isCameraPermissionEnabled", isCameraPermissionEnabled)
        val camera = cameraFragment!!
        camera.arguments = intent.extras
        camera.cameraActivity = this@EdgeV2CameraActivity
        val nextFragment: Fragment? = cameraFragment
        // A finishing activity gets no fragment transaction, which would otherwise be committed
        // against a dying host.
        if (!this.isFinishing && nextFragment != null)
        {
            val beginTransaction = supportFragmentManager.beginTransaction()
            nextFragment.setMenuVisibility(true)
            beginTransaction.replace(R.id.camera_fragment_container, nextFragment, null)
            beginTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the "go to settings" dialog, building it lazily the first time it's needed.
     */
    fun showPermissionDialog() {
        // The dialog is built once and reused, so repeated denials show the same instance rather
        // than stacking new ones.
        if (this.permissionDialog == null) {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, EdgeV2SdkHelper.instance.alertDialogTheme))
            val cameraStorage = this.getString(R.string.camera_storage)
            builder.setMessage(cameraStorage)
            builder.setTitle("Permission")
            builder.setPositiveButton(R.string.go_to_settings, SettingsClickListener(this))
            builder.setNegativeButton(R.string.cancel, CancelClickListener(this))
            this.permissionDialog = builder.create()
        }
        this.permissionDialog?.show()
    }

    /**
     * Called with the outcome of the request made in [requestCameraPermissions]. Reports
     * success to the pending callback only when every permission was granted; otherwise
     * shows the permission dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // A result with no pending callback is ignored, so no dialog appears for requests not made
        // through requestCameraPermissions.
        if(this.pendingPermissionCallback != null) {
            // An empty result means the request was interrupted, and it is treated like a denial.
            if (grantResults.isNotEmpty()) {
                for (result in grantResults) {
                    // One denied permission is enough to show the dialog; the callback then never
                    // hears true.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        this.showPermissionDialog()
                        return
                    }
                }

                pendingPermissionCallback?.onPermissionResult(true)
            }
            else {
                this.showPermissionDialog()
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0

    }

}
