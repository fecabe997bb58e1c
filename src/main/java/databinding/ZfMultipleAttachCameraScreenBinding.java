package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;
import com.zoho.finance.multipleattachment.CameraOverlay;

/**
 * Binding of the zf_multiple_attach_camera_screen layout: the multiple-attachment camera screen
 * (the camera fragment's container under a tap overlay, gallery, shutter and done buttons, and the
 * overlay with its progress shown while a picture is taken).
 */
public final class ZfMultipleAttachCameraScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout cameraRootLayout;
    public final FrameLayout fragmentContainer;
    public final CameraOverlay containerOverlay;
    public final ImageView selectImageFromGallery;
    public final ImageView takePhoto;
    public final TextView doneButton;
    public final ProgressBar photoProgress;
    public final View screenOverlay;
    public final ProgressBar screenOverlayProgress;

    private ZfMultipleAttachCameraScreenBinding(View rootView) {
        root = (RelativeLayout) rootView;
        cameraRootLayout = TrialExpiryBannerBinding.find(rootView, R.id.camera_root_layout);
        fragmentContainer = TrialExpiryBannerBinding.find(rootView, R.id.fragment_container);
        containerOverlay = TrialExpiryBannerBinding.find(rootView, R.id.container_overlay);
        selectImageFromGallery = TrialExpiryBannerBinding.find(rootView, R.id.select_image_from_gallery);
        takePhoto = TrialExpiryBannerBinding.find(rootView, R.id.take_photo);
        doneButton = TrialExpiryBannerBinding.find(rootView, R.id.done_button);
        photoProgress = TrialExpiryBannerBinding.find(rootView, R.id.photo_progress);
        screenOverlay = TrialExpiryBannerBinding.find(rootView, R.id.screen_overlay);
        screenOverlayProgress = TrialExpiryBannerBinding.find(rootView, R.id.screen_overlay_progress);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ZfMultipleAttachCameraScreenBinding bind(View rootView) {
        return new ZfMultipleAttachCameraScreenBinding(rootView);
    }

    public static ZfMultipleAttachCameraScreenBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.zf_multiple_attach_camera_screen, (ViewGroup) null, false));
    }
}
