/*
 * Hosts a document camera. The preview manager is built in code and placed into the inflated
 * layout, and its capture, failure and auto-frame events are passed on to a CameraGestureListener
 * that the host sets. onCreateView inflates the screen, and onViewCreated builds the camera and
 * wires the close and flash buttons. onStart, onResume, onPause and onStop forward to the camera
 * once it exists. The host activity stored in onActivityCreated is used for the error toast and to
 * run preview and focus work on the UI thread. The flash choice lives in isFlashEnabled and is
 * reapplied whenever the camera reports a flash change.
 */
package com.zoho.finance.multipleattachment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.finance.R;
import com.zoho.finance.util.FileUtil;
import com.zoho.scanner.ZCameraViewManager;
import com.zoho.scanner.listeners.CameraListener;
import com.zoho.scanner.listeners.RecognitionCallBack;
import com.zoho.scanner.listeners.ZCameraCallback;
import com.zoho.scanner.model.ImageBitmapModel;
import com.zoho.scanner.ratio.Size;
import com.zoho.scanner.zocr.RecognitionResult;

import f1.n.c.f_2;
import f1.n.c.h;

import java.util.List;

public final class ZFCameraViewFragment extends Fragment implements View.OnClickListener,
    RecognitionCallBack, ZCameraCallback.CameraImageCallback,
    ZCameraCallback.CameraRawImageCallBack, CameraListener.CameraAutoFrameTrigger {

  /**
   * Null until setOnGestureListener is called. Every use checks for null, so capture and button
   * events that arrive before then are dropped.
   */
  public CameraGestureListener onGestureListener;
  public View mView;
  public ZCameraViewManager cameraView;
  /**
   * The fragment's own record of the wanted flash state. It starts off, and only
   * setFlashLightSwitch changes it.
   */
  public boolean isFlashEnabled = false;
  /**
   * Assigned in onActivityCreated or setMActivity. getMActivity, onImageFailed,
   * onPreviewImageCaptured and tapToFocus reach throw null if it is still null at the point they
   * need it.
   */
  public Activity mActivity;
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public /* synthetic */ Companion(f_2 marker) {
      this();
    }

    /**
     * Arguments are attached only for a non-null bundle; with null the fragment has no arguments.
     */
    public final ZFCameraViewFragment newInstance(Bundle bundle) {
      ZFCameraViewFragment fragment = new ZFCameraViewFragment();
      if (bundle != null) {
        fragment.setArguments(bundle);
      }
      return fragment;
    }
  }

  private final void initializeCommonViews() {
    ImageView imageView = (ImageView) getView().findViewById(R.id.flashlight_button);
    h.b(imageView, "flashlight_button");
    Context context = getContext();
    int i = 0;
    // Visibility 0 is VISIBLE and 8 is GONE. The button is hidden when there is no context, no
    // package manager, or the device lacks the flash feature.
    if (context == null || context.getPackageManager() == null || !context
        .getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
      i = 8;
    }
    imageView.setVisibility(i);
  }

  /**
   * Flips the state first, then pushes the new value to the camera if it exists and swaps the icon
   * to match. Starting from off, one tap turns the camera flash on and shows zf_ic_flashlight_on.
   */
  private final void setFlashLightSwitch() {
    boolean z = !this.isFlashEnabled;
    this.isFlashEnabled = z;
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null) {
      zCameraViewManager.setFlashEnable(z);
    }
    if (this.isFlashEnabled) {
      ((ImageView) getView().findViewById(R.id.flashlight_button))
          .setImageResource(R.drawable.zf_ic_flashlight_on);
    } else {
      ((ImageView) getView().findViewById(R.id.flashlight_button))
          .setImageResource(R.drawable.zf_ic_flashlight_off);
    }
  }

  /**
   * Both buttons share this fragment as their listener; onClick tells them apart by view id.
   */
  private final void initializeClickListeners() {
    ((ImageView) getView()
        .findViewById(R.id.close_camera_screen)).setOnClickListener(this);
    ((ImageView) getView().findViewById(R.id.flashlight_button)).setOnClickListener(this);
  }

  private final void initializeCamera() {
    // -1 is MATCH_PARENT, so the camera fills the container in both directions.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    Context context = getContext();
    h.a(context);
    // cameraView is assigned before any other setup, so the listeners and lifecycle methods that
    // null-check it see the manager from here on.
    this.cameraView = new ZCameraViewManager(context);
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null) {
      zCameraViewManager.setLayoutParams(layoutParams);
    }
    ZCameraViewManager zCameraViewManager2 = this.cameraView;
    if (zCameraViewManager2 != null) {
      // Used as a colour, this mask is opaque black, which is the background shown behind the
      // preview.
      zCameraViewManager2.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
    }
    ZCameraViewManager zCameraViewManager3 = this.cameraView;
    if (zCameraViewManager3 != null) {
      zCameraViewManager3.setCameraFacing(0);
    }
    ZCameraViewManager zCameraViewManager4 = this.cameraView;
    if (zCameraViewManager4 != null) {
      zCameraViewManager4.setCameraRawImageCallBack(this);
    }
    ZCameraViewManager zCameraViewManager5 = this.cameraView;
    if (zCameraViewManager5 != null) {
      zCameraViewManager5.setImageCaptureCallback(this);
    }
    ZCameraViewManager zCameraViewManager6 = this.cameraView;
    if (zCameraViewManager6 != null) {
      zCameraViewManager6.setAutoFrameListener(this);
    }
    ZCameraViewManager zCameraViewManager7 = this.cameraView;
    if (zCameraViewManager7 != null) {
      zCameraViewManager7.setCameraMode(1);
    }
    ZCameraViewManager zCameraViewManager8 = this.cameraView;
    if (zCameraViewManager8 != null) {
      // With auto capture off, takePhoto's captureImage is the only call in this class that asks
      // for a picture.
      zCameraViewManager8.setAutoCapture(false);
    }
    ZCameraViewManager zCameraViewManager9 = this.cameraView;
    if (zCameraViewManager9 != null) {
      zCameraViewManager9.setCaptionLayoutVisible(false);
    }
    ZCameraViewManager zCameraViewManager10 = this.cameraView;
    if (zCameraViewManager10 != null) {
      // The reported flag z is ignored. On any flash change the camera is set back to
      // isFlashEnabled, so the button's choice overrides whatever the camera switched to.
      zCameraViewManager10.setFlashListener(new CameraListener.CameraFlashListener() {
        @Override // com.zoho.scanner.listeners.CameraListener.CameraFlashListener
        public final void onCameraFlashChanged(boolean z) {
          ZCameraViewManager zCameraViewManager11 = ZFCameraViewFragment.this.cameraView;
          if (zCameraViewManager11 != null) {
            zCameraViewManager11.setFlashEnable(ZFCameraViewFragment.this.isFlashEnabled);
          }
        }
      });
    }
    ((RelativeLayout) getView()
        .findViewById(R.id.camera_view_container)).addView(this.cameraView);
    // The manager was added to camera_view_container just above and is used here as a FrameLayout.
    // Its touch listener focuses at each event's raw screen point and returns true, which consumes
    // every touch on the preview.
    FrameLayout frameLayout = this.cameraView;
    if (frameLayout != null) {
      frameLayout.setOnTouchListener(new View.OnTouchListener() {
        @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View view, MotionEvent motionEvent) {
          ZCameraViewManager zCameraViewManager = ZFCameraViewFragment.this.cameraView;
          if (zCameraViewManager != null) {
            zCameraViewManager.focusOnTouch(motionEvent, motionEvent.getRawX(),
                motionEvent.getRawY());
          }
          return true;
        }
      });
    }
    ZCameraViewManager zCameraViewManager11 = this.cameraView;
    if (zCameraViewManager11 != null) {
      // Picks the size just before the first one wider or taller than 3000 px, else the last one
      zCameraViewManager11.getAvailableSize(new CameraListener.PictureSizeListener() {
        @Override // com.zoho.scanner.listeners.CameraListener.PictureSizeListener
        public Size requiredAvailableSize(List<Size> list) {
          int i = 0;
          for (Size size : list) {
            h.b(size, "size");
            // Example: for sizes 1920x1080, 2592x1944 and 4000x3000 in that order, the third has a
            // width over 3000 at i = 2, so 2592x1944 is returned. The first entry is never
            // rejected because i > 0 fails there, so the result depends on the order of the list.
            if (size.getWidth() > 3000 && i > 0) {
              return list.get(i - 1);
            }
            if (size.getHeight() <= 3000 || i <= 0) {
              i++;
            } else {
              return list.get(i - 1);
            }
          }
          // Reached when no later size is too large. The list must hold at least one size, since
          // an empty list would ask for index -1.
          return list.get(list.size() - 1);
        }
      });
    }
  }

  /**
   * Only turns the progress indicator on; in this class, only onImageFailed turns it off.
   */
  @Override // com.zoho.scanner.listeners.CameraListener.CameraAutoFrameTrigger
  public void OnFrameTrigger() {
    CameraGestureListener cameraGestureListener = this.onGestureListener;
    if (cameraGestureListener != null) {
      cameraGestureListener.showHidePhotoProgress(true);
    }
  }

  /**
   * Returns the stored activity, or reaches throw null instead of returning null when none was
   * set.
   */
  public final Activity getMActivity() {
    Activity activity = this.mActivity;
    if (activity != null) {
      return activity;
    }
    h.b("mActivity");
    throw null;
  }

  /**
   * Stores the host activity used for toasts and UI-thread posts. This runs after onViewCreated in
   * the fragment lifecycle, so mActivity is still null while the camera is being built.
   */
  @Override // androidx.fragment.app.Fragment
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    FragmentActivity activity = getActivity();
    h.a(activity);
    this.mActivity = activity;
  }

  /**
   * The flash button toggles the flash. The close button only asks the listener, if one is set, to
   * close the screen.
   */
  @Override // android.view.View.OnClickListener
  public void onClick(View view) {
    h.c(view, "view");
    int id = view.getId();
    if (id == R.id.flashlight_button) {
      setFlashLightSwitch();
    } else if (id == R.id.close_camera_screen) {
      CameraGestureListener cameraGestureListener = this.onGestureListener;
      if (cameraGestureListener != null) {
        cameraGestureListener.onCloseCameraScreen();
      }
    }
  }

  /**
   * The layout must contain camera_view_container, flashlight_button and close_camera_screen,
   * which the setup methods look up through getView.
   */
  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    h.c(layoutInflater, "inflater");
    this.mView = layoutInflater.inflate(R.layout.zf_camera_screen_fragment, viewGroup, false);
    return this.mView;
  }

  @Override // com.zoho.scanner.listeners.ZCameraCallback.CameraImageCallback
  public void onImageCaptured(ImageBitmapModel imageBitmapModel) {
    h.c(imageBitmapModel, "imageBitmapModel");
    // Nothing happens without a listener. For a cropped result, the cropped bitmap and image id go
    // to onTakePicture, and the uncropped bitmap is then passed to FileUtil.recycleBitmap. A
    // cropped result whose cropped bitmap is null is dropped with no call at all.
    if (this.onGestureListener != null) {
      if (imageBitmapModel.isCropped()) {
        if (imageBitmapModel.getCroppedBitmap() != null) {
          CameraGestureListener cameraGestureListener = this.onGestureListener;
          if (cameraGestureListener != null) {
            cameraGestureListener.onTakePicture(imageBitmapModel.getCroppedBitmap(), imageBitmapModel.getImageID());
          }
          FileUtil fileUtil = FileUtil.INSTANCE;
          Bitmap unCroppedBitmap = imageBitmapModel.getUnCroppedBitmap();
          h.b(unCroppedBitmap, "imageBitmapModel.unCroppedBitmap");
          fileUtil.recycleBitmap(unCroppedBitmap);
          return;
        }
        return;
      }
      // For an uncropped result, the same bitmap goes first to onTakePicture and then to
      // FileUtil.recycleBitmap, so the listener call always comes before the cleanup call on that
      // bitmap.
      if (imageBitmapModel.getUnCroppedBitmap() != null) {
        CameraGestureListener cameraGestureListener2 = this.onGestureListener;
        if (cameraGestureListener2 != null) {
          cameraGestureListener2.onTakePicture(imageBitmapModel.getUnCroppedBitmap(), imageBitmapModel.getImageID());
        }
        FileUtil fileUtil2 = FileUtil.INSTANCE;
        Bitmap unCroppedBitmap3 = imageBitmapModel.getUnCroppedBitmap();
        h.b(unCroppedBitmap3, "imageBitmapModel.unCroppedBitmap");
        fileUtil2.recycleBitmap(unCroppedBitmap3);
      }
    }
  }

  /**
   * Hides the progress indicator and shows a short toast (duration 0) centred on screen (gravity
   * 17) asking the user to try again.
   */
  @Override // com.zoho.scanner.listeners.ZCameraCallback.CameraImageCallback
  public void onImageFailed(String str) {
    CameraGestureListener cameraGestureListener = this.onGestureListener;
    if (cameraGestureListener != null) {
      cameraGestureListener.showHidePhotoProgress(false);
    }
    Activity activity = this.mActivity;
    if (activity != null) {
      Toast makeText = Toast.makeText(activity, getResources().getString(R.string.zf_common_error_try_again_message), 0);
      makeText.setGravity(17, 0, 0);
      makeText.show();
      return;
    }
    h.b("mActivity");
    throw null;
  }

  @Override // com.zoho.scanner.listeners.ZCameraCallback.CameraRawImageCallBack
  public void onRawImageCaptured(Bitmap bitmap) {
  }

  @Override // com.zoho.scanner.listeners.RecognitionCallBack
  public void onRecognitionCompleted(RecognitionResult recognitionResult) {
  }

  /**
   * cameraView is null until onViewCreated runs; before that, this and the other lifecycle
   * forwards do nothing.
   */
  @Override // androidx.fragment.app.Fragment
  public void onPause() {
    super.onPause();
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null && zCameraViewManager != null) {
      zCameraViewManager.pause();
    }
  }

  @Override // com.zoho.scanner.listeners.ZCameraCallback.CameraImageCallback
  public void onPreviewImageCaptured(ImageBitmapModel imageBitmapModel) {
    h.c(imageBitmapModel, "imageBitmapModel");
    // Unlike onImageCaptured, the listener call is posted to the UI thread through the host
    // activity and goes to onPreviewCapture. In both branches, the uncropped bitmap is passed to
    // FileUtil.recycleBitmap after the listener call.
    if (this.onGestureListener != null) {
      Activity activity = this.mActivity;
      if (activity != null) {
        activity.runOnUiThread(new Runnable() {
          @Override // java.lang.Runnable
          public final void run() {
            if (imageBitmapModel.isCropped()) {
              CameraGestureListener cameraGestureListener = ZFCameraViewFragment.this.onGestureListener;
              if (cameraGestureListener != null) {
                cameraGestureListener.onPreviewCapture(imageBitmapModel.getCroppedBitmap(), imageBitmapModel.getImageID());
              }
              FileUtil fileUtil = FileUtil.INSTANCE;
              Bitmap unCroppedBitmap = imageBitmapModel.getUnCroppedBitmap();
              h.b(unCroppedBitmap, "imageBitmapModel.unCroppedBitmap");
              fileUtil.recycleBitmap(unCroppedBitmap);
              return;
            }
            CameraGestureListener cameraGestureListener2 = ZFCameraViewFragment.this.onGestureListener;
            if (cameraGestureListener2 != null) {
              cameraGestureListener2.onPreviewCapture(imageBitmapModel.getUnCroppedBitmap(), imageBitmapModel.getImageID());
            }
            FileUtil fileUtil2 = FileUtil.INSTANCE;
            Bitmap unCroppedBitmap3 = imageBitmapModel.getUnCroppedBitmap();
            h.b(unCroppedBitmap3, "imageBitmapModel.unCroppedBitmap");
            fileUtil2.recycleBitmap(unCroppedBitmap3);
          }
        });
      } else {
        h.b("mActivity");
        throw null;
      }
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onResume() {
    super.onResume();
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null && zCameraViewManager != null) {
      zCameraViewManager.resume();
    }
  }

  /**
   * onStart follows onViewCreated, so on first show this reaches a camera that already exists and
   * starts it.
   */
  @Override // androidx.fragment.app.Fragment
  public void onStart() {
    super.onStart();
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null && zCameraViewManager != null) {
      zCameraViewManager.start();
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onStop() {
    super.onStop();
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null && zCameraViewManager != null) {
      zCameraViewManager.stop();
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    h.c(view, "view");
    super.onViewCreated(view, bundle);
    setHasOptionsMenu(true);
    // Order matters: the camera must be built before anything uses cameraView. All three setup
    // steps read views through getView, which is available once onCreateView has returned the
    // layout.
    initializeCamera();
    initializeClickListeners();
    initializeCommonViews();
  }

  public final void setMActivity(Activity activity) {
    h.c(activity, "<set-?>");
    this.mActivity = activity;
  }

  /**
   * Replaces any earlier listener.
   */
  public final void setOnGestureListener(CameraGestureListener cameraGestureListener) {
    h.c(cameraGestureListener, "onGestureListener");
    this.onGestureListener = cameraGestureListener;
  }

  /**
   * Does nothing until onViewCreated has built the camera.
   */
  public final void takePhoto() {
    ZCameraViewManager zCameraViewManager = this.cameraView;
    if (zCameraViewManager != null) {
      zCameraViewManager.captureImage();
    }
  }

  public final void tapToFocus(final MotionEvent motionEvent) {
    // Nothing happens for a null event or before the camera exists.
    if (this.cameraView != null && motionEvent != null) {
      // The raw coordinates are copied out now, so the posted runnable works only with the two
      // floats. It passes null in place of the event, unlike the preview's own touch listener.
      final float rawX = motionEvent.getRawX();
      final float rawY = motionEvent.getRawY();
      Activity activity = this.mActivity;
      if (activity != null) {
        activity.runOnUiThread(new Runnable() {
          @Override // java.lang.Runnable
          public final void run() {
            ZCameraViewManager zCameraViewManager = ZFCameraViewFragment.this.cameraView;
            if (zCameraViewManager != null) {
              zCameraViewManager.focusOnTouch(null, rawX, rawY);
            }
          }
        });
      } else {
        h.b("mActivity");
        throw null;
      }
    }
  }
}
