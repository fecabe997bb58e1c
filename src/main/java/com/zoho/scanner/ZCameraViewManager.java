/*
 * Hosts exactly one camera back end as its first child: a camera2 view, a legacy ScanCameraView or
 * a CameraX manager, chosen once by initCamera when any constructor runs. Most public methods look
 * at getChildAt(0) and forward the call to the matching back end, whose objects are created lazily
 * by the get methods. Callbacks, caption state, facing and the edge-frame count are also kept in
 * this class so the getters can return them. Callers start the preview with startCamera or
 * resumeCapture and tear it down with releaseCamera or stopCapture. Video mode routes flash,
 * facing and lifecycle calls to CameraX instead.
 */
package com.zoho.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zoho.expense.R;
import com.zoho.scanner.camera.DrawView;
import com.zoho.scanner.cameratwo.ZCameraTwoView;
import com.zoho.scanner.ratio.AspectRatio;
import com.zoho.scanner.xcamera.CameraXManager;

import listeners.AutoFrameListener;
import listeners.BarcodeCallback;
import listeners.CaptionConfig;
import listeners.FlashListener;
import listeners.ImageCaptureCallback;
import listeners.RawImageCallback;
import listeners.VideoCaptureCallback;

import logging.Logger2;

import java.util.ArrayList;

import config.CameraConfig;

import app.scan2.CameraSource;
import app.scan2.PreviewFrameCallback;
import app.scan2.ScanCameraView;

import scanner.callbacks.FocusCaptureCallback;

import androidx.core.content.PermissionChecker;

import camera.CameraUtils;

public class ZCameraViewManager extends FrameLayout {

	/**
	 * Fixed size reported by getFrame; nothing in this class changes it.
	 */
	public final int frameQueueSize = 10;

	public ScanCameraView zCameraView;
	public ZCameraTwoView zCameraTwoView;
	public CameraXManager cameraXManager;
	/**
	 * Mirror of the last value passed to setEdgeFrameQueue. It is not read back from the back end,
	 * unlike getEdgeFrameQueue.
	 */
	public int edgeFrameQueueCountAutoMode;
	/**
	 * Only updated when setCameraFacing accepts the value, so a refused front-camera request keeps
	 * the previous facing.
	 */
	public int cameraFacing;
	public ImageCaptureCallback imageCaptureCallback;
	public RawImageCallback rawImageCallback;
	public FlashListener flashListener;
	public AutoFrameListener autoFrameListener;
	public boolean captionLayoutVisible;
	public String captionTitle;
	/**
	 * Starts false, so initCamera picks the camera2 or legacy view unless this is changed before
	 * initCamera runs.
	 */
	public Boolean videoModeOn = false;
	public CameraConfig cameraModeHelper;

	public ZCameraViewManager(Context context) {
		super(context);
		initCamera();
	}

	public ZCameraViewManager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initCamera();
	}

	public ZCameraViewManager(Context context, AttributeSet attrs,
							  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initCamera();
	}

	/**
	 * Created lazily, and the video-mode flag is read only at creation, so later changes to
	 * videoModeOn do not reach an existing manager.
	 */
	private CameraXManager getCameraXManager() {
		if (cameraXManager == null) {
			cameraXManager = new CameraXManager(getContext(), getIsVideoModeOn());
		}

		return cameraXManager;
	}

	/**
	 * Returns null when no child was added (no camera feature). In that case every instanceof
	 * check below fails and calls fall to the legacy ScanCameraView branch.
	 */
	private View getCurrentAttachedView() {
		return this.getChildAt(0);
	}

	private Boolean getIsVideoModeOn() {
		return videoModeOn;
	}

	private void setIsVideoModeOn(Boolean videoModeOn) {
		this.videoModeOn = videoModeOn;
	}

	public int getCurrentCameraMode() {
		// Reads the mode stored through cameraModeHelper, which initCamera creates only when a
		// camera is present.
		return cameraModeHelper.getCurrentCameraMode(getContext());
	}

	public int getEdgeFrameQueue() {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			return (getzCameraTwoView().getEdgeFrameQueue());
		}
		return (getzCameraView().getEdgeFrameQueue());
	}

	public int getFrame() {
		return frameQueueSize;
	}

	public int getmCameraFacing() {
		return cameraFacing;
	}

	public String getmCaptionText() {
		return captionTitle;
	}

	public int getmEdgeFrameQueueCountAutoMode() {
		return edgeFrameQueueCountAutoMode;
	}

	/**
	 * Created on first use. initCamera and the setters share this one instance, so settings made
	 * before attach reach the view that is added.
	 */
	public ZCameraTwoView getzCameraTwoView() {
		if (zCameraTwoView == null) {
			zCameraTwoView = new ZCameraTwoView(getContext());
		}

		return zCameraTwoView;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Explicitly requests a garbage collection after detach. The camera itself is not released
		// here, so callers still need releaseCamera or stopCapture.
		System.gc();
	}

	@Override
	public final void onLayout(boolean changed, int left, int top, int right,
							int bottom) {

		super.onLayout(changed, left, top, right, bottom);
	}

	public void setAspectRatio(String aspectRatio) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView()
					.setCameraRatio(AspectRatio.parse(aspectRatio));
		} else {
			getzCameraView().setCameraRatio(
					AspectRatio.parse(aspectRatio));
		}

	}

	public void setAutoCapture(boolean autoCapture) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setAutoCapture(autoCapture);
		} else {
			getzCameraView().setAutoCapture(autoCapture);
		}
	}

	/**
	 * Returns early when the requested mode is already current. Otherwise the camera2 view is used
	 * if camera2 is supported or if the attached child is not the legacy view, which includes the
	 * case where no child exists.
	 */
	public void setCameraMode(int scanMode) {
		if (getCurrentCameraMode() == scanMode) {
			return;
		}
		if (CameraUtils.isCamera2Supported(getContext())
				|| !(getCurrentAttachedView() instanceof ScanCameraView)) {
			getzCameraTwoView().setScanMode(scanMode);
		} else {
			getzCameraView().setScanMode(scanMode);
		}

	}

	public void setCaptionLayoutVisible(boolean mCaptionLayoutVisible) {
		captionLayoutVisible = mCaptionLayoutVisible;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setCaptionLayout(captionLayoutVisible);
		} else {
			getzCameraView().setCaptionLayout(captionLayoutVisible);
		}
	}

	public void setCaptionTitle(String mCaptionTitle) {
		captionTitle = mCaptionTitle;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setCaptionTitle(captionTitle);
		} else {
			getzCameraView().setCaptionTitle(captionTitle);
		}
	}

	public void setEdgeBorderPaint(Paint borderPaint) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setEdgeBorderPaint(borderPaint);
		} else {
			getzCameraView().setEdgeBorderPaint(borderPaint);
		}
	}

	public void setEdgeFrameQueue(int edgeFrameQueue) {
		edgeFrameQueueCountAutoMode = edgeFrameQueue;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setEdgeFrameQueue(edgeFrameQueue);
		} else {
			getzCameraView().setEdgeFrameQueue(edgeFrameQueue);
		}
	}

	/**
	 * In video mode CameraX handles flash whatever child is attached. Otherwise the flag goes to
	 * the camera2 view or to the legacy view's flash setter.
	 */
	public void setFlashEnable(boolean mflashEnable) {
		if (getIsVideoModeOn()) {
			getCameraXManager().setFlashEnabled(mflashEnable);
		} else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setCamera2FlashEnable(mflashEnable);
		} else {
			getzCameraView().setCameraFlash(mflashEnable);
		}
	}

	/**
	 * Has an effect only in video mode. For the photo back ends use setCameraFacing.
	 */
	public void setLenceFacing(int facing) {
		if (getIsVideoModeOn()) {
			getCameraXManager().setCameraFacing(facing);
		}
	}

	/**
	 * Calls the same capture path as takePicture on either back end. It does not close the camera;
	 * releaseCamera and stopCapture do that.
	 */
	public final void stopCamera() {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().takePicture();
		} else {
			getzCameraView().startFocusCapture();
		}
	}

	/**
	 * Only clears enableCrop on the active back end. No focus request is sent from here.
	 */
	public final void resumeFocus() {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().enableCrop = false;
		} else {
			getzCameraView().enableCrop = false;
		}
	}

	/** {@link #focusOnTouch}, under the name the camera's tap handler calls (a null event: focus at x, y). */
	public final void focusOnTap(MotionEvent motionEvent, float x, float y) {
		focusOnTouch(motionEvent, x, y);
	}

	/**
	 * Runs a tap-to-focus on the active back end. Camera2 takes the long path below, and the
	 * legacy view delegates to its own autofocus-then-capture routine.
	 */
	public final void focusOnTouch(MotionEvent motionEvent, float x, float y) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			ZCameraTwoView twoView = getzCameraTwoView();
			// Focus is skipped while there is no session, while an image is being captured or
			// while capture is frozen, so a tap never interrupts a capture.
			if (twoView.captureSession != null && !twoView.capturingImage && !twoView.captureFrozen) {
				try {
					// A null event counts as a tap, so programmatic calls through focusOnTap
					// always focus. Of real touch events, only ACTION_DOWN is handled.
					if (motionEvent == null || motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
						// manualFocusEngaged blocks overlapping focus sequences. It is set before
						// the capture requests go out and cleared here only on failure; clearing
						// it otherwise is left to the focus callback or the view.
						if (twoView.manualFocusEngaged) {
							Logger2.log("ZCameraView2", "Manual focus already engaged");
						} else {
							twoView.manualFocusEngaged = true;
							DrawView drawView = twoView.drawView;
							drawView.showIndicator = true;
							drawView.startIndicatorAnimation((int) x, (int) y);
							// Without the active array size no region can be computed. The
							// indicator is still shown, but no request is sent.
							Rect sensorArraySize = twoView.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
							if (sensorArraySize != null) {
								// The sensor is rotated relative to the view, so x maps to height and y to width
								int focusX = (int) (y / twoView.getHeight() * sensorArraySize.width());
								int focusY = (int) (x / twoView.getWidth() * sensorArraySize.height());
								// A 300 by 300 sensor-space box whose top-left sits 150 units up
								// and left of the touch, clamped at 0, with weight 999, just under
								// the camera2 maximum of 1000. For example, a tap at x=540 on a
								// 1080-wide view with a 3000-high active array gives focusY=1500
								// and a box starting at 1350. Near the right or bottom edge the
								// box can extend past the array, since only the lower bound is
								// clamped.
								MeteringRectangle focusArea = new MeteringRectangle(Math.max(focusX - 150, 0),
										Math.max(focusY - 150, 0), 300, 300, 999);
								FocusCaptureCallback focusCallback = new FocusCaptureCallback(twoView);
								// The repeating preview is stopped first so the one-off cancel and
								// trigger captures below are not overwritten by repeating
								// requests.
								twoView.captureSession.stopRepeating();
								// Cancel any running autofocus before applying the new region
								twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
								twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
								// This capture with AF mode OFF and trigger CANCEL resets any
								// focus scan in progress before the new region is set.
								twoView.captureSession.capture(twoView.previewRequestBuilder.build(), null, twoView.backgroundHandler);
								// The region is applied only when the device reports at least one
								// AF region. Otherwise autofocus starts without a region and the
								// camera picks its own area.
								if (twoView.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) != null
										&& twoView.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) >= 1) {
									twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusArea});
								}
								twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
								twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
								twoView.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
								// The tag marks this request so it can be told apart in the
								// capture results. FocusCaptureCallback receives the results of
								// the following capture.
								twoView.previewRequestBuilder.setTag("FOCUS_TAG");
								twoView.captureSession.capture(twoView.previewRequestBuilder.build(), focusCallback, twoView.backgroundHandler);
							}
						}
					}
				} catch (Exception e) {
					// On any failure the focus flag is cleared and the repeating preview is
					// restarted, so a failed tap does not leave the preview stopped or further
					// taps blocked.
					Logger2.log("ZCameraView2", "focusOnTouch: " + e.getMessage());
					twoView.manualFocusEngaged = false;
					twoView.resetRepeatingPreview();
					e.printStackTrace();
				}
			}
			return;
		}
		ScanCameraView cameraView = getzCameraView();
		// Same rule as the camera2 path: a null event or ACTION_DOWN focuses, and any other action
		// is ignored.
		if (motionEvent != null && motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return;
		}
		// The legacy path refuses a new focus while a capture runs or a manual focus is already
		// engaged, then passes false to autoFocusThenCapture.
		if (!cameraView.capturing && !cameraView.manualFocusEngaged) {
			cameraView.manualFocusEngaged = true;
			DrawView drawView = cameraView.drawView;
			drawView.showIndicator = true;
			drawView.startIndicatorAnimation((int) x, (int) y);
			cameraView.autoFocusThenCapture(false);
		}

	}

	/**
	 * The two back ends store the same CaptionConfig under different field names, imageChooser and
	 * captionConfig.
	 */
	public final void setCameraCallback(CaptionConfig fragment) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().imageChooser = fragment;
		} else {
			getzCameraView().captionConfig = fragment;
		}
	}

	/**
	 * Runs from every constructor. It stores camera mode 1 and video mode off in a new
	 * CameraConfig, then adds exactly one back-end view. Devices with no camera feature get a
	 * warning and no child at all.
	 */
	public final void initCamera() {
		boolean cameraPresent = getContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
		if (cameraPresent) {
			cameraModeHelper = new CameraConfig();
			cameraModeHelper.setCurrentCameraMode(getContext(), 1);
			cameraModeHelper.setIsVideoModeOn(getContext(), false);
			// The CameraX branch is taken only if videoModeOn is already true here. Otherwise
			// camera2 is preferred when supported, and the legacy view is the fallback.
			if (getIsVideoModeOn()) {
				Logger2.log("ZCameraViewManager", "ZCameraX  initiated");
				addView(getCameraXManager());
			} else if (CameraUtils.isCamera2Supported(getContext())) {
				Logger2.log("ZCameraViewManager", "ZCamera v2 initiated");
				addView(getzCameraTwoView());
			} else {
				Logger2.log("ZCameraViewManager", "ZCamera v1 initiated");
				addView(getzCameraView());
			}
			requestLayout();
		} else {
			Logger2.warn("ZCameraViewManager", "Camera feature not found in your device");
		}
	}

	/**
	 * Tears the camera down fully. For camera2 it closes the session if a device is open and stops
	 * the background thread under stateLock, so this cannot interleave with other code holding
	 * that lock.
	 */
	public final void releaseCamera() {
		if (getIsVideoModeOn()) {
			getCameraXManager().pause();
		} else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			ZCameraTwoView twoView = getzCameraTwoView();
			// Both capture flags are cleared before closing, so a later start and a later
			// tap-to-focus are not blocked by a capture left in progress.
			twoView.captureFrozen = false;
			twoView.capturingImage = false;
			synchronized (twoView.stateLock) {
				if (twoView.cameraDevice != null) {
					twoView.closeCameraSession();
				}
				twoView.stopBackgroundThread();
			}
			View textLayout = twoView.captionContainer;
			if (textLayout != null && textLayout.getVisibility() == View.VISIBLE) {
				twoView.setTextLayoutVisibility(View.GONE);
			}
		} else {
			// Legacy teardown releases the running CameraSource under its own lock and drops the
			// reference. cameraController is kept, so startCamera can restart it.
			ScanCameraView cameraView = getzCameraView();
			cameraView.processing = false;
			CameraSource cameraSource = cameraView.cameraSource;
			if (cameraSource != null) {
				synchronized (cameraSource.lock) {
					cameraSource.release();
				}
				cameraView.cameraSource = null;
			}
			if (cameraView.captionContainer.getVisibility() == View.VISIBLE) {
				cameraView.setTextLayoutVisibility(View.GONE);
			}
			// Clearing startRequested marks that no start is pending for the legacy view.
			cameraView.startRequested = false;
		}
	}

	/**
	 * Camera2 opens only if closed. The legacy path reuses the CameraSource prepared in
	 * getzCameraView (cameraController) and does nothing if it is null.
	 */
	public final void startCamera() {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().startCameraIfClosed();
		} else {
			ScanCameraView cameraView = getzCameraView();
			CameraSource cameraSource = cameraView.cameraController;
			if (cameraSource != null) {
				try {
					// The preview callback is installed once and kept across restarts.
					if (cameraSource.previewCallback == null) {
						cameraSource.previewCallback = new PreviewFrameCallback(cameraView);
					}
					cameraSource.previewEnabled = true;
					cameraView.cameraSource = cameraSource;
					cameraSource.captionConfig = cameraView.captionConfig;
					cameraView.startRequested = true;
					cameraView.startCameraSource();
				} catch (Exception e) {
					Logger2.error("ZCameraView", "Unable to start camera source.", e);
					// If starting fails, the source is released and cameraController is set to
					// null. Later startCamera calls then do nothing, because getzCameraView only
					// builds a new source when zCameraView itself is null.
					CameraSource failedSource = cameraView.cameraController;
					synchronized (failedSource.lock) {
						failedSource.release();
					}
					cameraView.cameraController = null;
				}
			}
		}
	}

	public  AutoFrameListener getmAutoFrameTrigger() {
		return autoFrameListener;
	}

	public FlashListener getmCameraFlashListener() {
		return flashListener;
	}

	public ImageCaptureCallback getmImageCaptureCallback() {
		return imageCaptureCallback;
	}

	public RawImageCallback getmRawImageCallback() {
		return rawImageCallback;
	}

	/**
	 * Builds the legacy view once with fixed defaults: edgeFrameQueue 5, frameAfterSwitch 10, auto
	 * capture and crop on, scan mode 1. The context must be an Activity, because it is cast
	 * directly.
	 */
	public ScanCameraView getzCameraView() {
		if (zCameraView == null) {
			Context context = getContext();
			ScanCameraView cameraView = new ScanCameraView(context);
			cameraView.secondsAfterSwitch = 5;
			cameraView.pendingFrames = 0;
			cameraView.captureBusy = false;
			cameraView.frameAfterSwitch = 10;
			cameraView.edgeFrameQueue = 5;
			cameraView.autoCapture = true;
			cameraView.enableCrop = Boolean.TRUE;
			cameraView.handler = new Handler();
			Activity activity = cameraView.activity = (Activity) context;
			cameraView.cameraModeHelper = new CameraConfig();
			// Without camera permission the user sees a toast and the host activity is finished,
			// but construction still carries on to the end.
			if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(cameraView.getContext(), cameraView.getContext().getString(R.string.user_permission_error), Toast.LENGTH_LONG).show();
				cameraView.activity.finish();
			}
			cameraView.scanMode = 1;
			cameraView.cameraModeHelper = new CameraConfig();
			cameraView.getResources().getDisplayMetrics();
			Activity sourceActivity = cameraView.activity;
			CameraSource cameraSource = new CameraSource();
			// Cannot throw after the cast above succeeded, since activity is that cast context.
			if (sourceActivity == null) {
				throw new IllegalArgumentException("No context supplied.");
			}
			cameraSource.activity = sourceActivity;
			cameraSource.cameraFacing = 0;
			// Samsung devices use plain auto focus instead of continuous focus
			cameraSource.focusMode = Build.MANUFACTURER.equalsIgnoreCase(cameraView.getResources().getString(R.string.samsung_device)) ? "auto"
					: "continuous-picture";
			// The source starts with facing 0 and a requested rate of 2.0 frames per second.
			// startCamera later starts this prepared controller.
			cameraSource.requestedFps = 2.0F;
			cameraView.cameraController = cameraSource;
			// The shared mode preferences are written only when camera2 is unsupported, that is,
			// when this legacy view is the one in real use.
			if (!CameraUtils.isCamera2Supported(cameraView.getContext())) {
				cameraView.cameraModeHelper.setCurrentCameraMode(cameraView.getContext(), cameraView.scanMode);
				cameraView.cameraModeHelper.setIsVideoModeOn(cameraView.getContext(), false);
			}
			zCameraView = cameraView;
		}

		return zCameraView;
	}

	/**
	 * Stores the frame list and turns animation on. The camera2 view keeps it as animatedModes and
	 * the legacy view as allowedScanModes.
	 */
	public final void setPreviewFrames(ArrayList<Integer> frames) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			ZCameraTwoView twoView = getzCameraTwoView();
			twoView.animatedModes = frames;
			twoView.animateCapture = true;
		} else {
			ScanCameraView cameraView = getzCameraView();
			cameraView.allowedScanModes = frames;
			cameraView.animationEnabled = true;
		}

	}

	/** Takes a picture with the camera back end in use (the document camera's shutter). */
	public final void takePicture() {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().takePicture();
		} else {
			getzCameraView().startFocusCapture();
		}
	}

	/**
	 * In video mode CameraX resumes. Camera2 opens only if closed, and the legacy view runs its
	 * own startCamera, not this class's startCamera.
	 */
	public final void resumeCapture() {
		if (videoModeOn) {
			getCameraXManager().resume();
		} else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().startCameraIfClosed();
		} else {
			getzCameraView().startCamera();
		}
	}

	/**
	 * Same back-end choice as setCameraMode. Here the autoCapture field is written directly
	 * instead of going through setAutoCapture.
	 */
	public final void enableAutoCapture() {
		if (CameraUtils.isCamera2Supported(getContext())
				|| !(getCurrentAttachedView() instanceof ScanCameraView)) {
			getzCameraTwoView().autoCapture = true;
		} else {
			getzCameraView().autoCapture = true;
		}
	}

	/**
	 * A lighter stop than releaseCamera for camera2: only the session is closed, and the
	 * background thread keeps running.
	 */
	public final void stopCapture() {
		if (getIsVideoModeOn()) {
			getCameraXManager().stop();
		} else if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().closeCameraSession();
		} else {
			ScanCameraView cameraView = getzCameraView();
			cameraView.processing = false;
			CameraSource cameraSource = cameraView.cameraSource;
			if (cameraSource != null) {
				synchronized (cameraSource.lock) {
					cameraSource.release();
				}
				cameraView.cameraSource = null;
			}
			if (cameraView.captionContainer.getVisibility() == View.VISIBLE) {
				cameraView.setTextLayoutVisibility(View.GONE);
			}
			cameraView.startRequested = false;
			// Beyond what releaseCamera does, the legacy stop also zeroes imageId and schedules a
			// reset with the value 10.
			cameraView.imageId = 0L;
			cameraView.scheduleReset(10);
		}
	}

	/**
	 * Mirror of enableAutoCapture, using the same back-end choice.
	 */
	public final void disableAutoCapture() {
		if (CameraUtils.isCamera2Supported(getContext())
				|| !(getCurrentAttachedView() instanceof ScanCameraView)) {
			getzCameraTwoView().autoCapture = false;
		} else {
			getzCameraView().autoCapture = false;
		}
	}

	@SuppressLint("NewApi")
	public void setAutoFrameListener(AutoFrameListener autoFrameTrigger) {
		this.autoFrameListener = autoFrameTrigger;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setAutoFrameListener(
					autoFrameTrigger);
		} else {
			getzCameraView().setAutoFrameListener(
					autoFrameTrigger);
		}

	}

	public void setBarcodeResultCallback(BarcodeCallback barcodeCallback) {
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setBarcodeCallback(
					barcodeCallback);
		} else {
			getzCameraView().setBarcodeCallback(
					barcodeCallback);
		}
	}

	/**
	 * A facing of 1 is refused with a warning when no front camera feature is reported. The stored
	 * value and the back end then stay unchanged.
	 */
	public void setCameraFacing(int facing) {
		if (facing == 1
				&& !getContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FRONT)) {
			Logger2.warn("ZCameraViewManager", "Front Camera not found in your device");
			return;
		}
		cameraFacing = facing;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setCameraFacing(cameraFacing);
		} else {
			getzCameraView().setCameraFacing(cameraFacing);
		}
	}

	public void setCameraRawImageCallBack(RawImageCallback rawImageCallback) {
		this.rawImageCallback = rawImageCallback;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setCameraRawImageCallBack(
					rawImageCallback);
		} else {
			getzCameraView().setCameraRawImageCallBack(
					rawImageCallback);
		}
	}

	public void setFlashListener(FlashListener flashListener) {
		this.flashListener = flashListener;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setFlashListener(
					flashListener);
		} else {
			getzCameraView().setFlashListener(flashListener);
		}
	}

	public void setImageCaptureCallback(
			ImageCaptureCallback imageCaptureCallback) {
		this.imageCaptureCallback = imageCaptureCallback;
		if (getCurrentAttachedView() instanceof ZCameraTwoView) {
			getzCameraTwoView().setImageCaptureCallback(
					imageCaptureCallback);
		} else {
			getzCameraView().setImageCaptureCallback(imageCaptureCallback);
		}
	}

	/**
	 * Registered only in video mode. Otherwise the callback is dropped, since neither photo back
	 * end receives it.
	 */
	public void setVideoRecordCallBack(VideoCaptureCallback mCallback) {
		if (getIsVideoModeOn()) {
			getCameraXManager().setVideoCaptureCallBack(mCallback);
		}
	}
}
