/*
 * Binds a banner made of a description text and an info icon, whose root is a LinearLayout.
 * RejectionReasonBinding calls bind on its own banner_layout child, so this class also builds the
 * banner nested inside the rejection reason screen.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class BannerBinding {

    public final RobotoRegularTextView bannerDescription;

    public final ImageView infobutton;

    public final LinearLayout rootView;

    /**
     * The parameter order (icon, root, description) differs from the field order, so direct
     * callers must pass arguments in exactly this order.
     */
    public BannerBinding(ImageView infobutton, LinearLayout rootView, RobotoRegularTextView bannerDescription) {
        this.rootView = rootView;
        this.bannerDescription = bannerDescription;
        this.infobutton = infobutton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BannerBinding bind(View rootView) {
        int id = R.id.banner_description;
        RobotoRegularTextView bannerDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
        if (bannerDescription == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.info_icon;
        ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (infoIcon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after both children are found. A missing child is therefore
        // reported before a root of the wrong class, which would throw ClassCastException.
        return new BannerBinding(infoIcon, (LinearLayout)rootView, bannerDescription);
    }
}
