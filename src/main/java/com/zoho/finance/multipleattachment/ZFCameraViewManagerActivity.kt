/*
 * Lets the user collect up to a set number of attachments and returns them to the caller, either
 * as photos taken through a hosted CameraScreenFragment or as images picked from the gallery.
 * onCreate reads the limit, folder name and button color from the launching intent, adds or reuses
 * the fragment tagged "camera", and wires up the buttons. Captured bitmaps arrive in
 * saveCapturedPhoto and picked images in onActivityResult. Both copy the file into the attachment
 * folder and append an AttachmentDetails to the shared attachments list. updateDoneButton runs
 * after additions, relabels the done button with the count, and finishes with RESULT_OK once the
 * limit is reached.
 */
package com.zoho.finance.multipleattachment

import activities.FragmentTransactionHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.camera3.CameraScreenFragment
import app.camera3.FocusRunnable
import app.camera3.GestureCallback
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import databinding.ZfMultipleAttachCameraScreenBinding
import app.lock.LockActivityCallbacks
import app.ui3.DialogHelper
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import app.ui3.PermissionHelper

class ZFCameraViewManagerActivity : AppCompatActivity(), GestureCallback {
    companion object {
        /** Read by the click listeners when they touch this class. */
        const val defaultFlags: Int = 0
    }

    /**
     * Hosted camera screen; created in onCreate, or swapped there for an existing fragment tagged
     * "camera".
     */
    @JvmField
    var cameraFragment: CameraScreenFragment? = null
    /**
     * Upper limit on attachments, read from the "maxDocCount" extra (5 when absent) and passed to
     * the fragment; 0 until onCreate runs.
     */
    var maxDocCount = 0
    /**
     * Every accepted attachment in order of addition; returned under "multiple_attachments" by the
     * done button and by updateDoneButton.
     */
    @JvmField
    val attachments: ArrayList<AttachmentDetails> = ArrayList()
    /**
     * Set only in onCreate, so the other methods reach views through safe calls.
     */
    var binding: ZfMultipleAttachCameraScreenBinding? = null
    var toastNeeded = true

    /**
     * Folder the attachments are saved in
     */
    var attachmentFolderName = "Attachments"

    /**
     * Passes the raw screen coordinates of the tap to a FocusRunnable run on the fragment host's
     * UI thread; does nothing when the fragment, its camera view or the event is null.
     */
    override fun onOverlayTap(e: MotionEvent?) {
        if (cameraFragment != null && cameraFragment?.cameraView != null && e != null) {
            val x = e.rawX
            val y = e.rawY
            cameraFragment?.hostActivity?.runOnUiThread(FocusRunnable(cameraFragment!!, x, y))
        }
    }

    override fun onOverlayDismissed() {
    }

    override fun onCameraClosed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the gallery pick launched from the selectImageFromGallery button.
        if (requestCode == 1) {
            val clipData = data?.clipData
            if (clipData != null) {
                val itemCount = clipData.itemCount
                // Only as many picked items as there are free slots are copied. Example: with
                // maxDocCount 5, 3 attached and 4 picked, remainingSlots is 2 and maxLoop is 2, so
                // two are added and the limit dialog appears. With no free slots, maxLoop is at
                // most 0 and the loop does not run.
                var remainingSlots = maxDocCount - attachments.size
                val maxLoop = if (remainingSlots > itemCount) itemCount else remainingSlots
                var errorCount = 0

                for (i in 0 until maxLoop) {
                    val uri = clipData.getItemAt(i).uri

                    try {
                        val fileName = FileUtils.getDisplayName(this,uri)
                        // Copies the picked content into the attachment folder under its display
                        // name; the destructured uri shadows the picked one.
                        val (uri, path) = FileUtils.createFileInDocuments(attachmentFolderName,fileName, this, null, uri)
                        if (!TextUtils.isEmpty(path) && uri != null) {
                            addAttachment(uri, path!!)
                        } else {
                            // Only copies that return an empty path or a null uri raise this
                            // count; exceptions show the generic message without counting.
                            errorCount++
                            Toast.makeText(
                                this,
                                getString(R.string.zf_attachment_failed_count, errorCount),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(this, getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }

                // Shown whenever some picked items were dropped for lack of room.
                if (itemCount > remainingSlots) {
                    DialogHelper.showAlertDialogWithoutAction(
                        this,
                        getString(R.string.zf_attach_maximum, maxDocCount)
                    ).show()
                }

            } else if (data?.data != null) {
                // A single selection arrives as data.data instead of as clip data.
                try {
                    val gImageUri = data.data
                    val fileName = FileUtils.getDisplayName(this,gImageUri)
                    val (uri, path) = FileUtils.createFileInDocuments(attachmentFolderName,fileName, this, null, gImageUri)
                    if (!TextUtils.isEmpty(path) && uri != null) {
                        addAttachment(uri, path!!)
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.attachment_unabletoget),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.attachment_unabletoget),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Runs for any result of request 1, including a cancelled pick with no data.
            updateDoneButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ZfMultipleAttachCameraScreenBinding.inflate(layoutInflater)
        this.binding = binding

        setContentView(binding.root)

        // Launch extras: the limit (default 5), the toast flag, an optional folder name and the
        // done-button color.
        maxDocCount = intent.getIntExtra("maxDocCount", 5)

        this.toastNeeded = intent.getBooleanExtra("toastNeeded", true)

        // A null or empty extra keeps the default folder name.
        if (!TextUtils.isEmpty(intent.getStringExtra("attachmentFolderName")))
            this.attachmentFolderName = intent.getStringExtra("attachmentFolderName")!!

        // Custom color for the done button
        val color =
            intent.getIntExtra("color", R.color.zf_Secondary_button_text_color)

        // The color extra is a color resource id, resolved here; the secondary button text color
        // is the default.
        binding.doneButton.setTextColor(ContextCompat.getColor(this, color))

        val bundle = Bundle()
        bundle.putInt("maxDocCount", maxDocCount)

        // The fragment receives the limit in its arguments and a direct reference to this
        // activity.
        cameraFragment = CameraScreenFragment().also {
            it.arguments = bundle
            it.activity = this
        }

        val ft = FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager)
        // When a fragment tagged "camera" already exists, that instance is kept and re-added with
        // its tag; a new fragment is added with that tag.
        if (supportFragmentManager.findFragmentByTag("camera") == null) {
            ft.replace(R.id.fragment_container, cameraFragment!!, "camera")
            ft.commit()
        } else {
            // Reassigning activity makes the reused fragment refer to this activity instance.
            cameraFragment = (supportFragmentManager.findFragmentByTag("camera") as CameraScreenFragment).also {
                it.activity = this
            }
            ft.replace(
                R.id.fragment_container,
                cameraFragment!!,
                "camera"
            )
            ft.commit()
        }


        binding.cameraRootLayout.visibility = View.VISIBLE
        // Gestures on the overlay are routed to onOverlayTap and the other GestureCallback
        // methods.
        binding.containerOverlay.setOnGestureListener(this)

        // With storage permission, opens an image picker that allows multiple selection, using
        // request code 1. Otherwise it requests permission and the picker is not opened.
        binding.selectImageFromGallery.setOnClickListener {
            if (PermissionHelper.hasStoragePermission(this)) startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
                1
            )
            else PermissionHelper.requestPermissions(0, this)
        }
        // Returns the attachments collected so far with RESULT_OK and closes the screen.
        binding.doneButton.setOnClickListener { v: View ->
            val intent = Intent()
            intent.putExtra("multiple_attachments", attachments)
            setResult(Activity.RESULT_OK, intent)
            this@ZFCameraViewManagerActivity.finish()
        }
        // take photo
        binding.takePhoto.setOnClickListener { v: View? ->
            // disable controls while the picture is taken
            setControlsVisible(true)
            // saveCapturedPhoto calls setControlsVisible(false) on each of its outcomes, which
            // restores the controls.
            cameraFragment?.cameraView?.takePicture()
        }

    }

    override fun onPause() {
        super.onPause()
        // On each pause, runs the app-lock check and sets the lock and passcode-reset flags to
        // true.
        BaseAppDelegate.InstanceAccess.getInstance().checkAppLock()
        LockActivityCallbacks.activityChanged = true
        PasscodeReset.isPasscodeReset = true
    }

    /**
     * Save the taken photo to the storage
     *
     * @param bitmap the bitmap representing the taken photo
     */
    fun saveCapturedPhoto(bitmap: Bitmap?) {
        // A null bitmap means the capture failed; the controls are restored and a centered error
        // toast is shown.
        if (bitmap != null) {
            // Any failure while creating or saving the file yields a null pair, so nothing is
            // attached and a message is shown.
            val (uri, path) = try {
                // The name is timestamped from an "Attachments" prefix, while the file itself goes
                // into attachmentFolderName.
                val fileName = FileUtils.createTimestampedName("Attachments") + ".jpg"
                val (uri, path) = FileUtils.createFileInDocuments(attachmentFolderName,fileName, this)
                // JPEG quality comes from the "image_resolution" user preference, or 30 when
                // unset.
                val imageQualityPref = getSharedPreferences(
                    "UserPrefs",
                    Context.MODE_PRIVATE,
                ).getInt("image_resolution", 30)
                FileUtils.saveBitmapToUri(this, bitmap, uri, imageQualityPref)
                Pair(uri, path)
            } catch (e: Exception) {
                Pair(null, null)
            }

            // The controls are re-enabled on success and on a null uri.
            if (uri != null) {
                val details = AttachmentDetails()
                details.setFileLocalPath(path)
                details.setUri(uri.toString())
                details.setFileType(FileUtils.getFileExtension(details.getFileLocalPath()))
                details.setDocumentName(FileUtils.getFileNameFromUri(this, uri))
                attachments.add(details)
                // re-enable controls
                setControlsVisible(false)
                updateDoneButton()
            } else {
                setControlsVisible(false)
                Toast.makeText(this, getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
            }

        } else {
            setControlsVisible(false)
            // failed
            val toast: Toast = Toast.makeText(
                this,
                resources.getString(R.string.zf_problem_taking_picture),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Enable or disable controls
     */
    fun setControlsVisible(visible: Boolean) {
        // true shows the progress and overlay views and blocks clicks on the root layout while a
        // picture is taken; false hides them and unblocks it.
        binding?.photoProgress?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.screenOverlay?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.screenOverlayProgress?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.cameraRootLayout?.isClickable = !visible
    }

    fun addAttachment(uri: Uri, path: String) {
        // An empty path is rejected with a message; no count limit is checked here.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT)
                .show()
            return
        }

        val details = AttachmentDetails()
        details.setFileLocalPath(path)
        details.setUri(uri.toString())
        // The file type is taken from the local path's extension and the document name from the
        // content uri.
        details.setFileType(FileUtils.getFileExtension(details.getFileLocalPath()))
        details.setDocumentName(FileUtils.getFileNameFromUri(this, uri))
        attachments.add(details)
    }

    fun updateDoneButton() {
        // Reaching exactly maxDocCount returns the list and finishes at once; for example, with a
        // limit of 5 the fifth attachment closes the screen. Below the limit, a non-empty list
        // shows the button with the done label and the count in parentheses, and an empty list
        // leaves the button unchanged.
        if (attachments.size == maxDocCount) {
            binding?.doneButton?.text =
                resources.getString(R.string.zohoinvoice_android_common_done) + " (" + attachments.size + ")"

            // Auto finish the Activity once the maximum number of docs is attached
            val intent = Intent()
            intent.putExtra("multiple_attachments", attachments)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else if (attachments.size > 0) {
            binding?.doneButton?.visibility = View.VISIBLE
            binding?.doneButton?.text =
                resources.getString(R.string.zohoinvoice_android_common_done) + " (" + attachments.size + ")"
        }
    }
}
