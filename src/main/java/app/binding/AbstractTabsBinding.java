package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.expense.callbacks.DistanceMapViewModel;
import com.google.android.material.tabs.TabLayout;
import views.textViewUtils.RobotoRegularTextView;

import views.textViewUtils.RobotoMediumTextView;

/**
 * Base binding for a screen with a tab strip and a pager; a subclass supplies every view from one
 * inflated layout.
 */
public abstract class AbstractTabsBinding extends m6.k_2 {
  public static final int DEFAULT_VALUE;

  /**
   * Remains null until a subclass assigns it through bindViewModel.
   */
  public DistanceMapViewModel viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Two different RobotoRegularTextView types are mixed in this list, so titleText's type differs
   * from valueText, labelText and hintText, and the arguments are not interchangeable.
   */
  public AbstractTabsBinding(
    m6.d_2 _bindingComponent,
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
    // The third argument passed here is zero.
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
  }

  public final ImageView imageView;

  public final LinearLayout contentLayout;

  /**
   * This is the com.zoho.finance text view type, not the views.textViewUtils one used by the other
   * text fields.
   */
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

  /**
   * A subclass is expected to keep the model on the viewModel field.
   */
  public abstract void bindViewModel(DistanceMapViewModel viewModel);
}
