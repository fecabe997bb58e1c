/*
 * Holds the main screen's views and nested bindings, all passed into the constructor and stored as
 * public final fields. Three further views are not stored at all: their getters search the private
 * root with findViewById on every call. A caller therefore builds every view and nested binding
 * first, constructs this once, and then reads fields directly. The getters serve only the three
 * views looked up by id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.zoho.expense.R;

import databinding.ApproverNotesBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

public final class MainScreenBinding {
  @NonNull
  public final FloatingActionButton primaryFab;

  @NonNull
  public final FloatingActionButton secondaryFab;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A binding from ApprovalFlowBinding.bind has approvalFlowHeader set; one made with that class's
   * constructor leaves it null.
   */
  @NonNull
  public final ApprovalFlowBinding approvalFlowBinding;

  /**
   * Comes from a different binding package than the other nested bindings in this class.
   */
  @NonNull
  public final ApproverNotesBinding actionBarBinding;

  @NonNull
  public final AttachmentBinding headerBinding;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final RobotoRegularTextView emptyText;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final SelectionBottomSheetBinding searchBarBinding;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView cardView;

  /**
   * Four fields share the FloatingActionButton type: primaryFab, secondaryFab, tertiaryFab and
   * addFab. Swapping their constructor arguments still compiles, so the argument order matters.
   */
  @NonNull
  public final FloatingActionButton tertiaryFab;

  @NonNull
  public final FloatingActionsMenu actionsMenu;

  @NonNull
  public final FloatingActionButton addFab;

  /**
   * tabContentBinding and detailsBinding are nested bindings; detailsBinding has the same type as
   * the one ListItemBinding holds.
   */
  @NonNull
  public final MenuOptionsBinding tabContentBinding;

  @NonNull
  public final LoadingSpinnerBinding detailsBinding;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * Many text fields share one of two types; e.g. emptyText, titleText, subtitleText and hintText
   * are all RobotoRegularTextView. A swapped argument among them compiles and only shows at
   * runtime.
   */
  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final RobotoRegularTextView subtitleText;

  @NonNull
  public final RobotoMediumTextView countText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final RobotoSlabRegularTextView slabText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RobotoMediumTextView badgeText;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RobotoMediumTextView bannerText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RobotoMediumTextView footerText;

  @NonNull
  public final RobotoRegularTextView hintText;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Private and read only by the three getters; the public fields do not depend on it after
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** The empty state, the details body and the actions sheet of the screen, looked up in its root. */
  public View getEmptyView() {
    // findViewById searches this root and its descendants on every call and returns null if none
    // has the id. Nothing is cached, so keep the result if it is used repeatedly.
    return rootView.findViewById(R.id.empty_view);
  }

  public View getDetailsLayout() {
    // Same lookup as above for details_layout; it returns null when the root has no such
    // descendant.
    return rootView.findViewById(R.id.details_layout);
  }

  public View getBottomSheetLayout() {
    // Returned as a plain View, so callers cast it to the type the layout declares.
    return rootView.findViewById(R.id.bottom_sheet_layout);
  }

  /**
   * The rootView argument is kept only for the lookups above. mainLayout is a separate argument, so the caller decides
   * which view goes there.
   */
  public MainScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton primaryFab, @NonNull FloatingActionButton secondaryFab,
      @NonNull AppBarLayout appBar, @NonNull ApprovalFlowBinding approvalFlowBinding,
      @NonNull ApproverNotesBinding actionBarBinding, @NonNull AttachmentBinding headerBinding,
      @NonNull AppCompatTextView statusText, @NonNull RelativeLayout statusLayout,
      @NonNull RobotoRegularTextView emptyText, @NonNull RelativeLayout emptyLayout,
      @NonNull SelectionBottomSheetBinding searchBarBinding, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout,
      @NonNull CardView cardView, @NonNull FloatingActionButton tertiaryFab,
      @NonNull FloatingActionsMenu actionsMenu, @NonNull FloatingActionButton addFab,
      @NonNull MenuOptionsBinding tabContentBinding, @NonNull LoadingSpinnerBinding detailsBinding,
      @NonNull LinearLayout tabsContainer, @NonNull RobotoRegularTextView titleText,
      @NonNull RobotoRegularTextView subtitleText, @NonNull RobotoMediumTextView countText,
      @NonNull View spacerView, @NonNull RobotoSlabRegularTextView slabText,
      @NonNull TabLayout tabLayout, @NonNull RobotoMediumTextView badgeText,
      @NonNull ConstraintLayout constraintRoot, @NonNull RobotoMediumTextView bannerText,
      @NonNull ViewPager viewPager, @NonNull RobotoMediumTextView footerText,
      @NonNull RobotoRegularTextView hintText, @NonNull RelativeLayout mainLayout) {
    // Plain assignments with no null checks. The @NonNull marks only inform lint, so a null
    // argument is stored as passed.
    this.rootView = rootView;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.appBar = appBar;
    this.approvalFlowBinding = approvalFlowBinding;
    this.actionBarBinding = actionBarBinding;
    this.headerBinding = headerBinding;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.emptyText = emptyText;
    this.emptyLayout = emptyLayout;
    this.searchBarBinding = searchBarBinding;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.tertiaryFab = tertiaryFab;
    this.actionsMenu = actionsMenu;
    this.addFab = addFab;
    this.tabContentBinding = tabContentBinding;
    this.detailsBinding = detailsBinding;
    this.tabsContainer = tabsContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.spacerView = spacerView;
    this.slabText = slabText;
    this.tabLayout = tabLayout;
    this.badgeText = badgeText;
    this.constraintRoot = constraintRoot;
    this.bannerText = bannerText;
    this.viewPager = viewPager;
    this.footerText = footerText;
    this.hintText = hintText;
    this.mainLayout = mainLayout;
  }
}
