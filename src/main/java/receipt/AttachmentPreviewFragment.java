/*
 * Fragment that previews one attachment: an image file is loaded into an ImageView, and any other
 * file shows a file-type icon inside a document panel. onCreate reads the attachment and a color
 * resource from its arguments. onCreateView inflates the layout, caches its views in fields and
 * wires the image and button clicks. onViewCreated tints the button outline and chooses how to
 * show the file. The image loader reports back through imageLoadListener, which replaces the
 * progress bar with either the image or an error message.
 */
package receipt;

import activities.receipt.PreviewReceiptPhotoActivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import app.binding.ButtonRowBinding;
import compat.ContextHelper;
import image.ImageLoadCallback;
import app.listeners.ActionClickListener7;
import app.listeners.AfterTypeClickListener;
import app.ui3.FileUtils;
import app.ui3.ImageLoader;

import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentPreviewFragment extends Fragment {
    public static PreviewReceiptPhotoActivity previewActivity;
    /**
     * Read from the "attachment" argument; it stays null when that argument is missing or is not
     * an AttachmentDetails, and each later use checks for null.
     */
    public AttachmentDetails attachment;
    /**
     * The view fields below are cached in onCreateView so the load callback can switch their
     * visibility without going through the binding.
     */
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView errorInfo;
    public LinearLayout documentLayout;
    public ImageView fileTypeIcon;
    /**
     * Host activity captured in onCreate; used to resolve the color resource.
     */
    public FragmentActivity activity;
    public ButtonRowBinding binding;
    /**
     * Holds a color resource ID, not a resolved color; it is resolved against the activity
     * wherever it is applied.
     */
    public int backgroundColor = R.color.black_semi_transparent;
    /**
     * Callback passed to the image loader; visibility values are Android's VISIBLE (0) and GONE
     * (8), and each cached view is null-checked before use.
     */
    public final ImageLoadCallback imageLoadListener = new ImageLoadCallback() {
        @Override
        public final void onSuccess() {
            AttachmentPreviewFragment fragment = AttachmentPreviewFragment.this;
            ProgressBar progressBar2 = fragment.progressBar;
            if (progressBar2 != null) {
                progressBar2.setVisibility(8);
            }
            TextView textView = fragment.errorInfo;
            if (textView != null) {
                textView.setVisibility(8);
            }
            ImageView imageView2 = fragment.imageView;
            if (imageView2 != null) {
                imageView2.setVisibility(0);
            }
        }

        @Override
        public final void onError(Exception exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            AttachmentPreviewFragment fragment = AttachmentPreviewFragment.this;
            View view = fragment.progressBar;
            if (view != null) {
                view.setVisibility(8);
            }
            View view2 = fragment.errorInfo;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            ImageView imageView2 = fragment.imageView;
            if (imageView2 != null) {
                imageView2.setVisibility(8);
            }
            TextView textView = fragment.errorInfo;
            if (textView != null) {
                Context activity2 = fragment.getActivity();
                // Without an attached activity the text is set to null, which a TextView shows as
                // empty.
                textView.setText(activity2 != null ? activity2.getString(R.string.zohoinvoice_android_common_networkError_serverconnect) : null);
            }
        }
    };
    public final ActionClickListener7 onImageClickListener = new ActionClickListener7(7, this);
    public final AfterTypeClickListener onPreviewClickListener = new AfterTypeClickListener(7, this);

    @Override
    public final void onCreate(Bundle bundle) {
        Serializable serializable = null;
        super.onCreate(bundle);
        // requireActivity throws when the fragment is not attached, so activity is always set once
        // onCreate completes.
        this.activity = requireActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("attachment");
        }
        // The instanceof test turns a missing or wrongly typed extra into null instead of a
        // ClassCastException.
        this.attachment = serializable instanceof AttachmentDetails ? (AttachmentDetails) serializable : null;
        Bundle arguments2 = getArguments();
        // A missing bundle or a bundle that lacks "color" falls back to black_semi_transparent.
        this.backgroundColor = arguments2 != null ? arguments2.getInt("color", R.color.black_semi_transparent) : R.color.black_semi_transparent;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.multiple_image_holder, viewGroup, false);
        // missingId names the view being looked up, so a null result reports that exact ID in the
        // exception below.
        int missingId = R.id.doc_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.doc_name);
        if (textView != null) {
            missingId = R.id.document_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.document_layout);
            if (linearLayout != null) {
                missingId = R.id.error_info;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.error_info);
                if (textView2 != null) {
                    missingId = R.id.file_type_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.file_type_icon);
                    if (imageView2 != null) {
                        missingId = R.id.image;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                        if (imageView3 != null) {
                            missingId = R.id.preview_button;
                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.preview_button);
                            if (appCompatButton != null) {
                                missingId = R.id.progressBar;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                if (progressBar2 != null) {
                                    // All seven views were found; the root is cast to
                                    // LinearLayout, so the layout's root must be one.
                                    this.binding = new ButtonRowBinding((LinearLayout) inflate, textView, linearLayout, textView2, imageView2, imageView3, appCompatButton, progressBar2);
                                    this.imageView = imageView3;
                                    this.progressBar = progressBar2;
                                    this.errorInfo = textView2;
                                    this.fileTypeIcon = imageView2;
                                    this.documentLayout = linearLayout;
                                    // The image uses onImageClickListener and the action button
                                    // uses onPreviewClickListener; both were built with code 7 and
                                    // this fragment.
                                    imageView3.setOnClickListener(this.onImageClickListener);
                                    ButtonRowBinding buttonRowBinding = this.binding;
                                    if (buttonRowBinding != null) {
                                        buttonRowBinding.actionButton.setOnClickListener(this.onPreviewClickListener);
                                        ButtonRowBinding buttonRowBinding2 = this.binding;
                                        if (buttonRowBinding2 != null) {
                                            AttachmentDetails attachmentDetails = this.attachment;
                                            // A null attachment gives a null name, which leaves
                                            // the title empty.
                                            buttonRowBinding2.titleText.setText(attachmentDetails != null ? attachmentDetails.getDocumentName() : null);
                                            ButtonRowBinding buttonRowBinding3 = this.binding;
                                            if (buttonRowBinding3 != null) {
                                                FragmentActivity fragmentActivity = this.activity;
                                                if (fragmentActivity != null) {
                                                    // The stored resource ID is resolved to a color
                                                    // through the activity; the same color is used again
                                                    // for the button outline in onViewCreated.
                                                    buttonRowBinding3.actionButton.setTextColor(ContextHelper.ColorResolver.getColor(fragmentActivity, this.backgroundColor));
                                                    ButtonRowBinding buttonRowBinding4 = this.binding;
                                                    if (buttonRowBinding4 != null) {
                                                        return buttonRowBinding4.root;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ButtonRowBinding buttonRowBinding = this.binding;
        String str = null;
        if (buttonRowBinding != null) {
            // The outline is restroked only when the background is a GradientDrawable; other
            // drawable types keep their look.
            Drawable background = buttonRowBinding.actionButton.getBackground();
            GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
            if (gradientDrawable != null) {
                FragmentActivity fragmentActivity = this.activity;
                if (fragmentActivity != null) {
                    // The stroke width is 4 pixels, in the same color as the button text.
                    gradientDrawable.setStroke(4, ContextHelper.ColorResolver.getColor(fragmentActivity, this.backgroundColor));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            }
            AttachmentDetails attachmentDetails = this.attachment;
            // There are three outcomes. No local path shows the type-icon panel; a local path that
            // isImagePath accepts is loaded into the ImageView; any other local path also shows
            // the type-icon panel. For example, an attachment whose local path is empty never
            // starts a load.
            if (TextUtils.isEmpty(attachmentDetails != null ? attachmentDetails.getFileLocalPath() : null)) {
                ImageView imageView2 = this.fileTypeIcon;
                // fileTypeIcon and documentLayout are assigned in onCreateView, so these checks
                // fail only if that step did not complete.
                Intrinsics.checkNotNull(imageView2);
                AttachmentDetails attachmentDetails2 = this.attachment;
                imageView2.setImageResource(FileUtils.getFileTypeIcon(attachmentDetails2 != null ? attachmentDetails2.getFileType() : null));
                LinearLayout linearLayout = this.documentLayout;
                Intrinsics.checkNotNull(linearLayout);
                linearLayout.setVisibility(0);
            } else {
                AttachmentDetails attachmentDetails3 = this.attachment;
                if (FileUtils.isImagePath(attachmentDetails3 != null ? attachmentDetails3.getFileLocalPath() : null)) {
                    ImageView imageView3 = this.imageView;
                    if (imageView3 != null) {
                        ImageLoader imageLoader = ImageLoader.instance;
                        AttachmentDetails attachmentDetails4 = this.attachment;
                        // This branch runs only for a non-empty path that isImagePath accepted;
                        // the result reaches imageLoadListener, which updates the spinner, error
                        // text and image.
                        ImageLoader.loadImageWithDefaults(imageLoader, imageView3, 3, String.valueOf(attachmentDetails4 != null ? attachmentDetails4.getFileLocalPath() : null), null, null, null, 0, true, false, null, this.imageLoadListener, 3964);
                    }
                } else {
                    ImageView imageView4 = this.fileTypeIcon;
                    Intrinsics.checkNotNull(imageView4);
                    AttachmentDetails attachmentDetails5 = this.attachment;
                    if (attachmentDetails5 != null) {
                        str = attachmentDetails5.getFileType();
                    }
                    imageView4.setImageResource(FileUtils.getFileTypeIcon(str));
                    LinearLayout linearLayout2 = this.documentLayout;
                    Intrinsics.checkNotNull(linearLayout2);
                    linearLayout2.setVisibility(0);
                }
            }
            // The superclass call runs after the content has been arranged; with a null binding
            // the method throws before getting here.
            super.onViewCreated(view, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
