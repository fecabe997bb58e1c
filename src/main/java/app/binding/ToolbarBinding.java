/*
 * Binds a RelativeLayout screen frame made of a toolbar, a content view, a container and a footer.
 * bind finds each of these by id, and the constructor keeps them, wrapping the content and footer
 * in their own binding classes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zoho.expense.R;

import views.ViewFinder;

public final class ToolbarBinding {
    public final AttachmentBinding contentView;
    public final LinearLayout container;
    public final BannerBinding footer;
    public final Toolbar toolbar;
    // The title the record screens write into the toolbar.
    public final TextView titleView;


    public ToolbarBinding(RelativeLayout r, AttachmentBinding rootTopLayout, Toolbar toolbar, LinearLayout l, BannerBinding rootBottomLayout) {
        this.contentView = rootTopLayout;
        this.toolbar = toolbar;
        this.container = l;
        this.footer =  rootBottomLayout;
        // The title view is looked up only inside the toolbar and outside bind's chain of checks,
        // so bind does not confirm that toolbar_title exists.
        this.titleView = ViewFinder.findChildView(toolbar, R.id.toolbar_title);
    }

    public static ToolbarBinding bind(View rootView) {
        int id = R.id.content_view;
        View contentView = ViewFinder.findChildView(rootView, id);
        if (contentView != null) {
            // The content view is bound before the toolbar is checked, so this binding is built
            // even when a later lookup fails.
            AttachmentBinding rootTopLayout = AttachmentBinding.bind(contentView);
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
            if (toolbar != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewFinder.findChildView(rootView, id);
                if (container != null) {
                    id = R.id.footer;
                    View footer = ViewFinder.findChildView(rootView, id);
                    if (footer != null) {
                        return new ToolbarBinding((RelativeLayout) rootView, rootTopLayout, toolbar, container, BannerBinding.bind(footer));
                    }
                }
            }
        }
        // id holds the lookup that returned null, so the message names it; when only the footer is
        // absent, it names footer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
