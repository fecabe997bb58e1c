package activities.purchaserequest;

import activities.purchaserequest.PurchaseRequestActionsBinding;
import activities.purchaserequest.PurchaseRequestApprovalBinding;
import activities.purchaserequest.PurchaseRequestProgressBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;
import databinding.ApproverNotesBinding;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

/**
 * Views of the purchase request details screen (layout purchase_request_details). Written from its caller.
 */
public final class PurchaseRequestDetailsBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout detailsAppBarLayout;
    @NonNull
    public final Toolbar centreTitleToolbar;
    @NonNull
    public final RobotoMediumTextView toolbarTitle;
    @NonNull
    public final ConstraintLayout topBackground;
    @NonNull
    public final CardView detailsCardView;
    @NonNull
    public final RobotoMediumTextView purchaseRequestAmount;
    @NonNull
    public final RobotoRegularTextView expectedDate;
    @NonNull
    public final RobotoSlabRegularTextView purchaseRequestStatus;
    @NonNull
    public final ApproverNotesBinding approverNotes;
    @NonNull
    public final PurchaseRequestApprovalBinding approvalView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    public final LinearLayout progressbar;
    @NonNull
    public final PurchaseRequestProgressBinding detailsProgressbar;
    @NonNull
    public final View bottomSheetScreenOverlay;
    @NonNull
    public final View bottomSheetShadowView;
    @NonNull
    public final PurchaseRequestActionsBinding detailsBottomsheet;
    /** The sheet's more-options list, under the name the more-options listener reads. */
    public final LinearLayout optionsMenu;

    public PurchaseRequestDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout detailsAppBarLayout, @NonNull Toolbar centreTitleToolbar, @NonNull RobotoMediumTextView toolbarTitle, @NonNull ConstraintLayout topBackground, @NonNull CardView detailsCardView, @NonNull RobotoMediumTextView purchaseRequestAmount, @NonNull RobotoRegularTextView expectedDate, @NonNull RobotoSlabRegularTextView purchaseRequestStatus, @NonNull ApproverNotesBinding approverNotes, @NonNull PurchaseRequestApprovalBinding approvalView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager, @NonNull LinearLayout progressbar, @NonNull PurchaseRequestProgressBinding detailsProgressbar, @NonNull View bottomSheetScreenOverlay, @NonNull View bottomSheetShadowView, @NonNull PurchaseRequestActionsBinding detailsBottomsheet) {
        this.rootView = rootView;
        this.detailsAppBarLayout = detailsAppBarLayout;
        this.centreTitleToolbar = centreTitleToolbar;
        this.toolbarTitle = toolbarTitle;
        this.topBackground = topBackground;
        this.detailsCardView = detailsCardView;
        this.purchaseRequestAmount = purchaseRequestAmount;
        this.expectedDate = expectedDate;
        this.purchaseRequestStatus = purchaseRequestStatus;
        this.approverNotes = approverNotes;
        this.approvalView = approvalView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
        this.progressbar = progressbar;
        this.detailsProgressbar = detailsProgressbar;
        this.bottomSheetScreenOverlay = bottomSheetScreenOverlay;
        this.bottomSheetShadowView = bottomSheetShadowView;
        this.detailsBottomsheet = detailsBottomsheet;
        this.optionsMenu = detailsBottomsheet.moreOptionsLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.purchase_request_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseRequestDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.details_app_bar_layout;
            LinearLayout detailsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsAppBarLayout == null) {
                break missingId;
            }
            id = R.id.centre_title_toolbar;
            Toolbar centreTitleToolbar = ViewBindings.findChildViewById(rootView, id);
            if (centreTitleToolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            RobotoMediumTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.top_background;
            ConstraintLayout topBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }
            id = R.id.details_card_view;
            CardView detailsCardView = ViewBindings.findChildViewById(rootView, id);
            if (detailsCardView == null) {
                break missingId;
            }
            id = R.id.purchase_request_amount;
            RobotoMediumTextView purchaseRequestAmount = ViewBindings.findChildViewById(rootView, id);
            if (purchaseRequestAmount == null) {
                break missingId;
            }
            id = R.id.expected_date;
            RobotoRegularTextView expectedDate = ViewBindings.findChildViewById(rootView, id);
            if (expectedDate == null) {
                break missingId;
            }
            id = R.id.purchase_request_status;
            RobotoSlabRegularTextView purchaseRequestStatus = ViewBindings.findChildViewById(rootView, id);
            if (purchaseRequestStatus == null) {
                break missingId;
            }
            id = R.id.approver_notes;
            View approverNotesView = ViewBindings.findChildViewById(rootView, id);
            if (approverNotesView == null) {
                break missingId;
            }
            ApproverNotesBinding approverNotes = ApproverNotesBinding.bind(approverNotesView);
            id = R.id.approval_view;
            View approvalViewView = ViewBindings.findChildViewById(rootView, id);
            if (approvalViewView == null) {
                break missingId;
            }
            PurchaseRequestApprovalBinding approvalView = PurchaseRequestApprovalBinding.bind(approvalViewView);
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }
            id = R.id.progressbar;
            LinearLayout progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.details_progressbar;
            View detailsProgressbarView = ViewBindings.findChildViewById(rootView, id);
            if (detailsProgressbarView == null) {
                break missingId;
            }
            PurchaseRequestProgressBinding detailsProgressbar = PurchaseRequestProgressBinding.bind(detailsProgressbarView);
            id = R.id.bottom_sheet_screen_overlay;
            View bottomSheetScreenOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetScreenOverlay == null) {
                break missingId;
            }
            id = R.id.bottom_sheet_shadow_view;
            View bottomSheetShadowView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetShadowView == null) {
                break missingId;
            }
            id = R.id.details_bottomsheet;
            View detailsBottomsheetView = ViewBindings.findChildViewById(rootView, id);
            if (detailsBottomsheetView == null) {
                break missingId;
            }
            PurchaseRequestActionsBinding detailsBottomsheet = PurchaseRequestActionsBinding.bind(detailsBottomsheetView);
            return new PurchaseRequestDetailsBinding((CoordinatorLayout) rootView, detailsAppBarLayout, centreTitleToolbar, toolbarTitle, topBackground, detailsCardView, purchaseRequestAmount, expectedDate, purchaseRequestStatus, approverNotes, approvalView, tabLayout, viewpager, progressbar, detailsProgressbar, bottomSheetScreenOverlay, bottomSheetShadowView, detailsBottomsheet);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
