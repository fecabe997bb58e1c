/*
 * Binds a permission row laid out in a ConstraintLayout. bind checks eight ids in order:
 * horizontal_barrier, permission_action_button, permission_description, permission_skip_button,
 * permission_title, tick_icon, title_divider and vertical_guideline. It throws
 * NullPointerException naming the first one absent. The action button, description, title and tick
 * icon are kept. The barrier, skip button, divider and guideline must exist but are dropped after
 * the check.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import views.ViewFinder;

import com.zoho.expense.R;
import com.zoho.finance.views.RobotoBoldTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class PermissionItemBinding {
    public final ConstraintLayout rootLayout;
    public final RobotoRegularTextView actionButton;
    public final RobotoRegularTextView descriptionText;
    public final RobotoBoldTextView titleText;
    public final AppCompatImageView tickIcon;

    public PermissionItemBinding(
            ConstraintLayout rootView,
            RobotoRegularTextView actionButton,
            RobotoRegularTextView descriptionText,
            RobotoBoldTextView titleText,
            AppCompatImageView tickIcon) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.tickIcon = tickIcon;
    }

    public static PermissionItemBinding bind(View rootView) {
        // id is set before each lookup, so the message names the view whose lookup failed.
        int id;
        id = R.id.horizontal_barrier;
        Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.permission_action_button;
            RobotoRegularTextView actionButton = (RobotoRegularTextView) ViewFinder.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.permission_description;
                RobotoRegularTextView description = (RobotoRegularTextView) ViewFinder.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.permission_skip_button;
                    // The skip button is required but has no field, so callers cannot reach it
                    // through this binding.
                    RobotoRegularTextView skipButton = (RobotoRegularTextView) ViewFinder.findChildViewById(rootView, id);
                    if (skipButton != null) {
                        id = R.id.permission_title;
                        RobotoBoldTextView title = (RobotoBoldTextView) ViewFinder.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.tick_icon;
                            AppCompatImageView tickIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
                            if (tickIcon != null) {
                                id = R.id.title_divider;
                                // title_divider is only tested for presence and is not cast, so
                                // any view type under that id passes.
                                if (ViewFinder.findChildViewById(rootView, id) != null) {
                                    id = R.id.vertical_guideline;
                                    Guideline verticalGuideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
                                    if (verticalGuideline != null) {
                                        return new PermissionItemBinding((ConstraintLayout) rootView, actionButton, description, title, tickIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
