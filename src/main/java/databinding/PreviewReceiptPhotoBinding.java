package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.binding.LoadingSpinnerBinding;

import com.zoho.expense.R;

/**
 * The receipt preview screen (layout preview_receipt_photo): the pager of receipts, its counter, the
 * organization row, the description sheet and the actions. Written from its callers.
 */
public final class PreviewReceiptPhotoBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView addDescription;
    @NonNull
    public final ReceiptDescriptionSheetBinding addDescriptionView;
    @NonNull
    public final Button autoScanButton;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView cropReceipt;
    @NonNull
    public final ImageView deleteReceipt;
    @NonNull
    public final TextView orgName;
    @NonNull
    public final TextView orgNameHint;
    @NonNull
    public final View orgNameLine;
    @NonNull
    public final TextView previewBackButton;
    @NonNull
    public final LoadingSpinnerBinding progressbar;
    @NonNull
    public final ViewPager receiptViewPager;
    @NonNull
    public final TextView receiptViewPagerCount;
    @NonNull
    public final TextView recordManually;
    @NonNull
    public final View screenOverlay;

    private PreviewReceiptPhotoBinding(@NonNull FrameLayout root, @NonNull ImageView addDescription,
            @NonNull ReceiptDescriptionSheetBinding addDescriptionView, @NonNull Button autoScanButton,
            @NonNull ComposeView composeView, @NonNull ImageView cropReceipt, @NonNull ImageView deleteReceipt,
            @NonNull TextView orgName, @NonNull TextView orgNameHint, @NonNull View orgNameLine,
            @NonNull TextView previewBackButton, @NonNull LoadingSpinnerBinding progressbar,
            @NonNull ViewPager receiptViewPager, @NonNull TextView receiptViewPagerCount,
            @NonNull TextView recordManually, @NonNull View screenOverlay) {
        this.root = root;
        this.addDescription = addDescription;
        this.addDescriptionView = addDescriptionView;
        this.autoScanButton = autoScanButton;
        this.composeView = composeView;
        this.cropReceipt = cropReceipt;
        this.deleteReceipt = deleteReceipt;
        this.orgName = orgName;
        this.orgNameHint = orgNameHint;
        this.orgNameLine = orgNameLine;
        this.previewBackButton = previewBackButton;
        this.progressbar = progressbar;
        this.receiptViewPager = receiptViewPager;
        this.receiptViewPagerCount = receiptViewPagerCount;
        this.recordManually = recordManually;
        this.screenOverlay = screenOverlay;
    }

    @NonNull
    public static PreviewReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.preview_receipt_photo, null, false));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static PreviewReceiptPhotoBinding bind(@NonNull View rootView) {
        return new PreviewReceiptPhotoBinding((FrameLayout) rootView,
                require(rootView, R.id.add_description),
                ReceiptDescriptionSheetBinding.bind(require(rootView, R.id.add_description_view)),
                require(rootView, R.id.auto_scan_button),
                require(rootView, R.id.compose_view),
                require(rootView, R.id.crop_receipt),
                require(rootView, R.id.delete_receipt),
                require(rootView, R.id.org_name),
                require(rootView, R.id.org_name_hint),
                require(rootView, R.id.org_name_line),
                require(rootView, R.id.preview_back_button),
                LoadingSpinnerBinding.bind(require(rootView, R.id.progressbar)),
                require(rootView, R.id.receipt_view_pager),
                require(rootView, R.id.receipt_view_pager_count),
                require(rootView, R.id.record_manually),
                require(rootView, R.id.screen_overlay));
    }
}
