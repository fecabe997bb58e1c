/*
 * Edits an image given by the "file_path" intent extra in a ZCropper view and returns the path to
 * the caller. onCreate looks up every view and builds the binding, loads the image, sets crop
 * colours and wires click listeners, each of which receives this activity. onConvertOptionClicked
 * applies one of three filter modes and sets modified, which onBackPressed reads to choose between
 * leaving at once and a discard warning. The Done menu item hides the editor, shows a spinner and
 * calls saveCrop; both its callbacks finish with RESULT_OK and the same path. Every view access
 * goes through binding, so calls made before onCreate sets it throw.
 */
package activities.receipt;

import views.ViewFinder;

import activities.base.RootActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ActionClickListener6;
import app.listeners.ActionMenuClickListener;
import app.listeners.ClickDispatcher3;
import app.listeners.ClickDispatcher4;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.scanner.edgev2.crop.CroppedImageInfo;
import com.zoho.scanner.edgev2.crop.ZCropper;
import com.zoho.scanner.edgev2.crop.ZImageCropProgressListener;

import advancepayment.details.DialogActionListener;

import app.listeners2.ActionClickListener;
import app.listeners2.ActionClickListener2;

import app.binding.ToolbarBinding;

import zennonix.analytics.EventTracker;

import app.binding.CropImageBinding;
import app.binding.LoadingSpinnerBinding;

import app.common.DialogHelper;

import app.receipt.ui.CropLoadListener;

import kotlin.jvm.internal.Intrinsics;

import views.textViewUtils.RobotoMediumTextView;

import json.AppLogger;

/**
 * The activity passes itself to setConvert, so the filter outcome comes back to the two empty
 * callbacks below.
 */
public final class CropImageActivity extends RootActivity implements ZImageCropProgressListener.ImageFilterListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned once in onCreate; every read checks it for null and throws
     * UninitializedPropertyAccessException named "mBinding" if onCreate has not yet set it.
     */
    public CropImageBinding binding;
    /**
     * Within this class only onConvertOptionClicked sets this, and it is never reset here; it
     * decides whether back leaves silently or asks first.
     */
    public boolean modified;
    public boolean processing;
    /**
     * Set once the filter strip's previews are drawn, so later openings reuse them.
     */
    public boolean filtersLoaded;
    /**
     * Here it holds only the local path taken from the intent in onCreate, and the crop result
     * sends that same path back.
     */
    public final AttachmentDetails attachmentDetails = new AttachmentDetails();
    /** The same binding and attachment under the names the filter click listener reads. */
    public CropImageBinding mBinding;
    public final AttachmentDetails attachment = attachmentDetails;

    /** Closes the filter strip (the filter button's second tap). */
    public final void hideFilterLayout() {
        hideFilterOptions();
    }

    /**
     * Turns off the cropper's clear-rect points, then slides the filter strip down; the strip is
     * removed and the rotate button restored only when the animation ends, so the slide stays
     * visible while it runs.
     */
    public final void hideFilterOptions() {
        CropImageBinding cropImageBinding = this.binding;
        if (cropImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        cropImageBinding.cropperView.setClearRectPoint(false);
        // Loaded with the application context, and a new animation object is made on each call.
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override // android.view.animation.Animation.AnimationListener
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                CropImageBinding endBinding = CropImageActivity.this.binding;
                if (endBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 8 is View.GONE, so the strip no longer takes up space after the slide.
                endBinding.filterPreviewView.setVisibility(8);
                CropImageBinding endBinding2 = CropImageActivity.this.binding;
                if (endBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 0 is View.VISIBLE; the rotate button comes back in the space the strip left.
                endBinding2.rotateOption.setVisibility(0);
            }
        });
        CropImageBinding cropImageBinding2 = this.binding;
        if (cropImageBinding2 != null) {
            // The animation starts on the strip itself; its end listener above does the hiding.
            cropImageBinding2.filterPreviewView.startAnimation(slideDown);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Compares the clicked view with the three filter views in turn, original, black-white,
     * grayscale, and sends the matching mode number to the cropper: 1 for original, 3 for
     * black-white, 2 for grayscale. For example, a click on filterGrayscale fails the first two
     * checks and reaches setConvert(2, this).
     */
    public final void onConvertOptionClicked(View view) {
        CropImageBinding cropImageBinding = this.binding;
        if (cropImageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (!view.equals(cropImageBinding.filterOriginal)) {
            CropImageBinding cropImageBinding2 = this.binding;
            if (cropImageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (!view.equals(cropImageBinding2.filterBlackWhite)) {
                CropImageBinding cropImageBinding3 = this.binding;
                if (cropImageBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Reached only after the view matched neither original nor black-white.
                if (view.equals(cropImageBinding3.filterGrayscale)) {
                    CropImageBinding cropImageBinding4 = this.binding;
                    if (cropImageBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Mode 2 goes with the grayscale view; this activity gets the filter
                    // callbacks.
                    cropImageBinding4.cropperView.setConvert(2, this);
                    this.modified = true;
                    return;
                }
                // A view that matches none of the three applies nothing and leaves modified as it
                // was.
                return;
            }
            CropImageBinding cropImageBinding5 = this.binding;
            if (cropImageBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Mode 3 goes with the black-white view.
            cropImageBinding5.cropperView.setConvert(3, this);
            this.modified = true;
            return;
        }
        CropImageBinding cropImageBinding6 = this.binding;
        if (cropImageBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Choosing the original view still sets modified, so back will warn even if the image
        // looks unchanged.
        cropImageBinding6.cropperView.setConvert(1, this);
        this.modified = true;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (!this.modified) {
            // No setResult is called, so the caller gets the default RESULT_CANCELED and no path.
            finish();
            return;
        }
        // With edits, a warning with no title shows the discard message, OK and Cancel; the
        // positive action goes to ActionClickListener2 built with this activity, and the dialog is
        // shown at once.
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        String message = requireResources().getString(R.string.ze_receipt_changes_will_be_discarded_alert);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String positiveText = requireResources().getString(R.string.ze_common_okay);
        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
        String negativeText = requireResources().getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
        dialogHelper.showWarningWithoutTitle(this, message, positiveText, negativeText, new ActionClickListener2(5, this), null).show();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root can be passed to setContentView
        // after the views are checked.
        View view = getLayoutInflater().inflate(R.layout.crop_image_edit_screen, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.crop_image_layout;
        // Each lookup that succeeds moves missingId on to the next view before looking it up, so
        // when a view is missing the nested ifs fall through to the throw at the end with that
        // view's id.
        RelativeLayout cropImageLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.crop_image_layout);
        if (cropImageLayout != null) {
            missingId = R.id.cropper_view;
            ZCropper cropperView = (ZCropper) ViewFinder.findChildViewById(view, R.id.cropper_view);
            if (cropperView != null) {
                missingId = R.id.filter_black_white;
                LinearLayout filterBlackWhite = (LinearLayout) ViewFinder.findChildViewById(view, R.id.filter_black_white);
                if (filterBlackWhite != null) {
                    missingId = R.id.filter_black_white_preview;
                    AppCompatImageView filterBlackWhitePreview = (AppCompatImageView) ViewFinder.findChildViewById(view,
                            R.id.filter_black_white_preview);
                    if (filterBlackWhitePreview != null) {
                        missingId = R.id.filter_grayscale;
                        LinearLayout filterGrayscale = (LinearLayout) ViewFinder.findChildViewById(view, R.id.filter_grayscale);
                        if (filterGrayscale != null) {
                            missingId = R.id.filter_grayscale_preview;
                            AppCompatImageView filterGrayscalePreview = (AppCompatImageView) ViewFinder.findChildViewById(view,
                                    R.id.filter_grayscale_preview);
                            if (filterGrayscalePreview != null) {
                                missingId = R.id.filter_option;
                                ImageView filterOption = (ImageView) ViewFinder.findChildViewById(view, R.id.filter_option);
                                if (filterOption != null) {
                                    missingId = R.id.filter_original;
                                    LinearLayout filterOriginal = (LinearLayout) ViewFinder.findChildViewById(view,
                                            R.id.filter_original);
                                    if (filterOriginal != null) {
                                        missingId = R.id.filter_original_preview;
                                        AppCompatImageView filterOriginalPreview = (AppCompatImageView) ViewFinder.findChildViewById(view,
                                                R.id.filter_original_preview);
                                        if (filterOriginalPreview != null) {
                                            missingId = R.id.filter_preview_view;
                                            FlexboxLayout filterPreviewView = (FlexboxLayout) ViewFinder.findChildViewById(view,
                                                    R.id.filter_preview_view);
                                            if (filterPreviewView != null) {
                                                missingId = R.id.image_edit_options;
                                                // This view is only checked for presence; it is not
                                                // passed into the binding.
                                                if ((RelativeLayout) ViewFinder.findChildViewById(view,
                                                        R.id.image_edit_options) != null) {
                                                    missingId = R.id.progressbar;
                                                    View progressbarView = ViewFinder.findChildViewById(view, R.id.progressbar);
                                                    if (progressbarView != null) {
                                                        // The spinner is an included layout, bound through
                                                        // its own binding class from the found root view.
                                                        LoadingSpinnerBinding progressbar = LoadingSpinnerBinding.bind(progressbarView);
                                                        missingId = R.id.reset_changes;
                                                        RobotoMediumTextView resetChanges = (RobotoMediumTextView) ViewFinder.findChildViewById(view,
                                                                R.id.reset_changes);
                                                        if (resetChanges != null) {
                                                            missingId = R.id.rotate_option;
                                                            ImageView rotateOption = (ImageView) ViewFinder.findChildViewById(view,
                                                                    R.id.rotate_option);
                                                            if (rotateOption != null) {
                                                                missingId = R.id.toolbar;
                                                                View toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar);
                                                                if (toolbarView != null) {
                                                                    // The toolbar is an included layout too; its inner
                                                                    // toolbar view becomes the action bar below.
                                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                                    RelativeLayout root = (RelativeLayout) view;
                                                                    // Arguments must follow the order of
                                                                    // CropImageBinding's constructor parameters;
                                                                    // swapping two views of the same type would still
                                                                    // compile.
                                                                    this.binding = new CropImageBinding(root, cropImageLayout, cropperView,
                                                                            filterBlackWhite, filterBlackWhitePreview, filterGrayscale,
                                                                            filterGrayscalePreview, filterOption, filterOriginal,
                                                                            filterOriginalPreview, filterPreviewView, progressbar,
                                                                            resetChanges, rotateOption, toolbar);
                                                                    // The alias is set at once, so listeners that read
                                                                    // mBinding see the same object as binding.
                                                                    this.mBinding = this.binding;
                                                                    setContentView(root);
                                                                    CropImageBinding cropImageBinding = this.binding;
                                                                    if (cropImageBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // The included toolbar becomes the action bar; the
                                                                    // title is set to the edit string and the up arrow
                                                                    // is enabled, and onOptionsItemSelected handles that
                                                                    // arrow as back.
                                                                    setSupportActionBar((Toolbar) cropImageBinding.toolbar.toolbar);
                                                                    ActionBar supportActionBar = getSupportActionBar();
                                                                    if (supportActionBar != null) {
                                                                        supportActionBar.setTitle(requireResources().getString(R.string.edit));
                                                                    }
                                                                    ActionBar supportActionBar2 = getSupportActionBar();
                                                                    if (supportActionBar2 != null) {
                                                                        supportActionBar2.setDisplayHomeAsUpEnabled(true);
                                                                    }
                                                                    // The path comes from the "file_path" extra, and the
                                                                    // same value is sent back in the result whether the
                                                                    // crop succeeds or fails.
                                                                    this.attachmentDetails.setFileLocalPath(getIntent().getStringExtra("file_path"));
                                                                    CropImageBinding cropImageBinding2 = this.binding;
                                                                    if (cropImageBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // The cropper loads the image from that path; the
                                                                    // other arguments, a CropLoadListener and
                                                                    // Boolean.FALSE, are passed as given.
                                                                    cropImageBinding2.cropperView.setImageToCrop(this.attachmentDetails.getFileLocalPath(), null, 0, 1,
                                                                            new CropLoadListener(), Boolean.FALSE);
                                                                    CropImageBinding cropImageBinding3 = this.binding;
                                                                    if (cropImageBinding3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // Crop line and edge colours are passed as colour
                                                                    // resource ids.
                                                                    cropImageBinding3.cropperView.setCropLineBorderColor(R.color.blue_bg);
                                                                    CropImageBinding cropImageBinding4 = this.binding;
                                                                    if (cropImageBinding4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    cropImageBinding4.cropperView.setCropEdgeColor(R.color.yellow);
                                                                    CropImageBinding cropImageBinding5 = this.binding;
                                                                    if (cropImageBinding5 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // Reset, rotate, filter toggle and the three filter
                                                                    // views each get a listener built with this
                                                                    // activity; the numbers are passed to those
                                                                    // listeners as given.
                                                                    cropImageBinding5.resetChanges.setOnClickListener(new ActionClickListener(4, this));
                                                                    CropImageBinding cropImageBinding6 = this.binding;
                                                                    if (cropImageBinding6 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    cropImageBinding6.rotateOption.setOnClickListener(new DialogActionListener(6, this));
                                                                    CropImageBinding cropImageBinding7 = this.binding;
                                                                    if (cropImageBinding7 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    cropImageBinding7.filterOption.setOnClickListener(new ActionClickListener6(4, this));
                                                                    CropImageBinding cropImageBinding8 = this.binding;
                                                                    if (cropImageBinding8 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    cropImageBinding8.filterOriginal.setOnClickListener(new ClickDispatcher3(4, this));
                                                                    CropImageBinding cropImageBinding9 = this.binding;
                                                                    if (cropImageBinding9 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    cropImageBinding9.filterBlackWhite.setOnClickListener(new ClickDispatcher4(7, this));
                                                                    CropImageBinding cropImageBinding10 = this.binding;
                                                                    if (cropImageBinding10 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                    // This listener takes the activity first and the
                                                                    // number second, the opposite order to the others
                                                                    // above.
                                                                    cropImageBinding10.filterGrayscale.setOnClickListener(new ActionMenuClickListener(this, 7));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds that view's id, so the
        // message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void imageFilterFailed() {
    }

    @Override
    public void imageFilterSuccess() {
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu != null) {
            menu.clear();
        }
        if (menu != null) {
            // Item id 1 in group 0, order 0; onOptionsItemSelected matches on this id.
            MenuItem doneItem = menu.add(0, 1, 0, requireResources().getString(R.string.zohoinvoice_android_common_done));
            if (doneItem != null) {
                // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so Done always sits in the action bar.
                doneItem.setShowAsAction(2);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // 16908332 is android.R.id.home, the up arrow enabled in onCreate; it takes the same path
        // as the back button, including the discard warning.
        if (itemId == 16908332) {
            onBackPressed();
        } else if (itemId == 1) {
            CropImageBinding cropImageBinding = this.binding;
            if (cropImageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The editor is hidden and the spinner shown while the crop is saved, and the Done
            // item is hidden so it cannot start a second save.
            cropImageBinding.cropImageLayout.setVisibility(8);
            CropImageBinding cropImageBinding2 = this.binding;
            if (cropImageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            cropImageBinding2.progressbar.rootView.setVisibility(0);
            item.setVisible(false);
            CropImageBinding cropImageBinding3 = this.binding;
            if (cropImageBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Saving reports back through one of the two callbacks below; each sets RESULT_OK (-1)
            // with the path and finishes the activity.
            cropImageBinding3.cropperView.saveCrop(new ZImageCropProgressListener.ImageCroppedListener() {
                @Override
                public void imageCroppedFailed() {
                    // Failure is tracked as an event only when the app delegate exists and
                    // diagnostics are enabled; any exception from tracking is caught so the result
                    // is still sent.
                    try {
                        AppLogger logger = BaseAppDelegate.logger;
                        BaseAppDelegate baseAppDelegateInstance = BaseAppDelegate.Companion.getInstanceOrNull();
                        if (baseAppDelegateInstance != null && baseAppDelegateInstance.diagnosticsEnabled) {
                            EventTracker.trackEventWithGroup("crop_image_failed-ANDROID_EXCEPTIONS", null);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        AppLogger logger2 = BaseAppDelegate.logger;
                        BaseAppDelegate.Companion.getInstanceOrNull();
                    }
                    // The failure result carries only the path, with no isModified extra.
                    Intent intent = new Intent();
                    CropImageActivity activity = CropImageActivity.this;
                    intent.putExtra("file_path", activity.attachmentDetails.getFileLocalPath());
                    activity.setResult(-1, intent);
                    activity.finish();
                }

                @Override
                public void imageCroppedSuccess(CroppedImageInfo croppedImageInfo) {
                    Intent intent = new Intent();
                    CropImageActivity activity = CropImageActivity.this;
                    intent.putExtra("file_path", activity.attachmentDetails.getFileLocalPath());
                    // Only success adds isModified = true, so the caller can tell a saved crop
                    // from a failed one by this extra.
                    intent.putExtra("isModified", true);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            });
        }
        // super is called for every item, including home and Done, after their handling above.
        return super.onOptionsItemSelected(item);
    }
}
