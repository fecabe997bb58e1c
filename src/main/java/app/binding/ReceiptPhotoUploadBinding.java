package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;
import com.zoho.finance.multipleattachment.CameraOverlay;

import views.textViewUtils.RobotoRegularTextView;

/**
 * View binding for the receipt camera screen: the camera with its gesture overlay, the capture mode
 * tabs, the gallery, capture and done buttons, and the progress overlays.
 */
public final class ReceiptPhotoUploadBinding {

    public final RelativeLayout rootView;

    public final HorizontalScrollView cameraOptionsHscrollview;

    public final RelativeLayout cameraRootLayout;

    public final CameraOverlay containerOverlay;

    public final RobotoRegularTextView doneButton;

    public final FrameLayout galleryFragmentContainer;

    public final RobotoRegularTextView multiPageTab;

    public final ProgressBar photoProgress;

    public final RobotoRegularTextView quickScanTab;

    public final View screenOverlay;

    public final ProgressBar screenOverlayProgress;

    public final ImageView selectImageFromGallery;

    public final RobotoRegularTextView singleTab;

    public final ImageView takePhoto;

    private ReceiptPhotoUploadBinding(RelativeLayout rootView, View[] views) {
        this.rootView = rootView;
        this.cameraOptionsHscrollview = (HorizontalScrollView) views[0];
        this.cameraRootLayout = (RelativeLayout) views[1];
        this.containerOverlay = (CameraOverlay) views[2];
        this.doneButton = (RobotoRegularTextView) views[3];
        this.galleryFragmentContainer = (FrameLayout) views[4];
        this.multiPageTab = (RobotoRegularTextView) views[5];
        this.photoProgress = (ProgressBar) views[6];
        this.quickScanTab = (RobotoRegularTextView) views[7];
        this.screenOverlay = views[8];
        this.screenOverlayProgress = (ProgressBar) views[9];
        this.selectImageFromGallery = (ImageView) views[10];
        this.singleTab = (RobotoRegularTextView) views[11];
        this.takePhoto = (ImageView) views[12];
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ReceiptPhotoUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.receipt_photo_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated screen; a missing view throws NullPointerException naming its id. */
    public static ReceiptPhotoUploadBinding bind(View rootView) {
        int[] ids = {R.id.camera_options_hscrollview, R.id.camera_root_layout, R.id.container_overlay, R.id.done_button,
                R.id.gallery_fragment_container, R.id.multi_page_tab, R.id.photo_progress, R.id.quick_scan_tab,
                R.id.screen_overlay, R.id.screen_overlay_progress, R.id.select_image_from_gallery, R.id.single_tab,
                R.id.take_photo};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ReceiptPhotoUploadBinding((RelativeLayout) rootView, views);
    }
}
