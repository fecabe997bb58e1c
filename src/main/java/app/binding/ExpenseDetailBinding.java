/*
 * Holds the views of an expense detail screen as final fields: plain widgets plus nested bindings
 * (LoadingSpinnerBinding, SelectionBottomSheetBinding, HistorySectionBinding) that the caller must
 * bind first. The constructor is the only way to fill it, and it just stores each argument in the
 * field of the same name. No lookup, inflation or null check happens here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

/**
 * The class keeps no separate root field; the first constructor argument is stored as
 * headerLayout.
 */
public final class ExpenseDetailBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RobotoRegularTextView nameLabel;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final View photoDivider;

  /**
   * dateField is a ShimmerFrameLayout, a FrameLayout container from the Facebook Shimmer library.
   * It has no text of its own, so content is placed in or read from its children.
   */
  @NonNull
  public final ShimmerFrameLayout dateField;

  @NonNull
  public final View separatorView;

  @NonNull
  public final RobotoRegularTextView statusLabel;

  @NonNull
  public final RobotoMediumTextView valueLabel;

  /**
   * statusIcon is an AppCompatImageView while avatarImage is a plain ImageView. Both take the
   * ImageView API, but AppCompat-only support such as backported image tinting applies only to
   * statusIcon.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final RobotoSlabRegularTextView titleLabel;

  @NonNull
  public final RobotoLightTextView subtitleLabel;

  @NonNull
  public final RobotoLightTextView captionLabel;

  @NonNull
  public final RobotoRegularTextView amountLabel;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RobotoRegularTextView detailsLabel;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RobotoRegularTextView actionLabel;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RobotoRegularTextView footerLabel;

  /**
   * contactSection, commentSection and historySection are bindings of other layouts, not views;
   * the widgets inside are reached through their own fields.
   */
  @NonNull
  public final LoadingSpinnerBinding contactSection;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ScrollView detailScroll;

  @NonNull
  public final SelectionBottomSheetBinding commentSection;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RobotoRegularTextView commentLabel;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final HistorySectionBinding historySection;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RobotoRegularTextView historyLabel;

  /**
   * Arguments are stored without checks, in declaration order. Many neighbouring parameters share
   * a type (RobotoRegularTextView, RelativeLayout, LinearLayout, View), so a swapped pair compiles
   * and shows up only as the wrong view being updated on screen.
   */
  public ExpenseDetailBinding(@NonNull LinearLayout headerLayout,
      @NonNull RobotoRegularTextView nameLabel,
      @NonNull FrameLayout photoFrame, @NonNull View photoDivider,
      @NonNull ShimmerFrameLayout dateField, @NonNull View separatorView,
      @NonNull RobotoRegularTextView statusLabel,
      @NonNull RobotoMediumTextView valueLabel,
      @NonNull AppCompatImageView statusIcon,
      @NonNull RobotoSlabRegularTextView titleLabel,
      @NonNull RobotoLightTextView subtitleLabel,
      @NonNull RobotoLightTextView captionLabel,
      @NonNull RobotoRegularTextView amountLabel, @NonNull RelativeLayout amountLayout,
      @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularTextView detailsLabel,
      @NonNull LinearLayout commentLayout,
      @NonNull RobotoRegularTextView actionLabel, @NonNull RelativeLayout footerLayout,
      @NonNull RobotoRegularTextView footerLabel,
      @NonNull LoadingSpinnerBinding contactSection,
      @NonNull ImageView avatarImage, @NonNull ScrollView detailScroll,
      @NonNull SelectionBottomSheetBinding commentSection,
      @NonNull LinearLayout historyLayout,
      @NonNull RobotoRegularTextView commentLabel,
      @NonNull RelativeLayout overlayLayout,
      @NonNull HistorySectionBinding historySection,
      @NonNull LinearLayout actionLayout,
      @NonNull RobotoRegularTextView historyLabel) {
    // Each assignment copies a reference, so the binding and the view hierarchy share the same
    // widget objects.
    this.headerLayout = headerLayout;
    this.nameLabel = nameLabel;
    this.photoFrame = photoFrame;
    this.photoDivider = photoDivider;
    this.dateField = dateField;
    this.separatorView = separatorView;
    this.statusLabel = statusLabel;
    this.valueLabel = valueLabel;
    this.statusIcon = statusIcon;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.captionLabel = captionLabel;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.detailsLayout = detailsLayout;
    this.detailsLabel = detailsLabel;
    this.commentLayout = commentLayout;
    this.actionLabel = actionLabel;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
    this.contactSection = contactSection;
    this.avatarImage = avatarImage;
    this.detailScroll = detailScroll;
    this.commentSection = commentSection;
    this.historyLayout = historyLayout;
    this.commentLabel = commentLabel;
    this.overlayLayout = overlayLayout;
    this.historySection = historySection;
    this.actionLayout = actionLayout;
    this.historyLabel = historyLabel;
  }

}
