package app.crop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

/**
 * The views of the document camera screen (layout fragment_edgev2_camera) as its fragment reads them.
 */
public final class CropBinding {
    public final View root;
    public final FrameLayout camPreview;
    public final RelativeLayout topControls;
    public final RelativeLayout toolbarCapturePage;
    public final AppCompatImageView closeCam;
    public final AppCompatImageView flash;
    public final AppCompatImageView autoManualSwitch;
    public final TextView tvPageCount;
    public final TextView doneTxt;
    public final AppCompatImageView picture;
    public final AppCompatImageView galleryBtn;
    public final LinearLayout pageOptions;
    public final RelativeLayout photoContainerLayout;
    public final FrameLayout photoContainer;
    public final ProgressBar photoProgress;
    public final RecyclerView documentListLayout;
    public final LinearLayout deleteModeLayout;
    public final LinearLayout deleteModeLayout1;
    public final TextView tvCancelDelMode;
    public final TextView tvDeleteAll;
    public final AppCompatImageView deleteImageBtn;
    public final RelativeLayout rlPreviewDelete;
    public final FrameLayout flEnableCameraPermission;
    public final TextView tvEnableCameraPermission;
    /** The shutter ({@link #picture}) and the capture's progress ({@link #photoProgress}), as the camera's listeners read them. */
    public final AppCompatImageView captureButton;
    public final ProgressBar progressView;
    public final ProgressBar loadingView;

    private CropBinding(View root) {
        this.root = root;
        this.camPreview = root.findViewById(R.id.cam_preview);
        this.topControls = root.findViewById(R.id.top_controls);
        this.toolbarCapturePage = root.findViewById(R.id.toolbar_capture_page);
        this.closeCam = root.findViewById(R.id.close_cam);
        this.flash = root.findViewById(R.id.flash);
        this.autoManualSwitch = root.findViewById(R.id.auto_manual_switch);
        this.tvPageCount = root.findViewById(R.id.tv_page_count);
        this.doneTxt = root.findViewById(R.id.done_txt);
        this.picture = root.findViewById(R.id.picture);
        this.galleryBtn = root.findViewById(R.id.gallery_btn);
        this.pageOptions = root.findViewById(R.id.page_options);
        this.photoContainerLayout = root.findViewById(R.id.photo_container_layout);
        this.photoContainer = root.findViewById(R.id.photo_container);
        this.photoProgress = root.findViewById(R.id.photo_progress);
        this.documentListLayout = root.findViewById(R.id.document_list_layout);
        this.deleteModeLayout = root.findViewById(R.id.delete_mode_layout);
        this.deleteModeLayout1 = root.findViewById(R.id.delete_mode_layout1);
        this.tvCancelDelMode = root.findViewById(R.id.tv_cancel_del_mode);
        this.tvDeleteAll = root.findViewById(R.id.tv_delete_all);
        this.deleteImageBtn = root.findViewById(R.id.delete_image_btn);
        this.rlPreviewDelete = root.findViewById(R.id.rl_preview_delete);
        this.flEnableCameraPermission = root.findViewById(R.id.fl_enable_camera_permission);
        this.tvEnableCameraPermission = root.findViewById(R.id.tv_enable_camera_permission);
        this.captureButton = this.picture;
        this.progressView = this.photoProgress;
        this.loadingView = this.photoProgress;
    }

    public static CropBinding bind(View root) {
        return new CropBinding(root);
    }
}
