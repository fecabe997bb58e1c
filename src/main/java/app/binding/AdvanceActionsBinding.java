package app.binding;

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
 * The action sheet of the advance payment details (layout advance_actions): up to three actions and the more-options list. Written from its caller.
 */
public final class AdvanceActionsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout bottomSheetLayout;
    @NonNull
    public final ImageView accentIcon;
    @NonNull
    public final LinearLayout firstActionContainer;
    @NonNull
    public final LinearLayout firstActionButton;
    @NonNull
    public final ImageView firstActionIcon;
    @NonNull
    public final RobotoRegularTextView firstActionText;
    @NonNull
    public final LinearLayout secondActionContainer;
    @NonNull
    public final LinearLayout secondActionButton;
    @NonNull
    public final ImageView secondActionIcon;
    @NonNull
    public final RobotoRegularTextView secondActionText;
    @NonNull
    public final LinearLayout thirdActionContainer;
    @NonNull
    public final LinearLayout thirdActionButton;
    @NonNull
    public final ImageView thirdActionIcon;
    @NonNull
    public final RobotoRegularTextView thirdActionText;
    @NonNull
    public final LinearLayout moreOptionsButton;
    @NonNull
    public final ImageView moreOptionsIcon;
    @NonNull
    public final RobotoRegularTextView moreOptionsLabel;
    @NonNull
    public final View moreOptionsDivider;
    @NonNull
    public final LinearLayout expandedOptionsLayout;
    @NonNull
    public final LinearLayout optionsList;

    public AdvanceActionsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheetLayout, @NonNull ImageView accentIcon, @NonNull LinearLayout firstActionContainer, @NonNull LinearLayout firstActionButton, @NonNull ImageView firstActionIcon, @NonNull RobotoRegularTextView firstActionText, @NonNull LinearLayout secondActionContainer, @NonNull LinearLayout secondActionButton, @NonNull ImageView secondActionIcon, @NonNull RobotoRegularTextView secondActionText, @NonNull LinearLayout thirdActionContainer, @NonNull LinearLayout thirdActionButton, @NonNull ImageView thirdActionIcon, @NonNull RobotoRegularTextView thirdActionText, @NonNull LinearLayout moreOptionsButton, @NonNull ImageView moreOptionsIcon, @NonNull RobotoRegularTextView moreOptionsLabel, @NonNull View moreOptionsDivider, @NonNull LinearLayout expandedOptionsLayout, @NonNull LinearLayout optionsList) {
        this.rootView = rootView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.accentIcon = accentIcon;
        this.firstActionContainer = firstActionContainer;
        this.firstActionButton = firstActionButton;
        this.firstActionIcon = firstActionIcon;
        this.firstActionText = firstActionText;
        this.secondActionContainer = secondActionContainer;
        this.secondActionButton = secondActionButton;
        this.secondActionIcon = secondActionIcon;
        this.secondActionText = secondActionText;
        this.thirdActionContainer = thirdActionContainer;
        this.thirdActionButton = thirdActionButton;
        this.thirdActionIcon = thirdActionIcon;
        this.thirdActionText = thirdActionText;
        this.moreOptionsButton = moreOptionsButton;
        this.moreOptionsIcon = moreOptionsIcon;
        this.moreOptionsLabel = moreOptionsLabel;
        this.moreOptionsDivider = moreOptionsDivider;
        this.expandedOptionsLayout = expandedOptionsLayout;
        this.optionsList = optionsList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvanceActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvanceActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.advance_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvanceActionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_layout;
            LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLayout == null) {
                break missingId;
            }
            id = R.id.accent_icon;
            ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
            if (accentIcon == null) {
                break missingId;
            }
            id = R.id.first_action_container;
            LinearLayout firstActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstActionContainer == null) {
                break missingId;
            }
            id = R.id.first_action_button;
            LinearLayout firstActionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstActionButton == null) {
                break missingId;
            }
            id = R.id.first_action_icon;
            ImageView firstActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstActionIcon == null) {
                break missingId;
            }
            id = R.id.first_action_text;
            RobotoRegularTextView firstActionText = ViewBindings.findChildViewById(rootView, id);
            if (firstActionText == null) {
                break missingId;
            }
            id = R.id.second_action_container;
            LinearLayout secondActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondActionContainer == null) {
                break missingId;
            }
            id = R.id.second_action_button;
            LinearLayout secondActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondActionButton == null) {
                break missingId;
            }
            id = R.id.second_action_icon;
            ImageView secondActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondActionIcon == null) {
                break missingId;
            }
            id = R.id.second_action_text;
            RobotoRegularTextView secondActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondActionText == null) {
                break missingId;
            }
            id = R.id.third_action_container;
            LinearLayout thirdActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionContainer == null) {
                break missingId;
            }
            id = R.id.third_action_button;
            LinearLayout thirdActionButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionButton == null) {
                break missingId;
            }
            id = R.id.third_action_icon;
            ImageView thirdActionIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionIcon == null) {
                break missingId;
            }
            id = R.id.third_action_text;
            RobotoRegularTextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionText == null) {
                break missingId;
            }
            id = R.id.more_options_button;
            LinearLayout moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsButton == null) {
                break missingId;
            }
            id = R.id.more_options_icon;
            ImageView moreOptionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsIcon == null) {
                break missingId;
            }
            id = R.id.more_options_label;
            RobotoRegularTextView moreOptionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsLabel == null) {
                break missingId;
            }
            id = R.id.more_options_divider;
            View moreOptionsDivider = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionsDivider == null) {
                break missingId;
            }
            id = R.id.expanded_options_layout;
            LinearLayout expandedOptionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandedOptionsLayout == null) {
                break missingId;
            }
            id = R.id.options_list;
            LinearLayout optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }
            return new AdvanceActionsBinding((CoordinatorLayout) rootView, bottomSheetLayout, accentIcon, firstActionContainer, firstActionButton, firstActionIcon, firstActionText, secondActionContainer, secondActionButton, secondActionIcon, secondActionText, thirdActionContainer, thirdActionButton, thirdActionIcon, thirdActionText, moreOptionsButton, moreOptionsIcon, moreOptionsLabel, moreOptionsDivider, expandedOptionsLayout, optionsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
