/*
 * Inflates a single violation line item: a RelativeLayout root holding an action text view and a
 * description text view. It returns a holder only when both views are found; otherwise it throws
 * with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

import views.textViewUtils.RobotoMediumTextView;

import views.ViewFinder;

public final class ViolationLineItemBinding {
    public final RelativeLayout rootLayout;

    public final RobotoMediumTextView actionTv;

    public final RobotoRegularTextView descriptionTv;

    public ViolationLineItemBinding(RelativeLayout rootLayout, RobotoMediumTextView actionTv,
            RobotoRegularTextView descriptionTv) {
        this.rootLayout=rootLayout;
        this.actionTv=actionTv;
        this.descriptionTv=descriptionTv;
    
    }

    public static ViolationLineItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached, so the caller must add rootLayout to a
        // container itself.
        View root = inflater.inflate(R.layout.violation_line_item, null, false);
        int resourceId = R.id.action_tv;
        RobotoMediumTextView actionTv = (RobotoMediumTextView) ViewFinder.findChildViewById(root, resourceId);
        if (actionTv != null) {
            resourceId = R.id.description_tv;
            RobotoRegularTextView descriptionTv = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
            if (descriptionTv != null) {
                // The root is cast to RelativeLayout only here, after both lookups. A root of
                // another class therefore passes the id checks and then fails with
                // ClassCastException.
                return new ViolationLineItemBinding((RelativeLayout) root, actionTv, descriptionTv);
            }
        }
        String missingId = root.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
