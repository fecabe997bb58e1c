/*
 * Holds typed references to the views of one layout so callers reach them through fields. The
 * constructor stores its arguments one to one in declaration order, except the first
 * ConstraintLayout, which it accepts but does not keep. Four fields hold PermissionItemBinding
 * objects instead of views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoBoldTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * All fields are final and set once in the constructor, and there are no setters, so the
 * references cannot change after construction.
 */
public final class DetailsBinding {
    /**
     * Holds a nested binding object, as do footer, loadingState and emptyState, not a view.
     */
    public final PermissionItemBinding header;
    public final AppCompatImageView icon;
    public final PermissionItemBinding footer;
    public final AppCompatImageView badge;
    /**
     * Declared as plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final AppCompatImageView arrow;
    public final RobotoBoldTextView titleText;
    public final RobotoRegularTextView subtitleText;
    public final LinearLayout detailsContainer;
    public final RobotoRegularTextView amountText;
    public final FrameLayout imageContainer;
    public final LinearLayout actionsContainer;
    public final PermissionItemBinding loadingState;
    public final RelativeLayout topBar;
    public final RobotoRegularTextView statusText;
    /**
     * One of two FlexboxLayout fields with chipsLayout; the constructor fills them from the first
     * and second FlexboxLayout arguments.
     */
    public final FlexboxLayout tagsLayout;
    public final AppCompatImageView statusIcon;
    public final RobotoRegularTextView dateText;
    public final RobotoRegularTextView dueText;
    /**
     * One of two ShimmerFrameLayout fields, with contentShimmer; they differ only by argument
     * position.
     */
    public final ShimmerFrameLayout placeholderShimmer;
    public final RobotoRegularTextView noteText;
    public final FlexboxLayout chipsLayout;
    public final AppCompatImageView actionIcon;
    public final RobotoRegularTextView totalText;
    public final ShimmerFrameLayout contentShimmer;
    public final RobotoRegularTextView countText;
    public final RobotoRegularTextView footerText;
    public final RelativeLayout headerLayout;
    /**
     * Set from the second ConstraintLayout argument, not the first, which the constructor drops.
     */
    public final ConstraintLayout rootLayout;
    public final Guideline guideline;
    public final CardView card;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView closeButton;
    public final LinearLayout buttonRow;
    public final PermissionItemBinding emptyState;
    public final ScrollView scrollView;
    public final LinearLayout bottomBar;
    public final RobotoRegularTextView hintText;
    public final RobotoBoldTextView primaryText;

    /**
     * Arguments are positional and many share a type, ten RobotoRegularTextView and six
     * AppCompatImageView, so swapped arguments still compile but bind the wrong views; keep calls
     * in the exact order of the parameters.
     */
    public DetailsBinding(ConstraintLayout constraintLayout, PermissionItemBinding permissionItemBinding, AppCompatImageView appCompatImageView, PermissionItemBinding permissionItemBinding2, AppCompatImageView appCompatImageView2, View view, AppCompatImageView appCompatImageView3, RobotoBoldTextView robotoBoldTextView, RobotoRegularTextView robotoRegularTextView, LinearLayout linearLayout, RobotoRegularTextView robotoRegularTextView2, FrameLayout frameLayout, LinearLayout linearLayout2, PermissionItemBinding permissionItemBinding3, RelativeLayout relativeLayout, RobotoRegularTextView robotoRegularTextView3, FlexboxLayout flexboxLayout, AppCompatImageView appCompatImageView4, RobotoRegularTextView robotoRegularTextView4, RobotoRegularTextView robotoRegularTextView5, ShimmerFrameLayout shimmerFrameLayout, RobotoRegularTextView robotoRegularTextView6, FlexboxLayout flexboxLayout2, AppCompatImageView appCompatImageView5, RobotoRegularTextView robotoRegularTextView7, ShimmerFrameLayout shimmerFrameLayout2, RobotoRegularTextView robotoRegularTextView8, RobotoRegularTextView robotoRegularTextView9, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout2, Guideline guideline, CardView cardView, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView6, LinearLayout linearLayout3, PermissionItemBinding permissionItemBinding4, ScrollView scrollView, LinearLayout linearLayout4, RobotoRegularTextView robotoRegularTextView10, RobotoBoldTextView robotoBoldTextView2) {
        // No argument is checked, so a null argument leaves the matching field null.
        this.header = permissionItemBinding;
        this.icon = appCompatImageView;
        this.footer = permissionItemBinding2;
        this.badge = appCompatImageView2;
        this.divider = view;
        this.arrow = appCompatImageView3;
        // titleText and primaryText are the only RobotoBoldTextView fields, taken from the first
        // and last bold arguments.
        this.titleText = robotoBoldTextView;
        this.subtitleText = robotoRegularTextView;
        this.detailsContainer = linearLayout;
        this.amountText = robotoRegularTextView2;
        this.imageContainer = frameLayout;
        this.actionsContainer = linearLayout2;
        this.loadingState = permissionItemBinding3;
        this.topBar = relativeLayout;
        this.statusText = robotoRegularTextView3;
        this.tagsLayout = flexboxLayout;
        this.statusIcon = appCompatImageView4;
        this.dateText = robotoRegularTextView4;
        this.dueText = robotoRegularTextView5;
        this.placeholderShimmer = shimmerFrameLayout;
        this.noteText = robotoRegularTextView6;
        this.chipsLayout = flexboxLayout2;
        this.actionIcon = appCompatImageView5;
        this.totalText = robotoRegularTextView7;
        this.contentShimmer = shimmerFrameLayout2;
        this.countText = robotoRegularTextView8;
        this.footerText = robotoRegularTextView9;
        this.headerLayout = relativeLayout2;
        this.rootLayout = constraintLayout2;
        // The parameter has the same name as the field, so the this. prefix is what makes this an
        // assignment to the field rather than to itself.
        this.guideline = guideline;
        this.card = cardView;
        this.contentLayout = constraintLayout3;
        this.closeButton = appCompatImageView6;
        this.buttonRow = linearLayout3;
        // emptyState is the fourth PermissionItemBinding argument; header, footer and loadingState
        // take the first three.
        this.emptyState = permissionItemBinding4;
        this.scrollView = scrollView;
        this.bottomBar = linearLayout4;
        this.hintText = robotoRegularTextView10;
        this.primaryText = robotoBoldTextView2;
    }
}
