/*
 * Runs the document-scanning camera screen hosted by an EdgeV2CameraActivity. It builds and
 * configures one ZCameraViewManager, receives each capture through the ImageCaptureCallback
 * methods, and saves the bitmaps with ImageFileManager. Each page becomes an ImageMetaData
 * appended to scannedPages, which backs the horizontal ImageAdapter strip. Every control click
 * goes through the single onClick dispatcher, which checks the SDK page limit before capturing.
 * Lifecycle methods re-check camera permission and post camera start or stop work to the main
 * handler after 300 ms. Camera mode 2 is auto capture and mode 1 is manual, with isAutoMode
 * tracking the user's choice; done returns the pages as the activity result.
 */
package app.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.tasks.CameraStartRunnable
import com.zoho.expense.R
import com.zoho.scanner.ZCameraViewManager
import com.zoho.scanner.edgev2.EdgeV2SdkHelper
import com.zoho.scanner.edgev2.activity.CropViewActivity
import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity
import com.zoho.scanner.edgev2.detector.EdgeDetector
import com.zoho.scanner.edgev2.models.ImageMetaData
import com.zoho.scanner.model.ImageBitmapModel
import app.crop.ImageAdapter
import app.camera.ExpenseCategoryCallback as DocumentItemListener
import app.camera.ImageResultHandler as CropResultCallback
import app.camera.GalleryImportHandler as GalleryResultCallback
import app.crop.binding.CropBinding
import app.gesture.GestureHandler
import app.storage.ImageFileManager
import listeners.ImageCaptureCallback
import androidx.core.content.ContextCompat as PermissionChecker
import geometry.DoublePoint
import app.permission.PermissionRequest
import permission.PermissionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraFragment : Fragment(), View.OnClickListener, ImageCaptureCallback  {

    /**
     * Set in onAttach; the lazy imageSaver and several calls dereference it with !!, so they must
     * not run before the fragment is attached.
     */
    @JvmField
    var appContext: Context? = null
    var hostActivity: FragmentActivity? = null
    /**
     * Assigned in onCreateView; any access before the view is created throws because the property
     * is lateinit.
     */
    lateinit var binding: CropBinding
    val edgeDetector by lazy {
        EdgeDetector()
    }
    /**
     * Stays null until setupCamera runs with camera permission, so every ?. call on it is a no-op
     * until then.
     */
    @JvmField
    var cameraManager: ZCameraViewManager? = null
    var hasCameraPermission = false
    @JvmField
    var isFlashOn = false
    /**
     * Starts true to match the setCameraMode(2) that setupCamera applies to a new manager;
     * toggleAutoMode flips it.
     */
    var isAutoMode = true
    @JvmField
    var needCropAfterCapture = false
    @JvmField
    var isReady = false

    @JvmField
    val scannedPages: ArrayList<ImageMetaData> = ArrayList()
    @JvmField
    var adapter: ImageAdapter? = null

    /**
     * Lazy and built from appContext!!, so the first capture must come after onAttach.
     */
    val imageSaver by lazy { ImageFileManager(appContext!!) }

    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED; the crop result is handled by CropResultCallback.
     */
    val cropViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CropResultCallback(this))

    var isDeleteMode = false

    /**
     * GetMultipleContents lets the user pick several items at once; the chosen Uris go to
     * GalleryResultCallback.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents(),
        GalleryResultCallback(this)
    )
    /**
     * The gallery and camera-permission clicks return early while this is null.
     */
    var cameraActivity: EdgeV2CameraActivity? = null

    override fun onAttach(context: Context) {
        // Captures both the context and the host activity before the superclass call, so later
        // lifecycle methods can rely on them.
        appContext = context
        hostActivity = getActivity()
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.picture -> {
                // A limit of -1 means unlimited. For example, with maxLimit 5 and 5 pages the
                // condition fails, so no picture is taken and the SDK callback reports the limit
                // instead.
                if (EdgeV2SdkHelper.instance.maxLimit == -1 || EdgeV2SdkHelper.instance.maxLimit > scannedPages.size) {
                    cameraManager?.takePicture()
                }
                else {
                    EdgeV2SdkHelper.instance.getCallback()?.maxImageLimitReached()
                    return
                }
            }

            R.id.close_cam -> {
                requireActivity().onBackPressed()
            }

            R.id.done_txt -> {
                // Copies the pages into a fresh list so the result intent holds a snapshot rather
                // than the live field.
                val scanList = arrayListOf<ImageMetaData>()
                scanList.addAll(scannedPages)
                val intent = Intent()
                intent.putExtra("scannedPageList", scanList)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }

            R.id.gallery_btn -> {
                // Ignored while the photo progress indicator is visible, so a gallery import
                // cannot start during other image work.
                if (binding.photoProgress.visibility != View.VISIBLE) {
                    val actvity = cameraActivity ?: return
                    val request = PermissionRequest(actvity)
                    val permission = ArrayList<String>()
                    // Below API 33 (TIRAMISU) the legacy read and write storage permissions are
                    // requested; from 33 on only READ_MEDIA_IMAGES is needed. Only permissions not
                    // yet granted are added.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val readPermission = PermissionChecker.checkSelfPermission(actvity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        val writePermission =  PermissionChecker.checkSelfPermission(actvity, Manifest.permission.WRITE_EXTERNAL_STORAGE )
                        if (readPermission != PackageManager.PERMISSION_GRANTED) {
                            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    } else {
                        if (PermissionChecker.checkSelfPermission(
                                actvity, Manifest.permission.READ_MEDIA_IMAGES) !=
                            PackageManager.PERMISSION_GRANTED) {
                            permission.add(Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    }
                    // When nothing is missing, the request object is told directly that permission
                    // was granted, so the same result path runs with or without a prompt.
                    if (permission.isNotEmpty()) {
                        actvity.requestCameraPermissions(request, permission, actvity.layoutMode)
                    } else {
                        request.onPermissionResult(true)
                    }

                }
            }
            R.id.flash -> {
                // The state is flipped first, so the manager, the icon and the toast all reflect
                // the new value.
                isFlashOn = !isFlashOn

                cameraManager?.setFlashEnable(isFlashOn)
                if (isFlashOn) {
                    binding.flash.setImageResource(R.drawable.ic_flash_on_24)
                    showToast(getString(R.string.flash_on))
                } else {
                    binding.flash.setImageResource(R.drawable.ic_flash_off_24)
                    showToast(getString(R.string.flash_off))
                }
            }

            R.id.auto_manual_switch -> {
                // Switching modes is blocked at the page limit in the same way as capturing,
                // because re-entering auto mode would start capturing again.
                if (EdgeV2SdkHelper.instance.maxLimit == -1 || EdgeV2SdkHelper.instance.maxLimit > scannedPages.size) {
                    toggleAutoMode()
                }
                else {
                    EdgeV2SdkHelper.instance.getCallback()?.maxImageLimitReached()
                    return
                }
            }

            binding.tvEnableCameraPermission.id -> {
                // Asked as the camera's start asks: a grant opens the camera, a refusal shows the way to the settings.
                val actvity = cameraActivity ?: return
                actvity.requestCameraPermissions(PermissionCallback(actvity), arrayListOf(Manifest.permission.CAMERA), actvity.layoutMode)
            }

            R.id.tv_cancel_del_mode -> {
                showCameraControls()
            }

            R.id.tv_delete_all -> {
                showDeleteAllDialog(false)
            }

            R.id.delete_image_btn -> {
                if (binding.photoProgress.visibility != View.VISIBLE) {
                    enterDeleteMode()
                } else {
                    // Delete mode is refused while the progress indicator is visible, so pages are
                    // not removed while one is still being processed.
                    Toast.makeText(appContext, "Please Wait...", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Switch between auto capture (camera mode 2) and manual capture (camera mode 1)
     */
    fun toggleAutoMode() {

        // The branch follows the state before the flip at the end. Leaving auto mode hides the
        // caption overlay and sets manual mode 1.
        if (isAutoMode) {
            showToast(getString(R.string.auto_mode_off))
            binding.autoManualSwitch.setImageResource(R.drawable.ic_camera_auto_off)
            cameraManager?.setCaptionLayoutVisible(false)
            cameraManager?.setCameraMode(1)
        } else {
            showToast(getString(R.string.auto_mode_on))
            cameraManager?.setCaptionLayoutVisible(true)
            binding.autoManualSwitch.setImageResource(R.drawable.ic_camera_auto_on)
            cameraManager?.setCameraMode(2)
            // Re-entering auto mode enables auto capture again, as updateAutoCapture does while under the
            // limit.
            cameraManager?.enableAutoCapture()
        }
        // Flipped only after the manager has been reconfigured, so isAutoMode always describes the
        // mode that was just applied.
        isAutoMode = !isAutoMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent and attachToRoot false; the Fragment framework attaches the
        // returned view itself.
        val view: View = inflater.inflate(R.layout.fragment_edgev2_camera, null, false)
        binding = CropBinding.bind(view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Clears any progress indicator left showing from before the pause.
        if (binding.photoProgress.visibility == View.VISIBLE) {
            binding.photoProgress.visibility = View.GONE
        }
        // Re-checked on every resume so a grant made in system settings takes effect on return.
        // The cast requires the host to be an EdgeV2CameraActivity and throws ClassCastException
        // otherwise.
        hasCameraPermission = if (PermissionChecker.checkSelfPermission(hostActivity as EdgeV2CameraActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            false
        }
        setupCamera()
        if (hasCameraPermission) {
            // The camera work is posted 300 ms later on the main looper, after the views set up by
            // setupCamera.
            mainHandler.postDelayed(CameraStartRunnable(1,this), 300)
        } else {
            mainHandler.postDelayed(MultiTaskRunnable(0,this), 300)
        }
    }

    fun setupCamera() {
        if (hasCameraPermission) {
            binding.picture.visibility = View.VISIBLE
            binding.autoManualSwitch.visibility = View.VISIBLE
            binding.flash.visibility = View.VISIBLE
            binding.flEnableCameraPermission.visibility = View.GONE

            // The manager is created only once, so later resumes reuse it instead of adding a
            // second preview view to camPreview.
            if (cameraManager == null) {
                cameraManager = ZCameraViewManager(hostActivity!!)
                cameraManager?.apply {
                    setEdgeFrameQueue(2)
                    resumeFocus()
                    setCameraCallback(ImageSizeSelector())
                    // New managers start in auto mode 2 with auto capture on, matching the initial
                    // isAutoMode value of true.
                    setCameraMode(2)
                    setAutoFrameListener(CaptureButtonListener(this@CameraFragment))
                    setPreviewFrames(arrayListOf(2, 1))
                    setAutoCapture(true)
                    setEdgeBorderPaint(Paint().apply {
                        isAntiAlias = true
                        color = PermissionChecker.getColor(appContext!!, R.color.edgev2_coloraccent)
                        strokeWidth = 10f
                        style = Paint.Style.STROKE
                    })
                    setImageCaptureCallback(this@CameraFragment)
                    // The caption overlay is shown only in auto mode, as toggleAutoMode also does.
                    setCaptionLayoutVisible(isAutoMode)
                    setCaptionTitle(this@CameraFragment.resources.getString(R.string.camera_view_caption))
                    setAspectRatio("4:3")
                }
                cameraManager?.setFlashListener(FlashToggleListener(this@CameraFragment))
                val gestureDetector = TapGestureHandler(hostActivity)
                // Taps on the preview go to TapGestureHandler, which reaches this fragment through
                // its fragment property.
                binding.camPreview.setOnTouchListener(gestureDetector)

                // The manager is itself a view; adding it to camPreview is what shows the live
                // preview.
                binding.camPreview.addView(cameraManager)
            }
        } else {
            // Without permission, the capture controls are hidden and the enable-permission layout
            // is shown, whose button asks for CAMERA in onClick.
            binding.autoManualSwitch.visibility = View.GONE
            binding.flash.visibility = View.GONE
            binding.flEnableCameraPermission.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop work is posted with the same 300 ms delay as start work in onResume, so the two run
        // in the order the lifecycle called them.
        mainHandler.postDelayed(CameraStopRunnable(this), 300)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cameraManager != null) {
            // Posted only when a manager was ever created, since otherwise there is no camera to
            // release.
            mainHandler.postDelayed(MultiTaskRunnable(0,this), 300)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Both flags default to false when the key is absent. An argument bundle also replaces
            // the permission value, although onResume checks permission again.
            hasCameraPermission = requireArguments().getBoolean("isCameraPermissionEnabled", false)
            needCropAfterCapture = requireArguments().getBoolean("needCropViewAfterCapture", false)
        }

        // All ten controls share this fragment as their listener; onClick tells them apart by view
        // id.
        binding.flash.setOnClickListener(this)
        binding.picture.setOnClickListener(this)
        binding.closeCam.setOnClickListener(this)
        binding.doneTxt.setOnClickListener(this)
        binding.galleryBtn.setOnClickListener(this)
        binding.autoManualSwitch.setOnClickListener(this)
        binding.tvEnableCameraPermission.setOnClickListener(this)
        binding.tvCancelDelMode.setOnClickListener(this)
        binding.tvDeleteAll.setOnClickListener(this)
        binding.deleteImageBtn.setOnClickListener(this)



        // The adapter is given scannedPages, and DocumentItemListener receives item events from
        // the strip.
        adapter =
            ImageAdapter(appContext!!, scannedPages, DocumentItemListener(this))
        val layoutManager = LinearLayoutManager(appContext!!, LinearLayoutManager.HORIZONTAL, false)
        binding.documentListLayout.layoutManager = layoutManager
        binding.documentListLayout.itemAnimator = DefaultItemAnimator()
        binding.documentListLayout.adapter = adapter

    }

    /**
     * Preview frames are not used; only the final capture in onImageCaptured is handled.
     */
    override fun onPreviewImageCaptured(imageModel: ImageBitmapModel) {
    }


    override fun onCaptureError() {
        // Capture errors can arrive off the UI thread, so the button reset is posted through
        // runOnUiThread.
        requireActivity().runOnUiThread(ResetButtonStateRunnable(this))
    }

    /**
     * Handle processing of the captured image
     */
    override fun onImageCaptured(imageModel: ImageBitmapModel?) {
        // A null model adds nothing, but the mode reset at the end still runs.
        imageModel?.let { model ->


            val imageMetaData = ImageMetaData().apply {
                imageId = model.imageID.toLong()
                isCropped = model.isCropped
                isRotated = model.isRotated
                // The uncropped bitmap is written synchronously on the calling thread before any
                // branching, so every path has an unCroppedImagePath.
                unCroppedImagePath = imageSaver.saveBitmap(model.unCroppedBitmap, "${model.imageID}_uncropped")
                if (model.pointList is List<*>) {
                    pointList = (model.pointList as ArrayList<*>).filterIsInstance<DoublePoint>() as ArrayList<DoublePoint>
                }
            }


            // In crop mode the page is not added here; it goes to CropViewActivity, and the result
            // returns through cropViewLauncher to CropResultCallback.
            if ( needCropAfterCapture) {
                val cropIntent = Intent(requireContext(), CropViewActivity::class.java)
                cropIntent.putExtra("imageMetaData", imageMetaData)
                // The optional filter list is forwarded unchanged from this fragment's arguments;
                // requireArguments throws if the fragment has none.
                val filterList = requireArguments().getIntegerArrayList("listOfFilterToShow")
                if (filterList != null) {
                    cropIntent.putExtra("listOfFilterToShow", filterList)
                }
                cropViewLauncher.launch(cropIntent)

            } else {
                // A missing manager counts as mode 0, which takes the manual branch.
                val cameraMode = cameraManager?.currentCameraMode ?:0
                if (cameraMode != 2) {
                    // Outside auto mode no separate crop is stored, so the cropped path reuses the
                    // uncropped file.
                    imageMetaData.croppedImagePath = imageMetaData.unCroppedImagePath
                    scannedPages.add(imageMetaData)
                    adapter?.notifyItemInserted(scannedPages.size - 1)
                    updateAutoCapture()
                    updatePageCount()
                    requireActivity().runOnUiThread(UiUpdateRunnable(0,this))
                    // The bitmaps are recycled only after they have been saved and the list
                    // updated, so nothing reads them afterwards.
                    model.croppedBitmap?.recycle()
                    model.unCroppedBitmap?.recycle()
                } else {

                    // In auto mode the cropped bitmap is saved on the IO dispatcher, and the list
                    // and adapter are then updated on Main. The page therefore appears only after
                    // the save finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        val croppedImage = imageSaver.saveBitmap(model.croppedBitmap, "${model.imageID}_cropped")
                        imageMetaData.croppedImagePath = croppedImage

                        val function = { data : ImageMetaData ->
                            scannedPages.add(data)
                            updatePageCount()
                            adapter?.notifyItemInserted(scannedPages.size - 1)
                            updateAutoCapture()
                            requireActivity().runOnUiThread(UiUpdateRunnable(0, this@CameraFragment))
                            model.croppedBitmap?.recycle()
                            model.unCroppedBitmap?.recycle()
                        }
                        withContext(Dispatchers.Main) {
                            function(imageMetaData)
                        }
                    }


                }
            }
        }

        // This runs at once, before the IO coroutine above completes, and restores mode 2 or 1 to
        // match isAutoMode whatever mode the manager reports after the capture.
        if (isAutoMode) {
            cameraManager?.setCameraMode(2)
        } else cameraManager?.setCameraMode(1)
    }

    /**
     * Hide the captured page list and done button, then show the camera controls
     */
   fun hideCaptureControls() {
        // photoContainer is hidden before showCameraControls runs, and that method reads its
        // visibility, so the done button stays hidden.
        binding.pageOptions.visibility = View.GONE
        binding.photoContainerLayout.visibility = View.GONE
        binding.photoContainer.visibility = View.GONE
        binding.doneTxt.visibility = View.GONE
        showCameraControls()
    }

    /**
     * Show our menu items like captured_image_list, done etc..
     */
   fun showPreviewControls() {

        binding.pageOptions.visibility = View.VISIBLE
        binding.photoContainerLayout.visibility = View.VISIBLE
        binding.photoContainer.visibility = View.VISIBLE
       binding.doneTxt.visibility = View.VISIBLE

    }

    @SuppressLint("SetTextI18n")
    fun updatePageCount() {
        // Singular text only for exactly one page. For example, 3 pages produce "3 " followed by
        // the pages_capt string, and 0 pages also use the plural.
        val pageText = "${scannedPages.size} ${if (scannedPages.size == 1) getString(R.string.page_capt) else getString(R.string.pages_capt) }"
        binding.tvPageCount.text = pageText
    }

    /**
     * This only acts in camera mode 2 (auto). While under the limit, auto capture stays on and the
     * manager's auto capture is enabled again. Once the limit is reached, auto capture is turned off and
     * toggleAutoMode switches to manual. For example, with a limit of 3 and 3 pages, auto capture
     * stops.
     */
    fun updateAutoCapture() {
        val cameraMode = cameraManager?.currentCameraMode
        if (cameraMode == 2) {
            var autoCapture = true

            if (EdgeV2SdkHelper.instance.maxLimit == -1
                || EdgeV2SdkHelper.instance.maxLimit > scannedPages.size) {
                autoCapture = false
            }

            cameraManager?.setAutoCapture(!autoCapture)
            if (!autoCapture) {
                cameraManager?.enableAutoCapture()
            } else {
                toggleAutoMode()
            }
        }
    }


    fun showToast(text: String) {
        val toast = Toast.makeText(appContext!!, text, Toast.LENGTH_SHORT)
        // The toast sits at the top, 10 px below the bottom edge of topControls.
        toast.setGravity(Gravity.TOP, 0, binding.topControls.height + 10)
        toast.show()
    }


    fun showCameraControls() {
       isDeleteMode = false
        binding.deleteImageBtn.visibility = View.VISIBLE
       binding.toolbarCapturePage.visibility = View.VISIBLE
       binding.topControls.visibility = View.VISIBLE
       binding.galleryBtn.visibility = View.VISIBLE
       binding.doneTxt.visibility = View.VISIBLE
       // The done button is shown only while the captured-page strip is visible.
       binding.doneTxt.visibility = if (binding.photoContainer.visibility == View.VISIBLE) View.VISIBLE else View.GONE
       // The permission prompt layout reappears when there is no camera permission, reversing what
       // enterDeleteMode hid.
       binding.flEnableCameraPermission.visibility = if (hasCameraPermission) View.GONE else View.VISIBLE
       binding.rlPreviewDelete.visibility = if (binding.photoContainer.visibility == View.VISIBLE) View.GONE else View.GONE
       binding.deleteModeLayout.visibility = View.GONE
       binding.deleteModeLayout1.visibility = View.GONE
       cameraManager?.setCaptionLayoutVisible(true)
       // Delayed by 300 ms, like the other camera tasks.
       mainHandler.postDelayed(CameraStopRunnable2(this), 300)
       adapter?.run {
           // The adapter is reset and redrawn only if it was in delete mode and has items, which
           // avoids a needless full refresh.
           if (this.isDeleteMode) {
               this.isDeleteMode = false
               if (this.items.size > 0) {
                   this.notifyDataSetChanged()
               }
           }
       }
    }

    fun enterDeleteMode() {
        isDeleteMode = true

        // The reveal plays only when the panel is hidden, so a second entry into delete mode does
        // not replay it.
        if (binding.rlPreviewDelete.visibility == View.GONE || binding.rlPreviewDelete.visibility == View.INVISIBLE) {
            val x = binding.rlPreviewDelete.width / 2
            val y = binding.rlPreviewDelete.height / 2
            // The radius is the half-diagonal, so the circle covers the whole panel. For a 400×300
            // panel: x=200, y=150, radius=250.
            val radius = kotlin.math.hypot(x.toDouble(), y.toDouble())
            val anim = ViewAnimationUtils.createCircularReveal(binding.rlPreviewDelete, x, y, 0f, radius.toFloat())
            // Made visible before the animation starts so the reveal is drawn.
            binding.rlPreviewDelete.visibility = View.VISIBLE
            anim.start()
        }
        adapter?.isDeleteMode = true
        binding.toolbarCapturePage.visibility = View.GONE
        binding.galleryBtn.visibility = View.GONE
        binding.doneTxt.visibility = View.GONE
        binding.flEnableCameraPermission.visibility = View.GONE
        binding.deleteImageBtn.visibility = View.INVISIBLE
        binding.topControls.visibility = View.INVISIBLE
        binding.deleteModeLayout.visibility = View.VISIBLE
        binding.deleteModeLayout1.visibility = View.VISIBLE
        cameraManager?.setCaptionLayoutVisible(false)
        // The camera stop is posted while pages are being edited; showCameraControls posts
        // CameraStopRunnable2 on the way back.
        mainHandler.postDelayed(CameraStopRunnable(this), 300)
        // A full refresh makes every item redraw in its delete state.
        adapter?.notifyDataSetChanged()
    }

    fun showDeleteAllDialog(isExit: Boolean) {
        // Themed with the SDK's alertDialogTheme. Because the dialog is not cancelable, the user
        // must choose one of the two buttons.
        val builder = AlertDialog.Builder(ContextThemeWrapper(appContext, EdgeV2SdkHelper.instance.alertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_scanned_pages_msg))
        builder.setCancelable(false)
        // Clears all pages and refreshes the strip. updateAutoCapture then re-enables auto capture
        // in mode 2, since the count is now below any limit, and the screen stays in delete mode.
        builder.setPositiveButton(resources.getString(R.string.delete_all)) { _, _ ->
            scannedPages.clear()
            adapter?.notifyDataSetChanged()
            if (scannedPages.size <= 0) {
                updateAutoCapture()
            }
            enterDeleteMode()
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    /** The preview's touch handler: a tap focuses the camera there (GestureHandler reads this fragment through it). */
    inner class TapGestureHandler(activity: FragmentActivity?) : GestureHandler(activity) {
        /**
         * A computed getter, so each read returns the enclosing fragment instance.
         */
        val fragment: CameraFragment
            get() = this@CameraFragment
    }
}
