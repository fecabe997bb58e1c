/*
 * Hosts a scanner camera preview inside a fragment: onCreateView binds the layout, and
 * onViewCreated builds a ZCameraViewManager, registers this fragment for raw-image, capture and
 * auto-frame callbacks, and adds the preview to the bound container. The lifecycle methods start,
 * resume, pause and stop the camera in step with the fragment. Finished captures go to the host
 * ZFCameraViewManagerActivity through saveCapturedPhoto, and raw captures are posted to the UI
 * thread as an ImageUpdateTask. The toolbar icons toggle the flash or finish the activity.
 * hostActivity is set in onActivityCreated and must exist before a raw-image or error callback
 * arrives.
 */
package app.camera3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;


import a8.a_2;

import app.camera.ImageSizeSelector;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ContainerBinding;
import app.ui.binding.ImagePairBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.expense.R;
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity;
import com.zoho.scanner.ZCameraViewManager;
import com.zoho.scanner.model.ImageBitmapModel;


import listeners.AutoFrameListener;
import listeners.ImageCaptureCallback;
import listeners.RawImageCallback;

import listeners.ViewProvider2;

public final class CameraScreenFragment extends Fragment implements View.OnClickListener, ImageCaptureCallback, RawImageCallback, AutoFrameListener {
    /**
     * Screen that receives saved photos and control-visibility changes; every use checks it for
     * null, so while it is unset onImageCaptured and onRawImageCaptured do nothing at all.
     */
    public ZFCameraViewManagerActivity activity;
    /**
     * Set by onCreateView; onViewCreated adds the camera preview to its contentLayout, so the
     * binding must exist before that runs.
     */
    public ContainerBinding binding;
    /**
     * Created in onViewCreated and null before that, which is why the lifecycle and click handlers
     * check it before each call.
     */
    public ZCameraViewManager cameraView;
    /**
     * Flash state as the fragment sees it; the flashlight button flips it, and FlashToggleListener
     * writes it back to the camera when the camera reports a flash change.
     */
    public boolean flashOn;
    /**
     * Assigned in onActivityCreated; reading it while unset raises
     * UninitializedPropertyAccessException naming mActivity.
     */
    public FragmentActivity hostActivity;
    /**
     * Computed on the first getValue() and reused after that; every reader casts it to
     * ImagePairBinding, whose rightIcon shows the flash state.
     */
    public final kotlin.Lazy lazyBinding$delegate = kotlin.LazyKt.lazy(new ViewProvider2(4, this));

    /**
     * Makes the host's controls visible; with no host activity set, nothing happens.
     */
    @Override
    public final void onCaptureTriggered() {
        ZFCameraViewManagerActivity zFCameraViewManagerActivity = this.activity;
        if (zFCameraViewManagerActivity != null) {
            zFCameraViewManagerActivity.setControlsVisible(true);
        }
    }

    @Override
    public final void onRawImageCaptured(ImageBitmapModel imageBitmapModel) {
        if (this.activity != null) {
            FragmentActivity fragmentActivity = this.hostActivity;
            if (fragmentActivity != null) {
                // runOnUiThread runs ImageUpdateTask on the main thread, where changing the host's
                // views is allowed.
                fragmentActivity.runOnUiThread(new ImageUpdateTask(imageBitmapModel, this));
            } else {
                // Kotlin lateinit check: the raw image arrived before onActivityCreated ran. The
                // throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullParameter(requireActivity, "<set-?>");
        // Kept so that callbacks running later can reach the activity without calling
        // requireActivity again.
        this.hostActivity = requireActivity;
    }

    /**
     * Handles the two toolbar buttons by view id; any other id is ignored.
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id2 = view.getId();
        if (id2 == R.id.flashlight_button) {
            // The flag is flipped first, then pushed to the camera and used to pick the icon, so
            // all three agree; with no camera yet, only the flag and the icon change.
            boolean z = !this.flashOn;
            this.flashOn = z;
            ZCameraViewManager zCameraViewManager = this.cameraView;
            if (zCameraViewManager != null) {
                zCameraViewManager.setFlashEnable(z);
            }
            if (this.flashOn) {
                ImagePairBinding imagePairBinding = (ImagePairBinding) this.lazyBinding$delegate.getValue();
                if (imagePairBinding != null) {
                    imagePairBinding.rightIcon.setImageResource(R.drawable.zf_ic_flashlight_on);
                    return;
                }
                return;
            }
            ImagePairBinding imagePairBinding2 = (ImagePairBinding) this.lazyBinding$delegate.getValue();
            if (imagePairBinding2 != null) {
                imagePairBinding2.rightIcon.setImageResource(R.drawable.zf_ic_flashlight_off);
            }
        } else if (id2 == R.id.close_camera_screen) {
            // The close button finishes the host activity, which also destroys this fragment and
            // its camera.
            ZFCameraViewManagerActivity zFCameraViewManagerActivity = this.activity;
            if (zFCameraViewManagerActivity != null) {
                zFCameraViewManagerActivity.finish();
            }
        }
    }

    /**
     * Binds the layout by hand: each required child is looked up in turn, and the first one
     * missing ends in a NullPointerException that names its resource id.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.zf_camera_screen_fragment, viewGroup, false);
        // Holds the id of the first required view that turns out to be missing
        int i = R.id.camera_initialize_view;
        // camera_initialize_view is only checked for presence; it is not kept in the binding.
        if (((ImageView) a_2.b(inflate, R.id.camera_initialize_view)) != null) {
            FrameLayout frameLayout = (FrameLayout) inflate;
            i = R.id.camera_view_container;
            RelativeLayout relativeLayout = (RelativeLayout) a_2.b(inflate, R.id.camera_view_container);
            if (relativeLayout != null) {
                i = R.id.custom_toolbar;
                // The toolbar children are looked up inside custom_toolbar, so their failures are
                // tracked in toolbarChildId and reported through toolbarView's resources.
                View toolbarView = a_2.b(inflate, R.id.custom_toolbar);
                if (toolbarView != null) {
                    int toolbarChildId = R.id.close_camera_screen;
                    ImageView imageView = (ImageView) a_2.b(toolbarView, R.id.close_camera_screen);
                    if (imageView != null) {
                        toolbarChildId = R.id.edge_detection_button;
                        if (((AppCompatImageView) a_2.b(toolbarView, R.id.edge_detection_button)) != null) {
                            toolbarChildId = R.id.flashlight_button;
                            ImageView imageView2 = (ImageView) a_2.b(toolbarView, R.id.flashlight_button);
                            if (imageView2 != null) {
                                toolbarChildId = R.id.tool_bar;
                                if (((Toolbar) a_2.b(toolbarView, R.id.tool_bar)) != null) {
                                    AppBarLayout appBarLayout = (AppBarLayout) toolbarView;
                                    // Only the close and flashlight images go into the pair; the
                                    // edge-detection button and the Toolbar are only checked for
                                    // presence.
                                    binding = new ContainerBinding(frameLayout, relativeLayout, new ImagePairBinding(imageView, imageView2));
                                    return frameLayout;
                                }
                            }
                        }
                    }
                    // Reached when a toolbar child is missing. For example, if flashlight_button
                    // is absent, toolbarChildId was set to it just before the lookup, so the
                    // message names flashlight_button.
                    throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarChildId)));
                }
            }
        }
        // Reached when a top-level view is missing; i holds the id assigned just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Hides the host's controls, then shows a short toast centred on screen (gravity 17 is
     * Gravity.CENTER, duration 0 is LENGTH_SHORT).
     */
    @Override
    public final void onCaptureError() {
        ZFCameraViewManagerActivity zFCameraViewManagerActivity = this.activity;
        if (zFCameraViewManagerActivity != null) {
            zFCameraViewManagerActivity.setControlsVisible(false);
        }
        FragmentActivity fragmentActivity = this.hostActivity;
        if (fragmentActivity != null) {
            Toast makeText = Toast.makeText(fragmentActivity, getResources().getString(R.string.zf_common_error_try_again_message), 0);
            makeText.setGravity(17, 0, 0);
            makeText.show();
            return;
        }
        // An error arriving before onActivityCreated throws here, after the controls were already
        // hidden.
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }

    /**
     * Saves one bitmap per capture: the cropped one when the model is marked cropped, otherwise
     * the uncropped one.
     */
    @Override
    public final void onImageCaptured(ImageBitmapModel imageBitmapModel) {
        Intrinsics.checkNotNullParameter(imageBitmapModel, "imageBitmapModel");
        if (this.activity != null) {
            if (imageBitmapModel.isCropped()) {
                // A cropped model with no cropped bitmap saves nothing and leaves its uncropped
                // bitmap unrecycled.
                if (imageBitmapModel.getCroppedBitmap() != null) {
                    ZFCameraViewManagerActivity zFCameraViewManagerActivity = this.activity;
                    if (zFCameraViewManagerActivity != null) {
                        Bitmap croppedBitmap = imageBitmapModel.getCroppedBitmap();
                        imageBitmapModel.getImageID();
                        zFCameraViewManagerActivity.saveCapturedPhoto(croppedBitmap);
                    }
                    // Once the cropped copy has been handed over, the uncropped original is
                    // recycled to free its pixel memory; checkNotNullExpressionValue throws if the
                    // model returns null here.
                    Bitmap unCroppedBitmap = imageBitmapModel.getUnCroppedBitmap();
                    Intrinsics.checkNotNullExpressionValue(unCroppedBitmap, "getUnCroppedBitmap(...)");
                    unCroppedBitmap.recycle();
                }
            } else if (imageBitmapModel.getUnCroppedBitmap() != null) {
                ZFCameraViewManagerActivity zFCameraViewManagerActivity2 = this.activity;
                if (zFCameraViewManagerActivity2 != null) {
                    Bitmap unCroppedBitmap2 = imageBitmapModel.getUnCroppedBitmap();
                    imageBitmapModel.getImageID();
                    zFCameraViewManagerActivity2.saveCapturedPhoto(unCroppedBitmap2);
                }
                // The bitmap just passed to saveCapturedPhoto is recycled next, so
                // saveCapturedPhoto has to be finished with its pixels before it returns.
                Bitmap unCroppedBitmap3 = imageBitmapModel.getUnCroppedBitmap();
                Intrinsics.checkNotNullExpressionValue(unCroppedBitmap3, "getUnCroppedBitmap(...)");
                unCroppedBitmap3.recycle();
            }
        }
    }

    /**
     * Releases the camera when the fragment leaves the foreground; onResume starts it again, so
     * the camera is held only while the fragment is resumed.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ZCameraViewManager zCameraViewManager = this.cameraView;
        if (zCameraViewManager != null && zCameraViewManager != null) {
            zCameraViewManager.releaseCamera();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ZCameraViewManager zCameraViewManager = this.cameraView;
        if (zCameraViewManager != null && zCameraViewManager != null) {
            zCameraViewManager.startCamera();
        }
    }

    /**
     * Resumes capture when the fragment becomes visible; onStop stops it again.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ZCameraViewManager zCameraViewManager = this.cameraView;
        if (zCameraViewManager != null && zCameraViewManager != null) {
            zCameraViewManager.resumeCapture();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ZCameraViewManager zCameraViewManager = this.cameraView;
        if (zCameraViewManager != null && zCameraViewManager != null) {
            zCameraViewManager.stopCapture();
        }
    }

    /**
     * Builds the camera view in code, wires this fragment as its callbacks, places it in the bound
     * container and hooks up the toolbar icons; this must run after onCreateView has set binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setHasOptionsMenu(true);
        // -1 is MATCH_PARENT in both directions, so the preview fills the container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        ZCameraViewManager zCameraViewManager = new ZCameraViewManager(requireContext());
        this.cameraView = zCameraViewManager;
        zCameraViewManager.setLayoutParams(layoutParams);
        ZCameraViewManager zCameraViewManager2 = this.cameraView;
        if (zCameraViewManager2 != null) {
            // -16777216 is 0xFF000000, opaque black behind the preview.
            zCameraViewManager2.setBackgroundColor(-16777216);
        }
        ZCameraViewManager zCameraViewManager3 = this.cameraView;
        if (zCameraViewManager3 != null) {
            zCameraViewManager3.setCameraFacing(0);
        }
        ZCameraViewManager zCameraViewManager4 = this.cameraView;
        if (zCameraViewManager4 != null) {
            // This fragment receives raw images, finished captures and auto-frame events from the
            // camera.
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
            zCameraViewManager8.setAutoCapture(false);
        }
        ZCameraViewManager zCameraViewManager9 = this.cameraView;
        if (zCameraViewManager9 != null) {
            zCameraViewManager9.setCaptionLayoutVisible(false);
        }
        ZCameraViewManager zCameraViewManager10 = this.cameraView;
        if (zCameraViewManager10 != null) {
            // When the camera reports a flash change, FlashToggleListener writes flashOn back to
            // it.
            zCameraViewManager10.setFlashListener(new FlashToggleListener(this));
        }
        ContainerBinding containerBinding = this.binding;
        if (containerBinding != null) {
            // If binding is null, the preview is configured but never attached to the layout.
            containerBinding.contentLayout.addView(this.cameraView);
        }
        ZCameraViewManager zCameraViewManager11 = this.cameraView;
        if (zCameraViewManager11 != null) {
            // Each touch on the preview asks the camera to focus at that point.
            zCameraViewManager11.setOnTouchListener(new CameraTouchListener(this));
        }
        ZCameraViewManager zCameraViewManager12 = this.cameraView;
        if (zCameraViewManager12 != null) {
            zCameraViewManager12.setCameraCallback(new ImageSizeSelector());
        }
        // Both icons go to onClick, which tells them apart by view id.
        ImagePairBinding imagePairBinding = (ImagePairBinding) this.lazyBinding$delegate.getValue();
        if (imagePairBinding != null) {
            imagePairBinding.leftIcon.setOnClickListener(this);
        }
        ImagePairBinding imagePairBinding2 = (ImagePairBinding) this.lazyBinding$delegate.getValue();
        if (imagePairBinding2 != null) {
            imagePairBinding2.rightIcon.setOnClickListener(this);
        }
        ImagePairBinding imagePairBinding3 = (ImagePairBinding) this.lazyBinding$delegate.getValue();
        if (imagePairBinding3 != null) {
            ImageView imageView = imagePairBinding3.rightIcon;
            int i = 0;
            Context context = getContext();
            PackageManager packageManager;
            // Hide the flash toggle on devices without a camera flash
            if (context == null || (packageManager = context.getPackageManager()) == null
                    || !packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                // 8 is View.GONE, so the hidden icon takes up no space; a missing context or
                // PackageManager also hides it, and otherwise 0 (VISIBLE) is kept.
                i = 8;
            }
            imageView.setVisibility(i);
        }
    }
}
