/*
 * Binds an already inflated comments panel that needs a close icon, a label, a content container
 * and a divider. It throws with the resource name of the first view that is missing. The label is
 * checked but not kept, and the root itself becomes rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zoho.expense.R;

import views.ViewFinder;

import views.textViewUtils.RobotoMediumTextView;

public final class CommentsViewBinding {
    public final RelativeLayout rootView;
    public final ImageView closeView;
    public final FrameLayout commentsContainer;
    public final View horizontalDivider;

    public CommentsViewBinding(RelativeLayout rootView, ImageView closeView, FrameLayout commentsContainer, View horizontalDivider) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.commentsContainer = commentsContainer;
        this.horizontalDivider = horizontalDivider;
    }

    /**
     * Lookups run in a fixed order and i is updated before each one, so the first null decides
     * which id appears in the exception.
     */
    public static CommentsViewBinding bind(View rootView) {
        int i = R.id.close_comments_view;
        ImageView closeView = (ImageView) ViewFinder.findChild(rootView, R.id.close_comments_view);
        if (closeView != null) {
            i = R.id.comments_label;
            // comments_label must exist, but only its presence matters; no field holds it.
            if (((RobotoMediumTextView) ViewFinder.findChild(rootView, R.id.comments_label)) != null) {
                // The cast happens partway through the chain. A root that is not a RelativeLayout
                // throws ClassCastException before the container and divider are checked.
                RelativeLayout commentsLayout = (RelativeLayout) rootView;
                i = R.id.comments_view_container;
                FrameLayout commentsContainer = (FrameLayout) ViewFinder.findChild(rootView, R.id.comments_view_container);
                if (commentsContainer != null) {
                    i = R.id.horizontal_divider;
                    // The divider is kept as a plain View, so any view type with this id passes.
                    View horizontalDivider = ViewFinder.findChild(rootView, R.id.horizontal_divider);
                    if (horizontalDivider != null) {
                        return new CommentsViewBinding(commentsLayout, closeView, commentsContainer, horizontalDivider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
