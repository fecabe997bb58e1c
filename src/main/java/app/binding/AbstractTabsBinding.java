/*
 * Abstract data binding for the distance map screen: a tab bar, a route pager, a recycler list,
 * map layers and progress bars, top and bottom rows, and a warning text. inflate builds the
 * layout, looks up 21 views by id through find, which throws on the first missing id, and passes
 * them to the RouteMapBinding constructor. The constructor stores each view under a generic name,
 * and stores 12 of them again under names taken from the layout ids, so the screen can read either
 * name. useDistanceButton is looked up separately from the root. Subclasses implement
 * bindViewModel for the DistanceMapViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.expense.callbacks.DistanceMapViewModel;
import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoRegularTextView;

import views.textViewUtils.RobotoMediumTextView;

import com.zoho.expense.R;

public abstract class AbstractTabsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * viewModel and tabViewModel are separate public fields, and this class writes neither.
   */
  public DistanceMapViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractTabsBinding(
    DataBindingComponent _bindingComponent,
    View _root,
    ImageView imageView,
    LinearLayout contentLayout,
    RobotoRegularTextView titleText,
    RelativeLayout rowLayout,
    views.textViewUtils.RobotoRegularTextView valueText,
    RelativeLayout headerLayout,
    ProgressBar progressBar,
    AppCompatImageView iconView,
    TabLayout tabLayout,
    RelativeLayout sectionLayout,
    View divider,
    ProgressBar loadingBar,
    AppCompatImageView actionIcon,
    RecyclerView recyclerView,
    RelativeLayout pagerLayout,
    ViewPager2 viewPager,
    RobotoMediumTextView subtitleText,
    LinearLayout footerLayout,
    views.textViewUtils.RobotoRegularTextView labelText,
    views.textViewUtils.RobotoRegularTextView hintText,
    LinearLayout bodyLayout
  ) {
    // No observable local fields are tracked.
    super( _bindingComponent, _root, 0 );
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.valueText = valueText;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.tabLayout = tabLayout;
    this.sectionLayout = sectionLayout;
    this.divider = divider;
    this.loadingBar = loadingBar;
    this.actionIcon = actionIcon;
    this.recyclerView = recyclerView;
    this.pagerLayout = pagerLayout;
    this.viewPager = viewPager;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
    this.hintText = hintText;
    this.bodyLayout = bodyLayout;
    // Each alias below holds the same object as a field set above; for example, addLocation and
    // contentLayout both hold the view found by R.id.add_location.
    this.addLocation = contentLayout;
    this.bottomLayout = rowLayout;
    this.doneLayout = headerLayout;
    this.horizontalProgress = progressBar;
    this.mapLinear = sectionLayout;
    this.mapOverlay = divider;
    this.mapProgressbar = loadingBar;
    this.pinLocationIcon = actionIcon;
    this.topCalculateRouteButton = subtitleText;
    this.topLayout = footerLayout;
    // The "use distance" button is a view of its own: labelText is the route label that shows the route again.
    this.useDistanceButton = _root.findViewById(R.id.use_distance_button);
    this.warningText = hintText;
    this.warningTextLayout = bodyLayout;
  }

  // The views the distance map screen reads under these names (the layout's ids).
  public final LinearLayout addLocation;
  public final RelativeLayout bottomLayout;
  public final RelativeLayout doneLayout;
  public final ProgressBar horizontalProgress;
  public final RelativeLayout mapLinear;
  public final View mapOverlay;
  public final ProgressBar mapProgressbar;
  public final AppCompatImageView pinLocationIcon;
  public final RobotoMediumTextView topCalculateRouteButton;
  public final LinearLayout topLayout;
  public final views.textViewUtils.RobotoRegularTextView useDistanceButton;
  public final views.textViewUtils.RobotoRegularTextView warningText;
  public final LinearLayout warningTextLayout;

  /** The screen's view model, as the screen and bindViewModel set it. */
  public DistanceMapViewModel tabViewModel;

  /** Inflates calculate_distance_map_fragment and binds its views, in the constructor's order (the ids' alphabetical order). */
  public static AbstractTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, inflate returns parent rather than the new view.
    View root = inflater.inflate(R.layout.calculate_distance_map_fragment, parent, attachToParent);
    if (attachToParent) {
      // The new layout is then the last child added to parent, so it is read from there; parent
      // must be non-null on this path, or this line throws.
      root = parent.getChildAt(parent.getChildCount() - 1);
    }
    // The binding component is null, and the arguments must follow the constructor's parameter
    // order. Swapping two find calls of the same view type still compiles but binds the wrong
    // views. T is inferred from each parameter type, so a view of another class throws
    // ClassCastException here.
    return new RouteMapBinding(null, root, find(root, R.id.add_icon), find(root, R.id.add_location),
        find(root, R.id.add_location_text), find(root, R.id.bottom_layout), find(root, R.id.done_button),
        find(root, R.id.done_layout), find(root, R.id.horizontal_progress), find(root, R.id.ic_close),
        find(root, R.id.into_tab_layout), find(root, R.id.map_linear), find(root, R.id.map_overlay),
        find(root, R.id.map_progressbar), find(root, R.id.pin_location_icon), find(root, R.id.recycler_view),
        find(root, R.id.route_pager_layout), find(root, R.id.route_view_pager),
        find(root, R.id.top_calculate_route_button), find(root, R.id.top_layout),
        find(root, R.id.label_text), find(root, R.id.warning_text), find(root, R.id.warning_text_layout));
  }

  /** The view with this id under root; a missing one throws, naming the id. */
  static <T extends View> T find(View root, int id) {
    // findChildViewById searches only root's children and their descendants, never root itself,
    // and returns null when root is not a ViewGroup.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the full package:id/name form, so the message names the exact id
      // that was not found.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final RobotoRegularTextView titleText;

  public final RelativeLayout rowLayout;

  public final views.textViewUtils.RobotoRegularTextView valueText;

  public final RelativeLayout headerLayout;

  public final ProgressBar progressBar;

  public final AppCompatImageView iconView;

  public final TabLayout tabLayout;

  public final RelativeLayout sectionLayout;

  public final View divider;

  public final ProgressBar loadingBar;

  public final AppCompatImageView actionIcon;

  public final RecyclerView recyclerView;

  public final RelativeLayout pagerLayout;

  public final ViewPager2 viewPager;

  public final RobotoMediumTextView subtitleText;

  public final LinearLayout footerLayout;

  public final views.textViewUtils.RobotoRegularTextView labelText;

  public final views.textViewUtils.RobotoRegularTextView hintText;

  public final LinearLayout bodyLayout;

  public abstract void bindViewModel(DistanceMapViewModel viewModel);
}
