package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The camera or gallery choice dialog of the advance forms (layout attachment_source_options). Written from its callers.
 */
public final class DialogOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularTextView cameraOption;
    @NonNull
    public final RobotoRegularTextView galleryOption;

    public DialogOptionsBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView cameraOption, @NonNull RobotoRegularTextView galleryOption) {
        this.rootView = rootView;
        this.cameraOption = cameraOption;
        this.galleryOption = galleryOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attachment_source_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera_option;
            RobotoRegularTextView cameraOption = ViewBindings.findChildViewById(rootView, id);
            if (cameraOption == null) {
                break missingId;
            }
            id = R.id.gallery_option;
            RobotoRegularTextView galleryOption = ViewBindings.findChildViewById(rootView, id);
            if (galleryOption == null) {
                break missingId;
            }
            return new DialogOptionsBinding((LinearLayout) rootView, cameraOption, galleryOption);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
