/*
 * Hosts a receipt camera preview inside a fragment and hands each captured picture to its upload
 * activity. onViewCreated builds the scanner's camera view manager and registers this fragment as
 * its capture, raw-image and auto-frame callback. It also reads the saved edge-detection choice so
 * that updateCameraMode can pick between edge-detecting auto-capture and manual capture. Lifecycle
 * callbacks post start and close work to the handler 300 ms later and resume capture directly.
 * uploadActivity must be set from outside, or captures, errors and the close button never reach an
 * activity.
 */
package app.receipt.ui

import activities.receipt.ReceiptPhotoUploadActivity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import app.listeners2.ActionRunnable
import base.BaseFragment
import app.camera.ImageSizeSelector as CameraViewListener
import com.zoho.expense.R
import com.zoho.scanner.ZCameraViewManager
import com.zoho.scanner.model.ImageBitmapModel
import runnables.ImageResultRunnable
import listeners.AutoFrameListener
import listeners.ImageCaptureCallback
import listeners.RawImageCallback

class ReceiptCameraFragment : BaseFragment(), View.OnClickListener, ImageCaptureCallback, RawImageCallback, AutoFrameListener {

    /**
     * Null until onViewCreated runs, so each earlier call through the safe operator does nothing.
     */
    var cameraManager: ZCameraViewManager? = null

    /**
     * Built by MainHandlerFactory on first use; onStart, onPause and onDestroy post delayed work
     * through it.
     */
    val handler: Handler by lazy(MainHandlerFactory())

    /**
     * Starts false for each new fragment; onClick flips it and pushes it to the camera and the
     * button icon together.
     */
    var flashlightOn = false

    /**
     * Mirrors "edge_detection_enabled" in "UserPrefs": read in onViewCreated with default true,
     * written back by the edge button in onClick.
     */
    var edgeDetectionEnabled = false

    var uploadActivity: ReceiptPhotoUploadActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in rootView, which every later findViewById in this class goes through.
        val view = inflater.inflate(R.layout.zf_camera_screen_fragment, container, false)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val cameraLayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val zCameraViewManager = ZCameraViewManager(requireActivity())
        zCameraViewManager.layoutParams = cameraLayoutParams
        cameraManager = zCameraViewManager

        zCameraViewManager.setBackgroundColor(Color.BLACK)
        zCameraViewManager.setCameraFacing(0)
        zCameraViewManager.setCameraRawImageCallBack(this)
        zCameraViewManager.setImageCaptureCallback(this)
        zCameraViewManager.setAutoFrameListener(this)
        zCameraViewManager.setEdgeFrameQueue(2)

        zCameraViewManager.setFlashListener(FlashToggleCallback(this))

        // If the container id is not found, the manager is never attached, yet cameraManager stays
        // set.
        rootView?.findViewById<RelativeLayout>(R.id.camera_view_container)?.addView(zCameraViewManager)
        zCameraViewManager.setOnTouchListener(CameraTouchListener(this))
        zCameraViewManager.setCameraCallback(CameraViewListener())

        // Must be read before updateCameraMode below, because that method tests this flag.
        edgeDetectionEnabled = requireActivity()
                .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                .getBoolean("edge_detection_enabled", true)

        // With no arguments, updateCameraMode is skipped, so the manager keeps its own default
        // mode and the edge button keeps its layout visibility.
        arguments?.let {
            updateCameraMode(it.getBoolean("is_enabled", true))
        }

        rootView?.findViewById<ImageView>(R.id.close_camera_screen)?.setOnClickListener(this)
        rootView?.findViewById<AppCompatImageView>(R.id.edge_detection_button)?.setOnClickListener(this)
        val flashlightButton = rootView?.findViewById<ImageView>(R.id.flashlight_button)
        flashlightButton?.setOnClickListener(this)

        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // If mContext is null, the comparison with true fails and the button is hidden.
        flashlightButton?.visibility = if (mContext?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true) View.VISIBLE else View.GONE
        toolbar = rootView?.findViewById<Toolbar>(R.id.tool_bar)

        val mActivity = activity as AppCompatActivity
        mActivity.setSupportActionBar(toolbar)

        actionBar = mActivity.supportActionBar
        actionBar?.apply {
            show()
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)

        }
    }

    /**
     * Edge mode needs both the saved preference and the caller's flag. Preference true with
     * isEnabled false takes the manual branch and hides the button. Preference false with
     * isEnabled true also takes the manual branch but leaves a white, visible button.
     */
    fun updateCameraMode(isEnabled: Boolean) {
        cameraManager?.let {
            if (edgeDetectionEnabled && isEnabled) {
                it.setCameraMode(2)
                it.setAutoCapture(true)
                it.setCaptionTitle("Looking for Document Edges")
                it.setCaptionLayoutVisible(true)
                // White stroke 15 px wide, used for the outline drawn around detected document
                // edges.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = resources.getColor(R.color.colorPrimaryWhite)
                    strokeWidth = 15f
                    style = Paint.Style.STROKE
                }
                it.setEdgeBorderPaint(paint)

                // A yellow tint marks edge detection as on; the else branch resets it to white.
                rootView?.findViewById<AppCompatImageView>(R.id.edge_detection_button)
                        ?.setColorFilter(resources.getColor(R.color.yellow))
            } else {
                it.setCameraMode(1)
                it.setAutoCapture(false)
                it.setCaptionLayoutVisible(false)

                rootView?.findViewById<AppCompatImageView>(R.id.edge_detection_button)
                        ?.setColorFilter(resources.getColor(R.color.white))
            }
            rootView?.findViewById<AppCompatImageView>(R.id.edge_detection_button)?.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }
    }


    fun showInitializeView() {
        rootView?.findViewById<ImageView>(R.id.camera_initialize_view)?.visibility = View.VISIBLE
    }

    /**
     * Fades the overlay from opaque to clear over 300 ms, then sets it GONE in onAnimationEnd so
     * it stops covering the preview.
     */
    fun hideInitializeView() {

        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 300L
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                rootView?.findViewById<ImageView>(R.id.camera_initialize_view)?.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        rootView?.findViewById<ImageView>(R.id.camera_initialize_view)?.startAnimation(animation)
    }


    override fun onStart() {
        super.onStart()
        cameraManager?.also {
            // Posted only when the manager exists and runs 300 ms after start.
            handler.postDelayed(ActionRunnable(3, this), 300)
        }
    }

    /** Starts the camera again (after the upload screen's preview returns to it). */
    fun resumeCamera() {
        // Called from outside, unlike onStart, and starts the camera at once without the handler.
        cameraManager?.startCamera()
    }

    override fun onResume() {
        super.onResume()
        cameraManager?.resumeCapture()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.flashlight_button -> {
                flashlightOn = !flashlightOn
                cameraManager?.setFlashEnable(flashlightOn)
                if (flashlightOn) {
                    rootView?.findViewById<ImageView>(R.id.flashlight_button)?.setImageResource(R.drawable.zf_ic_flashlight_on)
                } else {
                    rootView?.findViewById<ImageView>(R.id.flashlight_button)?.setImageResource(R.drawable.zf_ic_flashlight_off)
                }
            }

            R.id.edge_detection_button -> {
                // commit writes synchronously, so a fragment recreated right after reads the new
                // value.
                edgeDetectionEnabled = !edgeDetectionEnabled

                requireActivity()
                        .getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("edge_detection_enabled", edgeDetectionEnabled)
                        .commit()

                // Passes true, so a toggle only switches the mode by the preference and keeps the
                // button visible.
                updateCameraMode(true)
            }

            R.id.close_camera_screen -> {
                uploadActivity?.finishCapture()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        cameraManager?.also {
            // The close step runs 300 ms after pausing, through the same handler as the start
            // step.
            handler.postDelayed(CameraCloseRunnable(this), 300)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraManager?.also {
            // Posts the same delayed close on destroy as in onPause.
            handler.postDelayed(CameraCloseRunnable(this), 300)
        }
    }

    /**
     * requireActivity throws when the fragment is detached, so the uploadActivity check guards
     * only the null case.
     */
    override fun onImageCaptured(model: ImageBitmapModel?) {
        if (uploadActivity != null) {
            requireActivity().runOnUiThread(ImageResultRunnable(1, model, this))
        }
    }


    override fun onCaptureError() {
        // Hides the bottom controls that onCaptureTriggered showed, then shows a centred short
        // toast.
        uploadActivity?.setBottomControlsVisible(false)
        val toastMessage = resources.getString(R.string.zf_common_error_try_again_message)
        val toast = Toast.makeText(requireActivity(), toastMessage, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()

    }

    /**
     * A cropped capture sends only croppedBitmap and recycles the uncropped one, because the
     * activity gets a single bitmap. A cropped model with a null croppedBitmap sends nothing and
     * recycles nothing.
     */
    override fun onRawImageCaptured(imageBitmapModel: ImageBitmapModel) {
        if (uploadActivity != null) {
            if (imageBitmapModel.isCropped) {
                if (imageBitmapModel.croppedBitmap != null) {
                    uploadActivity?.onImageCaptured(imageBitmapModel.croppedBitmap)
                    imageBitmapModel.unCroppedBitmap.recycle()
                }
            } else {
                if (imageBitmapModel.unCroppedBitmap != null) {
                    uploadActivity?.onImageCaptured(imageBitmapModel.unCroppedBitmap)
                }
            }
        }
    }

    /**
     * Shows the bottom controls as soon as a capture starts, before the image arrives in
     * onRawImageCaptured.
     */
    override fun onCaptureTriggered() {
        uploadActivity?.setBottomControlsVisible(true)
    }
}
