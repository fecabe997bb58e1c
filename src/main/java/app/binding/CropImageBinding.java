package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.scanner.edgev2.crop.ZCropper;

import views.textViewUtils.RobotoMediumTextView;

/**
 * The receipt crop screen's views (layout crop_image_edit_screen): the cropper, the filter strip with its three
 * filters and previews, the reset and rotate options, the spinner and the toolbar.
 */
public final class CropImageBinding {
    public final RelativeLayout root;
    public final RelativeLayout cropImageLayout;
    public final ZCropper cropperView;
    public final LinearLayout filterBlackWhite;
    public final AppCompatImageView filterBlackWhitePreview;
    public final LinearLayout filterGrayscale;
    public final AppCompatImageView filterGrayscalePreview;
    public final ImageView filterOption;
    public final LinearLayout filterOriginal;
    public final AppCompatImageView filterOriginalPreview;
    public final FlexboxLayout filterPreviewView;
    public final LoadingSpinnerBinding progressbar;
    public final RobotoMediumTextView resetChanges;
    public final ImageView rotateOption;
    public final ToolbarBinding toolbar;
    /** The same views under the names the crop screen's click listeners read: the cropper, the filter strip, the
     *  edit options row (rotate and reset) and the three filter previews (original, grey, black and white). */
    public final ZCropper cropImageView;
    public final FlexboxLayout filterLayout;
    public final RelativeLayout optionsLayout;
    public final AppCompatImageView firstFilterPreview;
    public final AppCompatImageView secondFilterPreview;
    public final AppCompatImageView thirdFilterPreview;

    public CropImageBinding(RelativeLayout root, RelativeLayout cropImageLayout, ZCropper cropperView,
            LinearLayout filterBlackWhite, AppCompatImageView filterBlackWhitePreview, LinearLayout filterGrayscale,
            AppCompatImageView filterGrayscalePreview, ImageView filterOption, LinearLayout filterOriginal,
            AppCompatImageView filterOriginalPreview, FlexboxLayout filterPreviewView, LoadingSpinnerBinding progressbar,
            RobotoMediumTextView resetChanges, ImageView rotateOption, ToolbarBinding toolbar) {
        this.root = root;
        this.cropImageLayout = cropImageLayout;
        this.cropperView = cropperView;
        this.filterBlackWhite = filterBlackWhite;
        this.filterBlackWhitePreview = filterBlackWhitePreview;
        this.filterGrayscale = filterGrayscale;
        this.filterGrayscalePreview = filterGrayscalePreview;
        this.filterOption = filterOption;
        this.filterOriginal = filterOriginal;
        this.filterOriginalPreview = filterOriginalPreview;
        this.filterPreviewView = filterPreviewView;
        this.progressbar = progressbar;
        this.resetChanges = resetChanges;
        this.rotateOption = rotateOption;
        this.toolbar = toolbar;
        this.cropImageView = cropperView;
        this.filterLayout = filterPreviewView;
        this.optionsLayout = root.findViewById(com.zoho.expense.R.id.image_edit_options);
        this.firstFilterPreview = filterOriginalPreview;
        this.secondFilterPreview = filterGrayscalePreview;
        this.thirdFilterPreview = filterBlackWhitePreview;
    }
}
