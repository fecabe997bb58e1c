/*
 * Attaches a file to an expense from a fragment: the user takes a photo or picks a file, an image
 * can be cropped, and the result goes to a listener as AttachmentDetails. checkCameraPermission
 * leads to takePhoto, which stores the file path in state.fileName and its URI string in
 * state.mimeType before launching the camera. startCrop and finishAttachment read those two fields
 * afterwards, so they expect them to be set already. finishAttachment compresses JPEG or PNG
 * images and then calls onAttachmentReady.
 */
package app.expense.attachment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.appsettings.AttachmentBaseController
import base.BaseFragment
import app.lock.LockActivityCallbacks
import app.ui3.FileUtils
import app.ui3.PasscodeReset
import com.yalantis.ucrop.UCropActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttachmentPicker(fragment: BaseFragment) : AttachmentBaseController(fragment) {


    @JvmField
    var state = AttachmentConfig()

    var listener: OnAttachmentReadyListener? = null

    /**
     * Any launcher may stay null. The calls pair them with fixed request codes: 3 and 4 with
     * permissionLauncher, 5 with cameraLauncher and 6 with pickFileLauncher; startCrop uses code 7
     * only when cropLauncher is null.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField
    var galleryLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField
    var documentLauncher: ActivityResultLauncher<Intent>? = null
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var pickFileLauncher: ActivityResultLauncher<Intent>? = null
    var cropLauncher: ActivityResultLauncher<Intent>? = null

    fun takePhoto() {
        // The stamp is the calendar date and 24-hour time to the second; with the display name it
        // keeps photo file names apart.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        // Creates the target file in an Attachments folder, named from the display name, an
        // underscore, the stamp and .jpg.
        val (uri, path) = FileUtils.createFileInDocuments(
            "Attachments",
            "${state.displayName}_$timeStamp.jpg",
            context
        )
        state.fileName = path
        state.mimeType = uri.toString()
        // A null path leaves the state set but launches nothing. The camera starts only when
        // FileUtils.isSafePath accepts the file against its parent folder.
        path?.let { filePath ->
            val file = File(filePath)
            if (FileUtils.isSafePath(file.parent, file.path)) {
                try {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    }
                    // EXTRA_OUTPUT makes the camera write the photo into that URI. If launchIntent
                    // throws ActivityNotFoundException, the lock check and the two flags below are
                    // skipped.
                    launchIntent(intent, 5, cameraLauncher)
                    BaseAppDelegate.getInstance().checkAppLock()
                    LockActivityCallbacks.activityChanged = true
                    PasscodeReset.isPasscodeReset = true
                } catch (e: ActivityNotFoundException) {
                    val delegate = BaseAppDelegate.getInstanceOrNull()
                    if (delegate != null && delegate.isZennonixEnabled) {
                        ZennonixNonFatals.a(e, null)
                    }
                    // When the device has no app for the capture intent, the failure is reported
                    // to Zennonix if it is enabled, and the user gets a toast.
                    showMessage(R.string.zf_core_camera_app_not_found)
                }
            }
        }
    }

    fun pickFile() {
        // Accepts every content type, and the chooser title includes the display name; unlike
        // takePhoto, this sets no state.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val chooser = Intent.createChooser(
            intent,
            context.getString(R.string.zf_core_pick_attachment_from, state.displayName)
        )
        launchIntent(chooser, 6, pickFileLauncher)
        BaseAppDelegate.getInstance().checkAppLock()
        LockActivityCallbacks.activityChanged = true
        PasscodeReset.isPasscodeReset = true
    }

    fun finishAttachment() {

        val requireContext = context

        // A null or empty fileName means nothing is ready, so the user gets a toast and the
        // listener is not called.
        if (TextUtils.isEmpty(state.fileName)) {
            showMessage(R.string.attachment_unabletoget)
        } else {
            val fileType = FileUtils.getFileExtension(state.fileName)
            val needCompression = FileUtils.isJpegOrPng(fileType)
            // compress images to the saved image resolution before attaching
            if (needCompression) {
                try {
                    state.mimeType?.let {
                        // The target resolution comes from the image_resolution value in
                        // UserPrefs, 30 when unset. Compression is skipped when state.mimeType is
                        // null.
                        FileUtils.compressImageTo(
                            state.fileName,
                            requireContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                .getInt("image_resolution", 30),
                            requireContext,
                            it
                        )
                    }
                } catch (e: OutOfMemoryError) {
                    showMessage(R.string.image_resolution_unableto_compress)
                } catch (e: Exception) {
                    showMessage(R.string.image_resolution_unableto_compress)
                }
            }
            val attachmentDetails = AttachmentDetails()
            attachmentDetails.fileLocalPath = state.fileName
            attachmentDetails.fileType = FileUtils.getFileExtension(state.fileName)
            attachmentDetails.documentName =
                FileUtils.getFileNameFromUri(requireContext, Uri.parse(state.mimeType))
            attachmentDetails.uri = state.mimeType
            listener?.onAttachmentReady(attachmentDetails)
        }
    }

    fun showAttachmentOptions() {
        val activity: FragmentActivity? = this.activity

        if (activity != null) {
            val packageManager: PackageManager? = activity.packageManager

            // The two-option menu appears only when an activity exists and reports some camera;
            // otherwise the picker goes straight to pickFile.
            if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                val inflater = activity.layoutInflater
                val view: View = inflater.inflate(R.layout.attachment_menu_layout, null)
                val alertDialog: AlertDialog
                val builder = AlertDialog.Builder(context)
                builder.setView(view)
                alertDialog = builder.create()
                val photoView = view.findViewById<TextView>(R.id.take_photo)
                val fileView = view.findViewById<TextView>(R.id.pick_file)
                photoView?.setOnClickListener(CancelDialogClickListener(alertDialog,this))
                fileView?.setOnClickListener(ConfirmDialogClickListener(alertDialog,this))
                alertDialog.show()
            } else {
                pickFile()
            }
        } else {
            pickFile()
        }
    }

    fun showMessage(messageId: Int) {
        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only image paths are cropped; anything else goes straight to finishAttachment. The output
     * goes to the app's external Pictures folder, under the name read from the source URI, and
     * replaces any existing file with that name.
     */
    fun startCrop() {
        var options: Bundle? = null
        var intent: Intent? = null
        if (FileUtils.isImagePath(state.fileName)) {
            val photosDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val fileName = FileUtils.getFileNameFromUri(context, Uri.parse(state.mimeType))
            val croppedFile = File(photosDirectory, fileName)
            // A name that resolves outside the Pictures folder skips cropping, and the image is
            // attached as it is.
            if (!isInsideDirectory(photosDirectory, croppedFile)) {
                finishAttachment()
                return
            }
            if (croppedFile.exists()) {
                croppedFile.delete()
            }
            croppedFile.createNewFile()
            // The intent and the URI bundle are built only when state.mimeType is set. If it is
            // null, both stay null and nothing further happens here.
            state.mimeType?.let {
                val sourceImage = it.toUri()
                val destinationImage = Uri.fromFile(croppedFile)
                intent = Intent()
                options = Bundle().apply {
                    putParcelable("com.yalantis.ucrop.InputUri", sourceImage)
                    putParcelable("com.yalantis.ucrop.OutputUri", destinationImage)
                }
            }
            // The toolbar, status bar and active control colours come from the state's colour
            // resources, and free-style crop lets the crop frame be resized freely.
            val cropOptions = Bundle().apply {
                putInt(
                    "com.yalantis.ucrop.ToolbarColor",
                    ContextCompat.getColor(context, state.iconColor)
                )
                putInt(
                    "com.yalantis.ucrop.UcropToolbarWidgetColor",
                    ContextCompat.getColor(context, R.color.zf_primary_title_color)
                )
                putInt(
                    "com.yalantis.ucrop.StatusBarColor",
                    ContextCompat.getColor(context, state.tintColor)
                )
                putInt(
                    "com.yalantis.ucrop.UcropColorControlsWidgetActive",
                    ContextCompat.getColor(context, state.labelColor)
                )
                putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
            }
            options?.putAll(cropOptions)
            val cropIntent = intent
            val cropExtras = options
            // Without cropLauncher the crop starts through the fragment with request code 7.
            // Either way, UCropActivity receives the URIs and the styling extras.
            if (cropLauncher == null) {
                if (cropIntent != null && cropExtras != null) {
                    cropIntent.setClass(context, UCropActivity::class.java)
                    cropIntent.putExtras(cropExtras)
                    fragment.startActivityForResult(cropIntent, 7)
                }
            } else if (cropIntent != null && cropExtras != null) {
                cropIntent.setClass(context, UCropActivity::class.java)
                cropIntent.putExtras(cropExtras)
                cropLauncher!!.launch(cropIntent)
            }
        } else {
            finishAttachment()
        }
    }

    fun checkCameraPermission() {
        val requireContext = context
        var isCameraPermissionInManifest = false
        // Looks for CAMERA among the app's declared permissions; any lookup failure leaves the
        // flag false.
        try {
            val packageInfo: PackageInfo = requireContext.packageManager
                .getPackageInfo(requireContext.packageName, PackageManager.GET_PERMISSIONS)
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions != null) {
                for (permission in requestedPermissions) {
                    if (Manifest.permission.CAMERA == permission) {
                        isCameraPermissionInManifest = true
                        break
                    }
                }
            }
        } catch (e: Exception) {
            val delegate = BaseAppDelegate.getInstanceOrNull()
            if (delegate != null && delegate.isZennonixEnabled) {
                ZennonixNonFatals.a(e, null)
            }
        }
        // A runtime request happens only when CAMERA is declared in the manifest and not yet
        // granted. For example, declared but ungranted passes codes 3 and 4 to
        // launchPermissionRequest and takes no photo here; undeclared goes straight to takePhoto.
        if (isCameraPermissionInManifest) {
            val isPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {
                takePhoto()
            } else {
                launchPermissionRequest(3, 4, permissionLauncher)
            }
        } else {
            takePhoto()
        }
    }

    /**
     * Canonical paths resolve ".." and links before the comparison. The added separator stops a
     * sibling such as Pictures2 from matching Pictures, and the folder itself does not count as
     * inside it. A null directory becomes the canonical form of an empty path.
     */
    private fun isInsideDirectory(directory: File?, file: File): Boolean {
        val base = (directory ?: File("")).canonicalFile
        val target = file.canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Receives the finished attachment from finishAttachment; listener may be null, and then
     * nothing is notified.
     */
    interface OnAttachmentReadyListener {
        fun onAttachmentReady(details: AttachmentDetails)
    }
}
