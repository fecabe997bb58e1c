/*
 * Inflates the rejection reason view: a nested banner, a reason edit text and a subtitle, whose
 * root is a LinearLayout. The banner child is located first and handed to BannerBinding.bind, so
 * the banner's own required views are checked before the reason views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class RejectionReasonBinding {

    public final LinearLayout rootView;

    public final BannerBinding bannerLayout;

    public final EditText reason;

    public final RobotoRegularTextView reasonSubTitle;

    public RejectionReasonBinding(LinearLayout rootView, BannerBinding bannerLayout, EditText reason, RobotoRegularTextView reasonSubTitle) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.reason = reason;
        this.reasonSubTitle = reasonSubTitle;
    }

    public static RejectionReasonBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller must place rootView,
        // for example as a dialog's content.
        View root = inflater.inflate(R.layout.rejection_reason, null, false);
        int id = R.id.banner_layout;
        // Only the banner container is found here. BannerBinding.bind then requires it to be a
        // LinearLayout holding banner_description and info_icon, so a missing banner child throws
        // from that call with its own ID in the message.
        View bannerLayout = ViewBindings.findChildViewById(root, id);
        if (bannerLayout == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        BannerBinding bannerBinding = BannerBinding.bind(bannerLayout);
        id = R.id.reason;
        // The type is inferred from the variable, so a view of another class carrying this ID
        // throws ClassCastException instead of returning null.
        EditText reason = ViewBindings.findChildViewById(root, id);
        if (reason == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.reason_sub_title;
        RobotoRegularTextView reasonSubTitle = ViewBindings.findChildViewById(root, id);
        if (reasonSubTitle == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes after all the lookups, so a missing child or banner view is reported
        // before a root of the wrong class.
        return new RejectionReasonBinding((LinearLayout)root, bannerBinding, reason, reasonSubTitle);
    }
}
