/*
 * Runs a receipt camera screen that captures photos in three modes and routes them to upload or to
 * a preview screen. The mode lives in captureMode and is saved to "receipt_capture_mode" in the
 * user preferences; setCaptureMode applies it, and overlay gestures move between modes. Each photo
 * is saved as a JPEG under "Receipts" and wrapped in an AttachmentDetails. Mode 1 queues each shot
 * for upload at once. Mode 2 previews a single shot with request code 2, and mode 3 collects up to
 * five pages before previewing with request code 3. onActivityResult handles those previews and
 * gallery picks, and finishCapture chooses what result the screen ends with.
 */
package activities.receipt

import activities.FragmentTransactionHelper
import activities.base.RootActivity
import listeners.ExpenseRecord as ExpenseDetails
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import api.ApiController
import app.binding.ReceiptPhotoUploadBinding
import app.camera3.GestureCallback
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.listeners.ActivityClickListener2
import app.listeners.ClickHandler2
import app.listeners.ActionClickListener8
import app.listeners2.ItineraryClickListener
import app.receipt.ui.CameraFocusRunnable
import app.receipt.ui.CancelToastRunnable
import app.receipt.ui.ForegroundRequestHandler
import app.receipt.ui.ReceiptCameraFragment
import app.receipt.ui.ReceiptUploadPresenter
import app.ui3.ZennonixTracker
import app.ui3.FileUtils
import com.zoho.accounts.zohoaccounts.ActionClickListener2
import com.zoho.accounts.zohoaccounts.ClickDispatcher
import com.zoho.accounts.zohoaccounts.DeferredActionRunnable
import com.zoho.accounts.zohoaccounts.NavigationClickListener
import com.zoho.expense.R
import com.zoho.finance.model.AttachmentDetails
import database.ExpenseDatabaseHelper
import logging.Logger2
import response.ResponseHolder
import scanconfig.ReceiptRecognizerInitListener
import com.zoho.scanner.listeners.RecognizerContentListener as ScanHandler
import com.zoho.scanner.zocr.ZohoScanEngine as ScanTracker
import views.textViewUtils.RobotoRegularTextView
import java.io.File

/**
 * Besides the root activity, it takes overlay taps and swipes through GestureCallback, and string
 * lookups and error requests through ForegroundRequestHandler.
 */
class ReceiptPhotoUploadActivity : RootActivity(), GestureCallback, ForegroundRequestHandler {

    /**
     * Assigned first thing in onCreate after super; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ReceiptPhotoUploadBinding
    /** The screen's bound layout, as its listeners read it. */
    val binding: ReceiptPhotoUploadBinding get() = mBinding
    /**
     * Stays empty unless the launching intent's "src" is "from_page_expense_report"; only the
     * quick-scan upload calls pass it on.
     */
    private var reportId: String = ""
    /**
     * Created in onCreate; supplies userPreferences for the saved capture mode and
     * pendingReceipts, which is saved across recreation and returned to the caller.
     */
    lateinit var mPstr: ReceiptUploadPresenter
    @JvmField val galleryRequestCode = 100
    /**
     * Counts quick-scan shots for the done button label; none of the shown mode switches reset it.
     */
    private var uploadedCount = 0
    /**
     * Stays null until onCreate builds the fragment, which happens only when both permissions
     * pass, so every use goes through a null check.
     */
    @JvmField var cameraFragment: ReceiptCameraFragment? = null

    // 1: quick scan, 2: single page, 3: multi page
    private var captureMode = -1

    /**
     * Created at most once per activity instance in onCreate; it stays null if createInstance
     * returns null.
     */
    private var scanTracker: ScanTracker? = null
    /**
     * Nullable because the preview result is read with an as? cast; when it is null, the ?.add
     * calls do nothing and every size check reads 0.
     */
    private var attachments: ArrayList<AttachmentDetails>? = ArrayList()


    /**
     * Names the file from a timestamped "Attachments" base plus ".jpg" and creates it under
     * "Receipts". It then writes the bitmap using the "image_resolution" preference, default 30.
     * Callers treat an empty path in the returned pair as a failed save.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?): Pair<Uri, String> {
        val timestamp = FileUtils.createTimestampedName("Attachments")
        val imageName = "$timestamp.jpg"
        val pair = FileUtils.createFileInDocuments("Receipts", imageName, this)
        val uri = pair.first
        val filePath = pair.second

        val imageResolution = getSharedPreferences("UserPrefs", MODE_PRIVATE).getInt("image_resolution", 30)

        FileUtils.saveBitmapToUri(this,bitmap, uri, imageResolution)
        // The bitmap is recycled once it is written, so callers must not draw or save it again
        // after this call.
        bitmap?.recycle()

        return Pair(uri,filePath)
    }


    /**
     * In mode 1, finishes the screen with the scan-in-progress flag. In mode 3, sends every
     * collected page to the preview with type 3 under request code 3. Any other mode does nothing.
     */
    fun openPreview() {
        if (captureMode == 1) {
            finishCapture(scanInProgress = true)

        } else if (captureMode == 3) {
            val intent = Intent(this, PreviewReceiptPhotoActivity::class.java)
            // The report id is forwarded only for the expense-report source, matching how onCreate
            // fills reportId.
            if (this.intent.getStringExtra("src") == "from_page_expense_report") {
                intent.putExtra("report_id", this.intent.getStringExtra("report_id"))
            }
            intent.putExtra("src", this.intent.getStringExtra("src"))
            intent.putExtra("receipt", attachments)
            intent.putExtra("text", rsrc.getString(R.string.attach_receipt))
            intent.putExtra("type", 3)
            startActivityForResult(intent, 3)
        }
    }

    /**
     * The guard makes a repeat call a no-op, so tapping the multi-page tab again does not wipe
     * pages already taken. Otherwise it clears the list, switches the fragment's camera mode on,
     * and whitens the other two tabs. setCaptureControlsEnabled(false) then colours this tab
     * yellow and brings back the tabs, gestures and hidden done button.
     */
    fun switchToMultiPage() {
        if (captureMode != 3) {
            captureMode = 3
            cameraFragment?.showInitializeView()
            cameraFragment?.updateCameraMode(true)
            attachments = ArrayList()
            setCaptureControlsEnabled(false)
            updateTabColors( singleTab = true, twoTab = true)
            // The root background is made transparent 100 ms later instead of immediately; the
            // three mode switches all do the same.
            Handler().postDelayed({mBinding.rootView.background = resources.getDrawable(R.color.transparent)},100)

            // commit writes synchronously, so the mode is already stored when onCreate next reads
            // "receipt_capture_mode".
            mPstr.userPreferences.edit().putInt("receipt_capture_mode", 3)
                .commit()
        }
    }

    /**
     * Branches on captureMode. In every mode, a null bitmap or an empty saved path shows the same
     * "problem taking picture" toast and keeps nothing.
     */
    fun onImageCaptured(bitmap: Bitmap?) {

        if (captureMode == 1) {

            if (bitmap != null) {
                val pair = saveBitmapToFile(bitmap)
                val uri = pair.first
                val filePath = pair.second

                if (!TextUtils.isEmpty(filePath)) {
                    val attachment = AttachmentDetails()

                    attachment.fileLocalPath = filePath
                    attachment.uri = uri.toString()
                    attachment.fileType = FileUtils.getFileExtension(filePath)

                    attachment.documentName =
                        FileUtils.getFileNameFromUri(this, Uri.fromFile(File(filePath)))
                    // Quick scan replaces the list with just this shot, so each upload call
                    // carries exactly one attachment.
                    attachments = ArrayList<AttachmentDetails>().apply { add(attachment) }
                    // The last flag passed to queue is true when there is no network. When there
                    // is a network, the file path is also handed to saveOffline.
                    ReceiptUploadListener.Uploader.queue(mPstr, attachments!!, null, !ExpenseUtil.isNetworkConnected(this@ReceiptPhotoUploadActivity), reportId)

                    if (ExpenseUtil.isNetworkConnected(this@ReceiptPhotoUploadActivity)) {
                        val attachmentList: ArrayList<String> = ArrayList()
                        attachmentList.add(attachments?.get(0)?.fileLocalPath.toString())
                        ReceiptUploadListener.Uploader.saveOffline(mPstr,attachmentList, null, reportId, null)
                    }

                    // Shown as a centred toast with the custom uploaded view; a
                    // CancelToastRunnable built from this toast is posted 500 ms later.
                    val toast = Toast.makeText(
                        this,
                        rsrc.getString(R.string.ze_auto_scan_initiated),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)

                    val inflater = layoutInflater
                    val customView: View = inflater.inflate(
                        R.layout.receipt_uploaded_success_view,
                        findViewById<ViewGroup>(R.id.receipt_uploaded_success_message_view)
                    )
                    toast.view = customView
                    toast.show()
                    mBinding.photoProgress.visibility = View.GONE
                    mBinding.screenOverlayProgress.visibility = View.GONE
                    mBinding.doneButton.visibility = View.VISIBLE
                    // The pre-increment updates the count before formatting, so the first shot
                    // reads 1, the second 2, and so on.
                    mBinding.doneButton.text = getString(R.string.ze_uploaded_text, (++uploadedCount).toString())
                    Handler().postDelayed(CancelToastRunnable(toast, this), 500)

                } else {
                    val toast = Toast.makeText(
                        this,
                        rsrc.getString(R.string.ze_problem_taking_picture),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            } else {
                val toast = Toast.makeText(
                    this,
                    rsrc.getString(R.string.ze_problem_taking_picture),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }

        } else if (captureMode == 2) {
            if (bitmap != null) {

                val pair = saveBitmapToFile(bitmap)
                val uri = pair.first
                val filePath = pair.second

                if (!TextUtils.isEmpty(filePath)) {
                    val attachment = AttachmentDetails()


                    attachment.fileLocalPath = filePath
                    attachment.uri = uri.toString()
                    attachment.fileType = FileUtils.getFileExtension(filePath)

                    attachment.documentName =
                        FileUtils.getFileNameFromUri(this, Uri.fromFile(File(filePath)))
                    // Single-page mode starts a fresh list for each shot, so the preview gets
                    // just this shot, with retake text and request code 2.
                    attachments = ArrayList<AttachmentDetails>().apply { add(attachment) }
                    // Hides the progress views and overlay and makes the camera root clickable
                    // again before the preview starts.
                    setBottomControlsVisible(false)

                    val receiptReviewIntent =
                        Intent(this, PreviewReceiptPhotoActivity::class.java)
                    receiptReviewIntent.putExtra("src", this.intent.getStringExtra("src"))
                    if (this.intent.getStringExtra("src") == "from_page_expense_report") {
                        receiptReviewIntent.putExtra("report_id", this.intent.getStringExtra("report_id"))
                    }
                    receiptReviewIntent.putExtra("receipt", attachments)
                    receiptReviewIntent.putExtra("text", rsrc.getString(R.string.ze_retake_label))
                    startActivityForResult(
                        receiptReviewIntent,
                        2
                    )
                } else {
                    val toast = Toast.makeText(
                        this,
                        rsrc.getString(R.string.ze_problem_taking_picture),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            } else {
                val toast = Toast.makeText(
                    this,
                    rsrc.getString(R.string.ze_problem_taking_picture),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }

        } else if (captureMode == 3) {
            if (bitmap != null) {
                val pair = saveBitmapToFile(bitmap)
                val uri = pair.first
                val filePath = pair.second

                if (!TextUtils.isEmpty(filePath)) {
                    val attachment = AttachmentDetails()

                    attachment.fileLocalPath = filePath
                    attachment.uri = uri.toString()
                    attachment.fileType = FileUtils.getFileExtension(filePath)

                    attachment.documentName =
                        FileUtils.getFileNameFromUri(this, Uri.fromFile(File(filePath)))
                    // Multi-page appends instead of replacing, so pages build up until the preview
                    // or a mode switch clears them.
                    attachments?.add(attachment)

                    setBottomControlsVisible(false)

                    // The fifth page opens the preview straight away. For example, with four pages
                    // held, one more shot makes the size 5, labels the button "5" plus the pages
                    // label, and calls openPreview. Sizes 1 to 4 only update the button.
                    if ((attachments?.size ?: 0) == 5) {
                        mBinding.doneButton.text =
                            attachments?.size.toString() + " " + rsrc.getString(R.string.ze_pages_label)
                        openPreview()

                    } else if ((attachments?.size ?: 0) > 0) {
                        mBinding.doneButton.visibility = View.VISIBLE
                        mBinding.doneButton.text =
                            attachments?.size.toString() + " " + rsrc.getString(R.string.ze_pages_label)
                        // Hides the other two tabs and drops the gesture listener, so a swipe
                        // cannot switch modes and clear the held pages.
                        setCaptureControlsEnabled(true)
                    }
                } else {
                    val toast = Toast.makeText(
                        this,
                        rsrc.getString(R.string.ze_problem_taking_picture),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            } else {
                val toast = Toast.makeText(
                    this,
                    rsrc.getString(R.string.ze_problem_taking_picture),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }

    /**
     * Does nothing when no attachment was made. Otherwise it opens the preview with the discard
     * label, type 4 and the pending receipts, then finishes this screen.
     * FLAG_ACTIVITY_FORWARD_RESULT passes the preview's result to whoever started this activity,
     * which is why startActivity is used here instead of startActivityForResult.
     */
    private fun openDiscardPreview() {
        if (attachments?.size?:0 > 0) {
            val receiptReviewIntent =
                Intent(this, PreviewReceiptPhotoActivity::class.java)
            receiptReviewIntent.putExtra("src", this.intent.getStringExtra("src"))
            if (this.intent.getStringExtra("src") == "from_page_expense_report") {
                receiptReviewIntent.putExtra("report_id", this.intent.getStringExtra("report_id"))
            }
            receiptReviewIntent.putExtra("receipt", attachments)
            receiptReviewIntent.putExtra("text", rsrc.getString(R.string.ze_discard_label))
            receiptReviewIntent.putExtra("type", 4)
            receiptReviewIntent.putExtra(
                "uploadedReceipts",
                mPstr.pendingReceipts
            )
            receiptReviewIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            startActivity(receiptReviewIntent)
            finish()
        }

    }


    /**
     * Always colours the multi-page tab yellow, hides the gallery button and scrolls to that tab.
     * true locks the screen into the held pages by hiding the other tabs and removing swipe
     * handling. false restores the tabs and gestures and hides the done button. Every shown caller
     * is on a multi-page path.
     */
    fun setCaptureControlsEnabled(enabled: Boolean) {
        mBinding.multiPageTab.setTextColor(ContextCompat.getColor(this, R.color.zf_yellow_color))
        mBinding.selectImageFromGallery.visibility = View.GONE
        scrollTabIntoView(mBinding.multiPageTab)
        if (enabled) {
            mBinding.quickScanTab.visibility = View.INVISIBLE
            mBinding.singleTab.visibility = View.INVISIBLE
            // With the listener removed, onCameraClosed and onOverlayDismissed cannot fire, so the
            // mode stays fixed while pages are held.
            mBinding.containerOverlay.setOnGestureListener(null)
        } else {
            mBinding.quickScanTab.visibility = View.VISIBLE
            mBinding.singleTab.visibility = View.VISIBLE
            mBinding.doneButton.visibility = View.GONE
            mBinding.containerOverlay.setOnGestureListener(this)
        }

    }

    /**
     * Moves to mode 1 with the fragment's camera mode off. Only this switch marks the quick-scan
     * tab yellow and makes the camera root clickable; it also shows the gallery button and hides
     * the done button. As with the other switches, a repeat call does nothing.
     */
    fun switchToSinglePage() {
        if (captureMode != 1) {
            captureMode = 1
            cameraFragment?.showInitializeView()
            cameraFragment?.updateCameraMode(false)
            attachments = ArrayList()
            updateTabColors( twoTab = true, multiTab = true)
            Handler().postDelayed({mBinding.rootView.background = resources.getDrawable(R.color.transparent)},100)

            val singlePagetab = mBinding.quickScanTab
            singlePagetab.setTextColor(ContextCompat.getColor(this, R.color.zf_yellow_color))
            scrollTabIntoView(singlePagetab)

            mBinding.doneButton.visibility = View.GONE
            mBinding.selectImageFromGallery.visibility = View.VISIBLE
            mBinding.cameraRootLayout.isClickable = true
            mPstr.userPreferences.edit()
                .putInt("receipt_capture_mode", 1)
                .commit()
        }
    }

    /** The tab named singleTab (capture mode 2) was tapped. */
    fun onUploadClick() = switchToTwoPage()

    /**
     * Moves to mode 2 with the fragment's camera mode on. The view named singleTab is the one
     * coloured yellow, and the list is cleared so the preview receives only the next shot.
     */
    private fun switchToTwoPage() {
        if (captureMode != 2) {
            captureMode = 2
            cameraFragment?.showInitializeView()
            cameraFragment?.updateCameraMode(true)
            attachments = ArrayList()
            updateTabColors( singleTab = true, multiTab = true)
            Handler().postDelayed({ mBinding.rootView.background = resources.getDrawable(R.color.transparent) },100)

            val twoTab = mBinding.singleTab
            twoTab.setTextColor(ContextCompat.getColor(this, R.color.zf_yellow_color))
            scrollTabIntoView(twoTab)

            mBinding.doneButton.visibility = View.GONE
            mBinding.selectImageFromGallery.visibility = View.VISIBLE

            mPstr.userPreferences.edit()
                .putInt("receipt_capture_mode", 2)
                .commit()
        }
    }

    /**
     * Whitens only the tabs flagged true, and the caller colours the chosen tab yellow itself. The
     * parameter names do not match the views: singleTab controls quickScanTab, twoTab controls the
     * view named singleTab, and multiTab controls multiPageTab.
     */
    private fun updateTabColors(
        singleTab: Boolean = false,
        twoTab: Boolean = false,
        multiTab: Boolean = false
    ) {
        if (singleTab) {
            mBinding.quickScanTab.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }

        if (twoTab) {
            mBinding.singleTab.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }

        if (multiTab) {
            mBinding.multiPageTab.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        }
    }


    /**
     * Values other than 1, 2 or 3 are ignored and leave captureMode as it was, for example still
     * -1 before any mode is applied.
     */
    internal fun setCaptureMode(mode: Int) {
        when (mode) {
            1 -> {
                switchToSinglePage()
            }

            2 -> {
                switchToTwoPage()
            }

            3 -> {
                switchToMultiPage()
            }
        }
    }

    /**
     * The scroll runnable is posted to the scroll view's queue, so it runs later on the UI thread
     * rather than inside the current call.
     */
    private fun scrollTabIntoView(tab: RobotoRegularTextView) {
        val scrollRunnableHelp = DeferredActionRunnable(
            2,
            this,
            tab
        )
        mBinding.cameraOptionsHscrollview.post(scrollRunnableHelp)
    }

    /**
     * Uses the raw screen coordinates of the tap. It returns early when there is no fragment, the
     * fragment has no cameraManager, or the event is null.
     */
    override fun onOverlayTap(event: MotionEvent?) {
        val fragment= cameraFragment
        fragment?.let {
            if (it.cameraManager == null || event == null) return
            val x = event.rawX
            val y = event.rawY
            it.requireActivity().runOnUiThread(CameraFocusRunnable(it, x, y))
        }
    }



    /**
     * Swipe mapping for this callback: mode 1 goes to 3 and mode 2 goes to 1. In mode 3 it does
     * nothing.
     */
    override fun onCameraClosed() {
        val currentMode = captureMode
        if (currentMode == 1) {
            this.setCaptureMode(3)
        } else if (currentMode == 2) {
            this.setCaptureMode(1)
        }
    }


    /**
     * Swipe mapping for this callback: mode 1 goes to 2 and mode 3 goes to 1. In mode 2 it does
     * nothing.
     */
    override fun onOverlayDismissed() {
        val currentMode = captureMode
        if (currentMode == 1) {
            this.setCaptureMode(2)
        } else if (currentMode == 3) {
            this.setCaptureMode(1)
        }
    }

    /**
     * Only RESULT_OK results are handled, and super is called afterwards in every case. Request
     * codes 3 and 2 come from the two previews, and galleryRequestCode comes from the gallery
     * picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                // The preview returns its edited page list. A missing or mistyped extra makes
                // attachments null, which later size checks read as 0.
                attachments = data?.getSerializableExtra("receipt") as? ArrayList<AttachmentDetails>
                val closed = data?.getBooleanExtra("closed", false)
                val uploading = data?.getBooleanExtra("uploading", false)
                // The preview's "uploading" flag takes priority over "closed". Uploaded receipts
                // are added to pendingReceipts before finishCapture so they can be part of the
                // returned result.
                if (uploading == true) {
                    mPstr.pendingReceipts.addAll(data!!.getSerializableExtra("uploadedReceipts") as ArrayList<ExpenseDetails>)
                    finishCapture(scanInProgress = true)
                } else if (closed == true) {
                    finishCapture(finishNow = true)
                } else {
                    // When the preview neither uploaded nor closed, the screen stays on camera. If
                    // pages remain, it shows their count and keeps the controls locked; if none
                    // remain, it unlocks the tabs and gestures.
                    if (attachments?.size?:0 > 0) {
                        mBinding.doneButton.visibility = View.VISIBLE
                        mBinding.doneButton.text =
                            attachments?.size.toString() + " " + rsrc.getString(R.string.ze_pages_label)
                        setCaptureControlsEnabled(true)
                    } else {
                        setCaptureControlsEnabled(false)

                    }
                }
            } else if (requestCode == 2) {
                // The single shot is dropped whatever the outcome; with neither flag set, the
                // screen stays on camera in mode 2.
                attachments = ArrayList()
                val closed = data?.getBooleanExtra("closed", false)
                val uploading = data?.getBooleanExtra("uploading", false)
                if (uploading == true) {
                    mPstr.pendingReceipts.addAll(data!!.getSerializableExtra("uploadedReceipts") as ArrayList<ExpenseDetails>)
                    finishCapture(scanInProgress = true)

                } else if (closed == true) {
                    finishCapture(finishNow = true)
                }
            } else if (requestCode == galleryRequestCode) {
                // Multiple picks arrive in clipData and a single pick in data. Only the first five
                // items are imported. For example, seven picks set isMoreThanAllowed and import
                // items 0 to 4, while three picks lower maximumImages to 3.
                attachments = ArrayList()
                var isMoreThanAllowed = false
                var maximumImages = 5

                val clipData = data?.clipData
                if (clipData != null) {
                    val count = clipData.itemCount

                    if (count > maximumImages) {
                        isMoreThanAllowed = true
                    } else {
                        maximumImages = count
                    }

                    for (index in 0 until maximumImages) {
                        val itemAt = clipData.getItemAt(index)
                        val imageUri = itemAt.uri
                        val displayName = FileUtils.getDisplayName(this, imageUri)
                        // The picked content is copied into a new file under "Receipts" named
                        // after its display name. An empty returned path means the copy failed for
                        // that item.
                        val pair = FileUtils.createFileInDocuments(
                            "Receipts",
                            displayName,
                            this,
                            null,
                            itemAt.uri
                        )
                        val uri = pair.first
                        val fileName = pair.second
                        if (!TextUtils.isEmpty(fileName)) {
                            val attachment = AttachmentDetails()
                            attachment.fileLocalPath = fileName
                            attachment.uri = uri.toString()
                            attachment.fileType = FileUtils.getFileExtension(fileName)
                            attachment.documentName = FileUtils.getFileNameFromUri(this, uri)

                            attachments?.add(attachment)
                        } else {
                            // The index shown in this toast is zero-based, and the loop carries on
                            // to the next item.
                            Toast.makeText(
                                this,
                                getString(R.string.zf_attachment_failed_count, index),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // If at least one item was imported, the preview opens and this screen
                    // finishes. The over-limit toast below is still shown afterwards.
                    openDiscardPreview()

                    if (isMoreThanAllowed) {
                        Toast.makeText(
                            this,
                            getString(R.string.zf_attach_maximum, 5),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (data?.data != null) {
                    // Single-pick path: one copy, and the discard preview opens only when that
                    // copy succeeds.
                    val displayName = FileUtils.getDisplayName(this, data.data!!)
                    val pair = FileUtils.createFileInDocuments(
                        "Receipts",
                        displayName,
                        this,
                        null,
                        data.data!!
                    )
                    val uri = pair.first
                    val fileName = pair.second
                    if (!TextUtils.isEmpty(fileName)) {
                        val attachment = AttachmentDetails()
                        attachment.fileLocalPath = fileName
                        attachment.uri = uri.toString()
                        attachment.fileType = FileUtils.getFileExtension(fileName)
                        attachment.documentName = FileUtils.getFileNameFromUri(this, uri)
                        attachments?.add(attachment)
                        openDiscardPreview()
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.attachment_unabletoget),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A hidden camera layout is brought back first. In mode 3 with pages held, the user is asked
     * to confirm discarding them. Otherwise the screen finishes through finishCapture with no
     * flags.
     */
    override fun onBackPressed() {
        if (mBinding.cameraRootLayout.visibility == View.GONE) {

                showCameraControls()
        } else if (captureMode == 3 && attachments?.size?:0 > 0) {
                errorDialog = DialogHelper.showWarningWithoutTitle(
                    this,
                    rsrc.getString(R.string.ze_captured_receipt_will_be_discarded_alert),
                    rsrc.getString(R.string.alert_warning_message_yes_exit),
                    rsrc.getString(R.string.no),
                    ActionClickListener2(10, this),
                    null
                )
                errorDialog!!.show()
        } else {
            finishCapture()
        }
    }

    /**
     * Returns true for every event, so all touches are consumed; on the tab scroll view this
     * blocks hand scrolling, leaving only the posted scrolls.
     */
    class TouchConsumer : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Lets the presenter resolve string resources through this screen.
     */
    override fun resolveString(resId: Int): String {
        return rsrc.getString(resId);
    }

    /**
     * Only request type 0 is acted on, and its payload must be a ResponseHolder or the cast
     * throws. Its code and message go to handleError along with the tag.
     */
    override fun handleRequest(tag: String, requestType: Int, payload: Any?) {
        when (requestType) {
            0 -> {
                val errorData = payload as ResponseHolder
                handleError(errorData.code, errorData.message, tag)
            }
        }
    }


    /**
     * The presenter is rebuilt from the "presenter" bundle written in onSaveInstanceState, which
     * restores pendingReceipts after recreation. Everything after the permission check runs only
     * when both permissions pass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ReceiptPhotoUploadBinding.inflate(layoutInflater, null, false)
        val root = mBinding.root
        setContentView(root)
        val dbHelper = ExpenseDatabaseHelper(applicationContext)
        val apiClient = ApiController(applicationContext)
        val servicePrefs = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        val userPrefs = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        mPstr = ReceiptUploadPresenter(dbHelper,apiClient,servicePrefs,userPrefs,savedInstanceState?.getBundle("presenter"))
        mPstr.view = this
        // On Android 11 (API 30) and above, storage counts as granted without checking
        // WRITE_EXTERNAL_STORAGE.
        val hasStoragePermission =
            ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (hasCameraPermission && hasStoragePermission) {


        if(cameraFragment == null) {
            // The stored mode picks the fragment's starting "is_enabled" argument: false for mode
            // 1 and true for modes 2 and 3, matching what the mode switches pass to
            // updateCameraMode. With nothing stored, this read uses 2 while setCaptureMode below
            // uses 1.
            val currentMode = mPstr.userPreferences.getInt("receipt_capture_mode", 2)
            val arguments = Bundle()
            if (currentMode == 1) {
                arguments.putBoolean("is_enabled", false)
            } else if (currentMode == 2) {
                arguments.putBoolean("is_enabled", true)
            } else if (currentMode == 3) {
                arguments.putBoolean("is_enabled", true)
            }
            cameraFragment = ReceiptCameraFragment()
            cameraFragment!!.arguments = arguments
            cameraFragment!!.uploadActivity = (this@ReceiptPhotoUploadActivity)
            val fragmentTransaction = FragmentTransactionHelper.beginTransaction(
                supportFragmentManager,
                supportFragmentManager
            )
            // A fragment already tagged "cameraFragment" is reused under the same tag. Otherwise
            // the new fragment is added with the slide animations and no tag.
            if (supportFragmentManager.findFragmentByTag("cameraFragment") == null) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, 0, 0)
                fragmentTransaction.replace(R.id.fragment_container, cameraFragment!!, null as String?)
                fragmentTransaction.commit()
            } else {
                fragmentTransaction.replace(
                    R.id.fragment_container,
                    supportFragmentManager.findFragmentByTag("cameraFragment") as ReceiptCameraFragment,
                    "cameraFragment"
                )
                fragmentTransaction.commit()
            }
            showCameraControls()
        }

        this.mBinding.containerOverlay.setOnGestureListener(this)

        // Each tab and button gets a listener built with a number and this activity; what the
        // number selects is decided inside those listener classes.
        this.mBinding.quickScanTab.setOnClickListener(NavigationClickListener(8, this))

        this.mBinding.singleTab.setOnClickListener(ClickDispatcher(7, this))

        this.mBinding.multiPageTab.setOnClickListener(ActivityClickListener2(7, this))

        this.mBinding.takePhoto.setOnClickListener(ItineraryClickListener(6, this))

        this.mBinding.doneButton.setOnClickListener(ClickHandler2(6, this))

        this.mBinding.selectImageFromGallery.setOnClickListener(ActionClickListener8(3, this))

        val touchConsumer = TouchConsumer()
        this.mBinding.cameraOptionsHscrollview.setOnTouchListener(touchConsumer)

        // Replacing values for existing keys while iterating over entries does not change the
        // map's structure, so the loop does not raise ConcurrentModificationException. An entry
        // whose class cannot be built keeps its old value, and the error is only logged.
        if (this.scanTracker == null) {
            val scanTracker = ScanTracker.createInstance(applicationContext, null, null)
            this.scanTracker = scanTracker
            if (scanTracker != null) {
                val appContext = applicationContext
                scanTracker.initListener = ReceiptRecognizerInitListener()
                // Each registered handler is created by reflection from its class name
                for (entry in scanTracker.subscriberInstance.entries) {
                    try {
                        // Each subscriber class must declare a constructor taking a Context;
                        // isAccessible also lets a private constructor be used.
                        val constructor = Class.forName(entry.key).getDeclaredConstructor(Context::class.java)
                        constructor.isAccessible = true
                        (scanTracker.subscriberInstance as HashMap<String, ScanHandler?>)[entry.key] =
                            constructor.newInstance(appContext) as ScanHandler
                    } catch (e: Exception) {
                        Logger2.e("ScanTracker", Log.getStackTraceString(e))
                    }
                }
            }
        }

        // Since captureMode starts at -1, the chosen switch's guard always passes here, so the
        // full UI for the stored mode is applied, defaulting to 1.
        setCaptureMode(mPstr.userPreferences.getInt("receipt_capture_mode", 1))

        if (intent.getStringExtra("src") == "from_page_expense_report") {
            // toString turns a missing "report_id" into the text "null" rather than leaving it
            // empty.
            reportId = intent.getStringExtra("report_id").toString()
        }

        mBinding.doneButton.setTextColor(ExpenseUtil.getThemeColor(this))
        } else {

            val properties = HashMap<String, String>()
            // Camera permission is reported first; the storage message appears only when the
            // camera permission is granted.
            properties["permission"] = if (!hasCameraPermission) "Camera permission not granted" else  "Storage permission not granted"
            ZennonixTracker.trackScreenWithProperties("permissions_revoked_in_receipt_capture_screen-APP_PERMISSIONS", properties)
            Toast.makeText(this, if (!hasCameraPermission)getString(R.string.camera_permission_not_granted) else getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Only pendingReceipts is saved, under "uploadedReceipts" in a "presenter" bundle that
     * onCreate hands back to the presenter. Captured pages and the mode are not saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val presenterState = Bundle()
        presenterState.putSerializable("uploadedReceipts",mPstr.pendingReceipts)
        outState.putBundle("presenter",presenterState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Checks run in order: finishNow, then the expense-report source, then scanInProgress. For
     * example, a call from the expense-report flow with scanInProgress true returns the pending
     * receipts and not the scan flag. With no flag and another source, the screen finishes without
     * setting a result.
     */
    fun finishCapture(finishNow: Boolean = false, scanInProgress: Boolean = false) {
            if (finishNow) {
                finish()
            } else if (intent.getStringExtra("src") == "from_page_expense_report") {
                val intent = Intent()
                intent.putExtra("uploadedReceipts", mPstr.pendingReceipts)
                setResult(RESULT_OK, intent)

                finish()
            } else if (scanInProgress) {
                val intent = Intent()
                intent.putExtra("Scan in progress", true)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                finish()
            }
    }

    /**
     * true shows the progress and both overlays and makes the camera root non-clickable; false
     * hides them and makes it clickable again.
     */
    fun setBottomControlsVisible(visible: Boolean) {
        mBinding.photoProgress.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.screenOverlay.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.screenOverlayProgress.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.cameraRootLayout.isClickable = !visible
    }

    /**
     * beginDelayedTransition has to run before the visibility change so that hiding the gallery
     * container animates. It slides out toward the bottom over 300 ms while the camera layout is
     * shown.
     */
    internal fun showCameraControls(){
        mBinding.cameraRootLayout.visibility = View.VISIBLE
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(R.id.gallery_fragment_container)
        TransitionManager.beginDelayedTransition(mBinding.rootView, transition)
        mBinding.galleryFragmentContainer.visibility = View.GONE
    }

    companion object {
        const val MODE_NONE = 0
    }
}
