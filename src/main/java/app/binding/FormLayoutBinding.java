/*
 * Holds the views of a form laid out under a CoordinatorLayout: seven editable inputs, labels, row
 * containers, two progress bars, a submit button, a checkbox, a scroll view, a shimmer placeholder
 * and two nested bindings. It has no lookup or inflate method of its own. A caller finds every
 * view and passes it to the constructor, which copies each argument except the root into a public
 * final field without any checks.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * No root field is kept, so code that needs the CoordinatorLayout must hold its own reference to
 * it.
 */
public final class FormLayoutBinding {
  public final RobotoRegularEditText amountInput;

  public final RobotoRegularEditText rateInput;

  public final View divider;

  /**
   * Typed as SelectionBottomSheetBinding, a nested binding object rather than a view. Its own
   * views are reached through it.
   */
  public final SelectionBottomSheetBinding toolbarBinding;

  public final LinearLayout rowOne;

  public final RobotoRegularTextView label1;

  public final RelativeLayout rowTwo;

  public final ImageView icon1;

  public final LinearLayout rowThree;

  public final RobotoMediumTextView title;

  public final RobotoRegularTextView subtitle;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final RobotoRegularTextView label2;

  public final RelativeLayout rowSix;

  public final RobotoRegularTextView label3;

  public final RelativeLayout rowSeven;

  public final RobotoRegularEditText input3;

  public final RobotoRegularTextView label4;

  public final LinearLayout rowEight;

  public final RobotoLightTextView hint;

  public final ProgressBar progressBar;

  public final RobotoRegularEditText input4;

  public final LinearLayout rowNine;

  public final LinearLayout rowTen;

  public final RobotoRegularEditText input5;

  public final RobotoRegularEditText input6;

  /**
   * A LoadingSpinnerBinding, which is another nested binding rather than a view.
   */
  public final LoadingSpinnerBinding contentBinding;

  public final ScrollView scrollView;

  public final AppCompatButton submitButton;

  public final RelativeLayout rowEleven;

  public final ImageView icon2;

  public final RobotoRegularTextView label5;

  public final LinearLayout rowTwelve;

  public final RelativeLayout rowThirteen;

  public final ProgressBar loadingBar;

  public final RobotoRegularTextView label6;

  /**
   * Holds a ShimmerFrameLayout view itself, not a nested binding object.
   */
  public final ShimmerFrameLayout switchBinding;

  public final CheckBox checkBox;

  public final LinearLayout rowFourteen;

  public final RobotoRegularTextView label7;

  public final RobotoRegularEditText input7;

  /**
   * Parameters run in field declaration order and are matched by position alone. Seven share the
   * type RobotoRegularEditText, and five each are RelativeLayout rows or RobotoRegularTextView
   * labels. Arguments swapped within one type therefore compile cleanly and leave views in the
   * wrong fields, so callers must match each argument to its view by name.
   */
  public FormLayoutBinding(CoordinatorLayout rootView, RobotoRegularEditText amountInput,
      RobotoRegularEditText rateInput, View divider, SelectionBottomSheetBinding toolbarBinding,
      LinearLayout rowOne, RobotoRegularTextView label1, RelativeLayout rowTwo, ImageView icon1,
      LinearLayout rowThree, RobotoMediumTextView title, RobotoRegularTextView subtitle,
      LinearLayout rowFour, LinearLayout rowFive, RobotoRegularTextView label2,
      RelativeLayout rowSix, RobotoRegularTextView label3, RelativeLayout rowSeven,
      RobotoRegularEditText input3, RobotoRegularTextView label4, LinearLayout rowEight,
      RobotoLightTextView hint, ProgressBar progressBar, RobotoRegularEditText input4,
      LinearLayout rowNine, LinearLayout rowTen, RobotoRegularEditText input5,
      RobotoRegularEditText input6, LoadingSpinnerBinding contentBinding, ScrollView scrollView,
      AppCompatButton submitButton, RelativeLayout rowEleven, ImageView icon2,
      RobotoRegularTextView label5, LinearLayout rowTwelve, RelativeLayout rowThirteen,
      ProgressBar loadingBar, RobotoRegularTextView label6, ShimmerFrameLayout switchBinding,
      CheckBox checkBox, LinearLayout rowFourteen, RobotoRegularTextView label7,
      RobotoRegularEditText input7) {
    this.amountInput = amountInput;
    this.rateInput = rateInput;
    this.divider = divider;
    this.toolbarBinding = toolbarBinding;
    this.rowOne = rowOne;
    this.label1 = label1;
    this.rowTwo = rowTwo;
    this.icon1 = icon1;
    this.rowThree = rowThree;
    this.title = title;
    this.subtitle = subtitle;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.label2 = label2;
    this.rowSix = rowSix;
    this.label3 = label3;
    this.rowSeven = rowSeven;
    this.input3 = input3;
    this.label4 = label4;
    this.rowEight = rowEight;
    this.hint = hint;
    this.progressBar = progressBar;
    this.input4 = input4;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.input5 = input5;
    this.input6 = input6;
    this.contentBinding = contentBinding;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.rowEleven = rowEleven;
    this.icon2 = icon2;
    this.label5 = label5;
    this.rowTwelve = rowTwelve;
    this.rowThirteen = rowThirteen;
    this.loadingBar = loadingBar;
    this.label6 = label6;
    this.switchBinding = switchBinding;
    this.checkBox = checkBox;
    this.rowFourteen = rowFourteen;
    this.label7 = label7;
    this.input7 = input7;
  }
}
