/*
 * Builds the main tabbed screen from layout main_tabs. inflate inflates the layout and optionally
 * adds it to the parent. It then finds each view with findViewById and binds the nested sections
 * (AttachmentBinding, CommentsViewBinding, MenuOptionsBinding and others) from their container
 * views, passing everything to the constructor in parameter order. Finally it stores the root,
 * which getRoot returns, and three extra views the constructor does not take. No lookup here is
 * checked for null, so an id absent from the layout leaves null in a @NonNull field or hands null
 * to a nested bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

import util.ZigzagView;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

/**
 * Holds the main tabbed screen: the toolbar, TabLayout, ViewPager and nested section bindings.
 * Field names need not match types; listSection has type ExpenseViolationBottomSheetBinding.
 */
public final class MainTabsBinding {
  /**
   * headerSection, drawerSection, navigationSection, listSection, searchSection and filterSection
   * are bindings of nested layouts. inflate builds each one by calling its bind on the view found
   * under the matching id.
   */
  @NonNull
  public final AttachmentBinding headerSection;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RobotoRegularTextView subtitleLabel;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RobotoRegularTextView counterLabel;

  /**
   * toolbar is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view in main_tabs
   * must be of that class, or the generic findViewById in inflate throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommentsViewBinding drawerSection;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final MenuOptionsBinding navigationSection;

  @NonNull
  public final ZigzagView zigzagEdge;

  @NonNull
  public final RobotoRegularTextView emptyLabel;

  @NonNull
  public final RobotoRegularTextView errorLabel;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RobotoSlabRegularTextView headingLabel;

  @NonNull
  public final ExpenseViolationBottomSheetBinding listSection;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LoadingSpinnerBinding searchSection;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SelectionBottomSheetBinding filterSection;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RobotoSlabRegularTextView titleText;

  /**
   * tabLayout and pager are held separately, and nothing in this class links the TabLayout to the
   * ViewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView primaryLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RobotoMediumTextView secondaryLabel;

  @NonNull
  public final RobotoMediumTextView tertiaryLabel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RobotoMediumTextView footerLabel;

  @NonNull
  public final RobotoMediumTextView actionLabel;

  @NonNull
  public final RobotoRegularTextView hintLabel;

  @NonNull
  public final RelativeLayout footerSectionLayout;

  /** The screen's root (layout main_tabs) and the views read beside the ones above. */
  private RelativeLayout root;

  /**
   * toolbarTitle, viewBlockingViolations and dateLabel are mutable and filled only by inflate,
   * after construction; a binding made through the constructor alone keeps them null.
   */
  public RobotoMediumTextView toolbarTitle;

  public RobotoMediumTextView viewBlockingViolations;

  public RobotoRegularTextView dateLabel;

  /**
   * root is set only by inflate, so getRoot on a binding built solely through this constructor
   * returns null.
   */
  public MainTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentBinding headerSection, @NonNull FrameLayout contentFrame,
      @NonNull RobotoRegularTextView subtitleLabel, @NonNull RelativeLayout headerLayout,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull RobotoRegularTextView counterLabel, @NonNull Toolbar toolbar,
      @NonNull CommentsViewBinding drawerSection,
      @NonNull LinearLayout tabContainer, @NonNull MenuOptionsBinding navigationSection,
      @NonNull ZigzagView zigzagEdge,
      @NonNull RobotoRegularTextView emptyLabel, @NonNull RobotoRegularTextView errorLabel,
      @NonNull AppCompatImageView iconImage, @NonNull RobotoSlabRegularTextView headingLabel,
      @NonNull ExpenseViolationBottomSheetBinding listSection,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout progressLayout,
      @NonNull LoadingSpinnerBinding searchSection,
      @NonNull AppCompatImageView closeIcon, @NonNull ProgressBar progressBar,
      @NonNull SelectionBottomSheetBinding filterSection,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RobotoSlabRegularTextView titleText, @NonNull TabLayout tabLayout,
      @NonNull RobotoMediumTextView primaryLabel, @NonNull ConstraintLayout constraintLayout,
      @NonNull RobotoMediumTextView secondaryLabel,
      @NonNull RobotoMediumTextView tertiaryLabel, @NonNull ViewPager pager,
      @NonNull RobotoMediumTextView footerLabel,
      @NonNull RobotoMediumTextView actionLabel, @NonNull RobotoRegularTextView hintLabel,
      @NonNull RelativeLayout footerSectionLayout) {
    this.headerSection = headerSection;
    this.contentFrame = contentFrame;
    this.subtitleLabel = subtitleLabel;
    this.headerLayout = headerLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.counterLabel = counterLabel;
    this.toolbar = toolbar;
    this.drawerSection = drawerSection;
    this.tabContainer = tabContainer;
    this.navigationSection = navigationSection;
    this.zigzagEdge = zigzagEdge;
    this.emptyLabel = emptyLabel;
    this.errorLabel = errorLabel;
    this.iconImage = iconImage;
    this.headingLabel = headingLabel;
    this.listSection = listSection;
    this.listLayout = listLayout;
    this.progressLayout = progressLayout;
    this.searchSection = searchSection;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.filterSection = filterSection;
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.primaryLabel = primaryLabel;
    this.constraintLayout = constraintLayout;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.pager = pager;
    this.footerLabel = footerLabel;
    this.actionLabel = actionLabel;
    this.hintLabel = hintLabel;
    this.footerSectionLayout = footerSectionLayout;
  }


  /**
   * Returns the main_tabs root that inflate assigned, whether or not it was attached to a parent.
   */
  public RelativeLayout getRoot() {
    return root;
  }

  public static MainTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against a non-null parent with attach false lets the root take layout params
    // suited to the parent's type. The explicit addView below then does the attaching.
    RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.main_tabs, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The lookups below search only root's subtree, so attaching first does not change what they
    // find.
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments follow the constructor's exact order. The generic findViewById infers each target
    // type from its parameter, so a swapped id either compiles silently between same-typed
    // neighbours or fails with ClassCastException here.
    MainTabsBinding binding = new MainTabsBinding(root,
        AttachmentBinding.bind(root.findViewById(R.id.header_section)), root.findViewById(R.id.content_frame),
        root.findViewById(R.id.subtitle_label), root.findViewById(R.id.header_layout),
        root.findViewById(R.id.top_divider), root.findViewById(R.id.bottom_divider),
        root.findViewById(R.id.counter_label), root.findViewById(R.id.toolbar),
        CommentsViewBinding.bind(root.findViewById(R.id.drawer_section)), root.findViewById(R.id.tab_container),
        MenuOptionsBinding.bind(root.findViewById(R.id.navigation_section)), root.findViewById(R.id.zigzag_edge),
        root.findViewById(R.id.empty_label), root.findViewById(R.id.error_label),
        root.findViewById(R.id.icon_image), root.findViewById(R.id.heading_label),
        ExpenseViolationBottomSheetBinding.bind(root.findViewById(R.id.list_section)), root.findViewById(R.id.list_layout),
        root.findViewById(R.id.progress_layout), LoadingSpinnerBinding.bind(root.findViewById(R.id.search_section)),
        root.findViewById(R.id.close_icon), root.findViewById(R.id.progress_bar),
        SelectionBottomSheetBinding.bind(root.findViewById(R.id.filter_section)),
        root.findViewById(R.id.coordinator_layout), root.findViewById(R.id.title_text),
        root.findViewById(R.id.tab_layout), root.findViewById(R.id.primary_label),
        root.findViewById(R.id.constraint_layout), root.findViewById(R.id.secondary_label),
        root.findViewById(R.id.tertiary_label), root.findViewById(R.id.pager),
        root.findViewById(R.id.footer_label), root.findViewById(R.id.action_label),
        root.findViewById(R.id.hint_label), root.findViewById(R.id.footer_section_layout));
    // root is private and has no setter, so this assignment is the only place it gets a value.
    binding.root = root;
    // These three ids are read after construction with no null check; a missing id leaves its
    // field null instead of throwing.
    binding.toolbarTitle = root.findViewById(R.id.toolbar_title);
    binding.viewBlockingViolations = root.findViewById(R.id.view_blocking_violations);
    binding.dateLabel = root.findViewById(R.id.date_label);
    return binding;
  }
}
