/*
 * Holds the views of a large screen: a RelativeLayout root, a toolbar, tabs and a ViewPager, an
 * amount area, info, status and footer rows, an empty-state layout, a floating action menu with
 * six add buttons, and seven nested bindings. There is no bind or inflate step; the caller
 * supplies all 44 views and the constructor copies each into the final field of the same name.
 * Fields are final, so a view cannot be swapped after construction; rebinding means building a new
 * holder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

public final class MainExpenseBinding {
    /**
     * actionsMenu is the expanding FloatingActionsMenu; the six add buttons are separate fields,
     * and nothing in this class ties them to the menu.
     */
    @NonNull
    public final FloatingActionsMenu actionsMenu;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final MenuOptionsBinding attachmentsLayout;
    @NonNull
    public final RelativeLayout amountLayout;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout chipsLayout;
    @NonNull
    public final RobotoMediumTextView boldText;
    @NonNull
    public final RobotoMediumTextView boldValueText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RelativeLayout emptyStateLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RobotoRegularTextView footerText;
    @NonNull
    public final CommentsViewBinding itemLayout;
    /**
     * loadingLayout carries a root FrameLayout, its ProgressBar and an amountInput view looked up
     * when it was built.
     */
    @NonNull
    public final LoadingSpinnerBinding loadingLayout;
    @NonNull
    public final AttachmentBinding bottomLayout;
    /**
     * Six add buttons, each its own FloatingActionButton field; the constructor takes them in this
     * same declaration order.
     */
    @NonNull
    public final FloatingActionButton addExpenseButton;
    @NonNull
    public final FloatingActionButton addMileageButton;
    @NonNull
    public final FloatingActionButton addReceiptButton;
    @NonNull
    public final FloatingActionButton addTripButton;
    @NonNull
    public final FloatingActionButton addCardButton;
    @NonNull
    public final FloatingActionButton addTravelButton;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final RobotoRegularTextView infoText;
    @NonNull
    public final ApprovalFlowBinding summaryLayout;
    /**
     * notesLayout exposes its views only as Object fields, so readers cast request back to
     * RelativeLayout and pendingIntent to RobotoRegularTextView.
     */
    @NonNull
    public final NotesBinding2 notesLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final View separator;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView iconImage;
    /**
     * headingText is the only RobotoSlabRegularTextView here.
     */
    @NonNull
    public final RobotoSlabRegularTextView headingText;
    @NonNull
    public final RescheduleHistoryBinding menuLayout;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final RobotoRegularTextView statusText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final RobotoRegularTextView valueText;

    /**
     * divider and dividerBottom are declared last but come right after bottomLayout in the
     * constructor.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerBottom;

    /**
     * The parameter order follows neither the field order nor any grouping, and many parameters
     * share a type (seven RelativeLayouts, five RobotoRegularTextViews, three Views, three
     * ImageViews, six FloatingActionButtons), so swapping two of the same type compiles and binds
     * the wrong view; match by name when calling or adding a parameter.
     */
    public MainExpenseBinding(
            @NonNull RelativeLayout root,
            @NonNull FloatingActionButton addExpenseButton,
            @NonNull FloatingActionButton addMileageButton,
            @NonNull FloatingActionButton addReceiptButton,
            @NonNull FloatingActionButton addTripButton,
            @NonNull FloatingActionButton addCardButton,
            @NonNull FloatingActionButton addTravelButton,
            @NonNull RelativeLayout emptyStateLayout,
            @NonNull RobotoRegularTextView titleText,
            @NonNull ApprovalFlowBinding summaryLayout,
            @NonNull NotesBinding2 notesLayout,
            @NonNull AppCompatTextView amountText,
            @NonNull RelativeLayout amountLayout,
            @NonNull AttachmentBinding bottomLayout,
            @NonNull View divider,
            @NonNull View dividerBottom,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView subtitleText,
            @NonNull RelativeLayout contentLayout,
            @NonNull CommentsViewBinding itemLayout,
            @NonNull LinearLayout actionsLayout,
            @NonNull MenuOptionsBinding attachmentsLayout,
            @NonNull CardView cardView,
            @NonNull ImageView iconImage,
            @NonNull FloatingActionsMenu actionsMenu,
            @NonNull LoadingSpinnerBinding loadingLayout,
            @NonNull LinearLayout chipsLayout,
            @NonNull View separator,
            @NonNull RelativeLayout footerLayout,
            @NonNull RobotoSlabRegularTextView headingText,
            @NonNull TabLayout tabLayout,
            @NonNull RobotoMediumTextView boldText,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView arrowImage,
            @NonNull RelativeLayout infoLayout,
            @NonNull RobotoRegularTextView infoText,
            @NonNull ImageView statusImage,
            @NonNull RobotoRegularTextView statusText,
            @NonNull RobotoRegularTextView valueText,
            @NonNull RescheduleHistoryBinding menuLayout,
            @NonNull ViewPager pager,
            @NonNull RobotoMediumTextView boldValueText,
            @NonNull RobotoRegularTextView footerText,
            @NonNull RelativeLayout contentContainer) {

        // Each of the 44 assignments copies one argument; a new field needs a parameter and an
        // assignment here, or javac rejects the constructor for leaving a final field unassigned.
        this.root = root;
        this.addExpenseButton = addExpenseButton;
        this.addMileageButton = addMileageButton;
        this.addReceiptButton = addReceiptButton;
        this.addTripButton = addTripButton;
        this.addCardButton = addCardButton;
        this.addTravelButton = addTravelButton;
        this.emptyStateLayout = emptyStateLayout;
        this.titleText = titleText;
        this.summaryLayout = summaryLayout;
        this.notesLayout = notesLayout;
        this.amountText = amountText;
        this.amountLayout = amountLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
        this.actionsLayout = actionsLayout;
        this.attachmentsLayout = attachmentsLayout;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.actionsMenu = actionsMenu;
        this.loadingLayout = loadingLayout;
        this.chipsLayout = chipsLayout;
        this.separator = separator;
        this.footerLayout = footerLayout;
        this.headingText = headingText;
        this.tabLayout = tabLayout;
        this.boldText = boldText;
        this.constraintLayout = constraintLayout;
        this.arrowImage = arrowImage;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.valueText = valueText;
        this.menuLayout = menuLayout;
        this.pager = pager;
        this.boldValueText = boldValueText;
        this.footerText = footerText;
        this.contentContainer = contentContainer;
    }
}
