package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import databinding.ApproverNotesBinding;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

/**
 * Views of the advance payment details screen (layout advance_payment_details); the screen looks them
 * up itself and builds this holder. Written from its caller.
 */
public final class AdvancePaymentDetailsBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RobotoMediumTextView advanceAmount;
    @NonNull
    public final RobotoRegularTextView advanceDate;
    @NonNull
    public final RobotoRegularTextView advancePaidThrough;
    @NonNull
    public final RobotoSlabRegularTextView advanceStatus;
    @NonNull
    public final ApprovalFlowBinding approvalFlowView;
    @NonNull
    public final ApproverNotesBinding approverNotes;
    @NonNull
    public final View bottomSheetScreenOverlay;
    @NonNull
    public final View bottomSheetShadowView;
    @NonNull
    public final Toolbar centreTitleToolbar;
    @NonNull
    public final LinearLayout detailsAppBarLayout;
    @NonNull
    public final AdvanceActionsBinding detailsBottomsheet;
    @NonNull
    public final CardView detailsCardView;
    @NonNull
    public final LoadingSpinnerBinding detailsProgressbar;
    @NonNull
    public final LinearLayout progressbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RobotoMediumTextView toolbarTitle;
    @NonNull
    public final ConstraintLayout topBackground;
    @NonNull
    public final ViewPager viewpager;
    /** The sheet's expanded options, under the name the more-options listener reads. */
    public final LinearLayout optionsLayout;

    public AdvancePaymentDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RobotoMediumTextView advanceAmount,
            @NonNull RobotoRegularTextView advanceDate, @NonNull RobotoRegularTextView advancePaidThrough,
            @NonNull RobotoSlabRegularTextView advanceStatus, @NonNull ApprovalFlowBinding approvalFlowView,
            @NonNull ApproverNotesBinding approverNotes, @NonNull View bottomSheetScreenOverlay,
            @NonNull View bottomSheetShadowView, @NonNull Toolbar centreTitleToolbar,
            @NonNull LinearLayout detailsAppBarLayout, @NonNull AdvanceActionsBinding detailsBottomsheet,
            @NonNull CardView detailsCardView, @NonNull LoadingSpinnerBinding detailsProgressbar,
            @NonNull LinearLayout progressbar, @NonNull TabLayout tabLayout, @NonNull RobotoMediumTextView toolbarTitle,
            @NonNull ConstraintLayout topBackground, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.advanceAmount = advanceAmount;
        this.advanceDate = advanceDate;
        this.advancePaidThrough = advancePaidThrough;
        this.advanceStatus = advanceStatus;
        this.approvalFlowView = approvalFlowView;
        this.approverNotes = approverNotes;
        this.bottomSheetScreenOverlay = bottomSheetScreenOverlay;
        this.bottomSheetShadowView = bottomSheetShadowView;
        this.centreTitleToolbar = centreTitleToolbar;
        this.detailsAppBarLayout = detailsAppBarLayout;
        this.detailsBottomsheet = detailsBottomsheet;
        this.optionsLayout = detailsBottomsheet.expandedOptionsLayout;
        this.detailsCardView = detailsCardView;
        this.detailsProgressbar = detailsProgressbar;
        this.progressbar = progressbar;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.topBackground = topBackground;
        this.viewpager = viewpager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
