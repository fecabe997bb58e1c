package activities.purchaserequest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * The action sheet of the purchase request details screen (layout purchase_request_actions): up to three actions and the more-options list. Written from its caller.
 */
public final class PurchaseRequestActionsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout bottomSheetLayout;
    @NonNull
    public final ImageView themedIcon;
    @NonNull
    public final LinearLayout primaryActionLayout;
    @NonNull
    public final LinearLayout primaryActionButton;
    @NonNull
    public final ImageView primaryActionIcon;
    @NonNull
    public final RobotoRegularTextView primaryActionText;
    @NonNull
    public final LinearLayout secondaryActionLayout;
    @NonNull
    public final LinearLayout secondaryActionButton;
    @NonNull
    public final ImageView secondaryActionIcon;
    @NonNull
    public final RobotoRegularTextView secondaryActionText;
    @NonNull
    public final LinearLayout tertiaryActionLayout;
    @NonNull
    public final LinearLayout tertiaryActionButton;
    @NonNull
    public final ImageView tertiaryActionIcon;
    @NonNull
    public final RobotoRegularTextView tertiaryActionText;
    @NonNull
    public final LinearLayout moreButton;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final RobotoRegularTextView moreText;
    @NonNull
    public final View moreOptionsDivider;
    @NonNull
    public final LinearLayout moreOptionsLayout;
    @NonNull
    public final LinearLayout moreOptionsContainer;

    public PurchaseRequestActionsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView themedIcon, @NonNull LinearLayout primaryActionLayout, @NonNull LinearLayout primaryActionButton, @NonNull ImageView primaryActionIcon, @NonNull RobotoRegularTextView primaryActionText, @NonNull LinearLayout secondaryActionLayout, @NonNull LinearLayout secondaryActionButton, @NonNull ImageView secondaryActionIcon, @NonNull RobotoRegularTextView secondaryActionText, @NonNull LinearLayout tertiaryActionLayout, @NonNull LinearLayout tertiaryActionButton, @NonNull ImageView tertiaryActionIcon, @NonNull RobotoRegularTextView tertiaryActionText, @NonNull LinearLayout moreButton, @NonNull ImageView moreIcon, @NonNull RobotoRegularTextView moreText, @NonNull View moreOptionsDivider, @NonNull LinearLayout moreOptionsLayout, @NonNull LinearLayout moreOptionsContainer) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.themedIcon = themedIcon;
        this.primaryActionLayout = primaryActionLayout;
        this.primaryActionButton = primaryActionButton;
        this.primaryActionIcon = primaryActionIcon;
        this.primaryActionText = primaryActionText;
        this.secondaryActionLayout = secondaryActionLayout;
        this.secondaryActionButton = secondaryActionButton;
        this.secondaryActionIcon = secondaryActionIcon;
        this.secondaryActionText = secondaryActionText;
        this.tertiaryActionLayout = tertiaryActionLayout;
        this.tertiaryActionButton = tertiaryActionButton;
        this.tertiaryActionIcon = tertiaryActionIcon;
        this.tertiaryActionText = tertiaryActionText;
        this.moreButton = moreButton;
        this.moreIcon = moreIcon;
        this.moreText = moreText;
        this.moreOptionsDivider = moreOptionsDivider;
        this.moreOptionsLayout = moreOptionsLayout;
        this.moreOptionsContainer = moreOptionsContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_layout;
            LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }
            id = R.id.themed_icon;
            ImageView themedIcon = ViewBindings.findChildViewById(rootView, id);
            if (themedIcon == null) {
                break missingId;
            }
            id = R.id.primary_action_layout;
            LinearLayout primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionLayout == null) {
                break missingId;
            }
            id = R.id.primary_action_button;
            LinearLayout primaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionButton == null) {
                break missingId;
            }
            id = R.id.primary_action_icon;
            ImageView primaryActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionIcon == null) {
                break missingId;
            }
            id = R.id.primary_action_text;
            RobotoRegularTextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionText == null) {
                break missingId;
            }
            id = R.id.secondary_action_layout;
            LinearLayout secondaryActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionLayout == null) {
                break missingId;
            }
            id = R.id.secondary_action_button;
            LinearLayout secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionButton == null) {
                break missingId;
            }
            id = R.id.secondary_action_icon;
            ImageView secondaryActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionIcon == null) {
                break missingId;
            }
            id = R.id.secondary_action_text;
            RobotoRegularTextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionText == null) {
                break missingId;
            }
            id = R.id.tertiary_action_layout;
            LinearLayout tertiaryActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryActionLayout == null) {
                break missingId;
            }
            id = R.id.tertiary_action_button;
            LinearLayout tertiaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryActionButton == null) {
                break missingId;
            }
            id = R.id.tertiary_action_icon;
            ImageView tertiaryActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryActionIcon == null) {
                break missingId;
            }
            id = R.id.tertiary_action_text;
            RobotoRegularTextView tertiaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryActionText == null) {
                break missingId;
            }
            id = R.id.more_button;
            LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.more_icon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = R.id.more_text;
            RobotoRegularTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }
            id = R.id.more_options_divider;
            View moreOptionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsDivider == null) {
                break missingId;
            }
            id = R.id.more_options_layout;
            LinearLayout moreOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsLayout == null) {
                break missingId;
            }
            id = R.id.more_options_container;
            LinearLayout moreOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsContainer == null) {
                break missingId;
            }
            return new PurchaseRequestActionsBinding((CoordinatorLayout) rootView, bottomSheetLayout, themedIcon, primaryActionLayout, primaryActionButton, primaryActionIcon, primaryActionText, secondaryActionLayout, secondaryActionButton, secondaryActionIcon, secondaryActionText, tertiaryActionLayout, tertiaryActionButton, tertiaryActionIcon, tertiaryActionText, moreButton, moreIcon, moreText, moreOptionsDivider, moreOptionsLayout, moreOptionsContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
