package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The screen that splits an expense among its attendees (layout attendees_split_fragment, which
 * the screen binds view by view): the total, how it is split, a row with an amount for the
 * current user, each other user and each contact person, the sheet to add attendees and the
 * sheet to pick the split type. Written from its caller; the arguments come in the order the
 * screen passes them.
 */
public final class AttendeesSplitBinding {
    private final RelativeLayout root;
    public final LinearLayout addAttendees;
    public final AttendeeTabBottomSheetBinding autocompleteBottom;
    public final View bottomSheetScreenOverlay;
    public final LinearLayout contactPersonRootview;
    public final LinearLayout contactPersonView;
    public final LinearLayout currentUsersRootview;
    public final RobotoRegularTextView errorLayoutView;
    public final LoadingSpinnerBinding progressbar;
    public final RelativeLayout parentLayout;
    public final AppCompatButton saveButton;
    public final RelativeLayout saveLayout;
    public final ScrollView scrollView;
    public final SelectionBottomSheetBinding selectionBottomSheetView;
    public final RobotoRegularTextView splitType;
    public final RelativeLayout splitTypeLayout;
    public final RobotoRegularTextView taxInclusiveInfo;
    public final LinearLayout taxInclusiveInfoBanner;
    public final ToolbarBinding toolbar;
    public final RobotoRegularTextView totalAmount;
    public final RobotoRegularTextView totalAmountCurrencyCode;
    public final LinearLayout usersRootview;
    public final LinearLayout usersView;

    public AttendeesSplitBinding(RelativeLayout root, LinearLayout addAttendees,
            AttendeeTabBottomSheetBinding autocompleteBottom, View bottomSheetScreenOverlay,
            LinearLayout contactPersonRootview, LinearLayout contactPersonView,
            LinearLayout currentUsersRootview, RobotoRegularTextView errorLayoutView,
            LoadingSpinnerBinding progressbar, RelativeLayout parentLayout, AppCompatButton saveButton,
            RelativeLayout saveLayout, ScrollView scrollView,
            SelectionBottomSheetBinding selectionBottomSheetView, RobotoRegularTextView splitType,
            RelativeLayout splitTypeLayout, RobotoRegularTextView taxInclusiveInfo,
            LinearLayout taxInclusiveInfoBanner, ToolbarBinding toolbar, RobotoRegularTextView totalAmount,
            RobotoRegularTextView totalAmountCurrencyCode, LinearLayout usersRootview, LinearLayout usersView) {
        this.root = root;
        this.addAttendees = addAttendees;
        this.autocompleteBottom = autocompleteBottom;
        this.bottomSheetScreenOverlay = bottomSheetScreenOverlay;
        this.contactPersonRootview = contactPersonRootview;
        this.contactPersonView = contactPersonView;
        this.currentUsersRootview = currentUsersRootview;
        this.errorLayoutView = errorLayoutView;
        this.progressbar = progressbar;
        this.parentLayout = parentLayout;
        this.saveButton = saveButton;
        this.saveLayout = saveLayout;
        this.scrollView = scrollView;
        this.selectionBottomSheetView = selectionBottomSheetView;
        this.splitType = splitType;
        this.splitTypeLayout = splitTypeLayout;
        this.taxInclusiveInfo = taxInclusiveInfo;
        this.taxInclusiveInfoBanner = taxInclusiveInfoBanner;
        this.toolbar = toolbar;
        this.totalAmount = totalAmount;
        this.totalAmountCurrencyCode = totalAmountCurrencyCode;
        this.usersRootview = usersRootview;
        this.usersView = usersView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
