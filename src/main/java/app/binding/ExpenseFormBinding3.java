/*
 * Holds the views and nested bindings of an expense form layout as public final fields, each
 * filled once by the constructor. There is no lookup or inflate method here, so whoever builds it
 * must find each view, bind each included layout and pass them all in the constructor's order.
 * After that the set of references stays fixed for the life of the binding.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;

import app.telemetry.TelemetryHolder;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class ExpenseFormBinding3 {
  @NonNull
  public final RobotoRegularTextView titleView;

  /**
   * toolbarBinding, sheetBinding and dividerBinding are bindings of included layouts rather than
   * views, so their views are reached through them.
   */
  @NonNull
  public final BannerBinding toolbarBinding;

  @NonNull
  public final ApprovalTypeBinding sheetBinding;

  @NonNull
  public final RobotoRegularTextView subtitleView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RobotoMediumTextView headerView;

  @NonNull
  public final RobotoRegularTextView hintView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Typed by a class from the Play Core app update package, and stored as given like the view
   * fields.
   */
  @NonNull
  public final com.google.android.play.core.appupdate.q_2 updateInfo;

  @NonNull
  public final TelemetryHolder dividerBinding;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * inputField is the only edit text among these fields.
   */
  @NonNull
  public final RobotoRegularEditText inputField;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final RobotoMediumTextView labelView;

  @NonNull
  public final RobotoRegularTextView valueView;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * toolbar is the Toolbar view itself, separate from toolbarBinding, which is a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout rootLayout;

  public ExpenseFormBinding3(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView titleView, @NonNull BannerBinding toolbarBinding,
      @NonNull ApprovalTypeBinding sheetBinding, @NonNull RobotoRegularTextView subtitleView,
      @NonNull RelativeLayout contentLayout, @NonNull RobotoMediumTextView headerView,
      @NonNull RobotoRegularTextView hintView, @NonNull FlexboxLayout tagsLayout,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout buttonLayout,
      @NonNull com.google.android.play.core.appupdate.q_2 updateInfo,
      @NonNull TelemetryHolder dividerBinding,
      @NonNull AppCompatImageView iconView, @NonNull RobotoRegularEditText inputField,
      @NonNull LinearLayout rowLayout, @NonNull ImageView avatarView,
      @NonNull AppCompatImageView closeIcon, @NonNull RobotoMediumTextView labelView,
      @NonNull RobotoRegularTextView valueView, @NonNull LinearLayout listLayout,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout rootLayout) {
    // Plain assignments with no side effects, so the order of these lines does not matter.
    this.titleView = titleView;
    this.toolbarBinding = toolbarBinding;
    this.sheetBinding = sheetBinding;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.hintView = hintView;
    this.tagsLayout = tagsLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
    this.updateInfo = updateInfo;
    this.dividerBinding = dividerBinding;
    this.iconView = iconView;
    this.inputField = inputField;
    this.rowLayout = rowLayout;
    this.avatarView = avatarView;
    this.closeIcon = closeIcon;
    this.labelView = labelView;
    this.valueView = valueView;
    this.listLayout = listLayout;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
  }
}
