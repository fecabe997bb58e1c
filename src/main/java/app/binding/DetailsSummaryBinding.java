/*
 * Collects the views of a details summary screen: fourteen light-styled labels, twelve
 * regular-styled values, three row layouts, three icons and two nested bindings for included
 * layouts. The static bind resolves each plain view by id with findViewById into a typed local. It
 * hands each include to its own binding class's bind, together with the include's view. Last, it
 * casts the root to LinearLayout and passes everything to the constructor, which copies each
 * argument except the root into a public final field. The plain lookups are not null-checked, so a
 * missing id yields a null field rather than an error.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

import com.zoho.expense.R;

/**
 * The fields are declared in the constructor's parameter order. The final call in bind must repeat
 * that order exactly, because arguments are matched by position only.
 */
public final class DetailsSummaryBinding {
  /**
   * A nested binding for the header include. Its views are reached through this object, not
   * through fields of this class.
   */
  public final ApprovalUserBinding includeHeader;

  public final RobotoLightTextView labelOne;

  public final RobotoRegularTextView valueOne;

  public final LinearLayout rowOne;

  public final RobotoLightTextView labelTwo;

  public final RobotoRegularTextView valueTwo;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final RobotoRegularTextView valueThree;

  public final RobotoLightTextView labelThree;

  public final RobotoLightTextView labelFour;

  public final RobotoRegularTextView valueFour;

  /**
   * A nested binding for the footer include, built by RejectedUserBinding.bind from the include's
   * own view.
   */
  public final RejectedUserBinding includeFooter;

  public final RobotoRegularTextView valueFive;

  public final RobotoLightTextView labelFive;

  public final RobotoLightTextView labelSix;

  public final RobotoLightTextView labelSeven;

  public final RobotoRegularTextView valueSix;

  public final AppCompatImageView closeIcon;

  public final LinearLayout rowTwo;

  public final RobotoLightTextView labelEight;

  public final RobotoRegularTextView valueSeven;

  public final RobotoLightTextView labelNine;

  public final RobotoRegularTextView valueEight;

  public final RobotoLightTextView labelTen;

  public final RobotoRegularTextView valueNine;

  public final RobotoLightTextView labelEleven;

  public final LinearLayout rowThree;

  public final RobotoLightTextView labelTwelve;

  public final RobotoRegularTextView valueTen;

  public final RobotoLightTextView labelThirteen;

  public final RobotoRegularTextView valueEleven;

  public final RobotoLightTextView labelFourteen;

  public final RobotoRegularTextView valueTwelve;

  /**
   * Same-typed parameters sit side by side, for example labelSix and labelSeven, which are both
   * RobotoLightTextView. A swap in bind's call compiles and puts each view in the other's field.
   * The binding exposes no root field, so callers keep their own reference to the root.
   */
  public DetailsSummaryBinding(LinearLayout rootView, ApprovalUserBinding includeHeader,
      RobotoLightTextView labelOne, RobotoRegularTextView valueOne, LinearLayout rowOne,
      RobotoLightTextView labelTwo, RobotoRegularTextView valueTwo, ImageView iconOne,
      ImageView iconTwo, RobotoRegularTextView valueThree, RobotoLightTextView labelThree,
      RobotoLightTextView labelFour, RobotoRegularTextView valueFour,
      RejectedUserBinding includeFooter, RobotoRegularTextView valueFive,
      RobotoLightTextView labelFive, RobotoLightTextView labelSix, RobotoLightTextView labelSeven,
      RobotoRegularTextView valueSix, AppCompatImageView closeIcon, LinearLayout rowTwo,
      RobotoLightTextView labelEight, RobotoRegularTextView valueSeven,
      RobotoLightTextView labelNine, RobotoRegularTextView valueEight,
      RobotoLightTextView labelTen, RobotoRegularTextView valueNine,
      RobotoLightTextView labelEleven, LinearLayout rowThree, RobotoLightTextView labelTwelve,
      RobotoRegularTextView valueTen, RobotoLightTextView labelThirteen,
      RobotoRegularTextView valueEleven, RobotoLightTextView labelFourteen,
      RobotoRegularTextView valueTwelve) {
    this.includeHeader = includeHeader;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.rowOne = rowOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.valueThree = valueThree;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.valueFour = valueFour;
    this.includeFooter = includeFooter;
    this.valueFive = valueFive;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.valueSix = valueSix;
    this.closeIcon = closeIcon;
    this.rowTwo = rowTwo;
    this.labelEight = labelEight;
    this.valueSeven = valueSeven;
    this.labelNine = labelNine;
    this.valueEight = valueEight;
    this.labelTen = labelTen;
    this.valueNine = valueNine;
    this.labelEleven = labelEleven;
    this.rowThree = rowThree;
    this.labelTwelve = labelTwelve;
    this.valueTen = valueTen;
    this.labelThirteen = labelThirteen;
    this.valueEleven = valueEleven;
    this.labelFourteen = labelFourteen;
    this.valueTwelve = valueTwelve;
  }

  /** Binds the trip summary layout (trip_more_details_fragment); its two includes bind their own views. */
  public static DetailsSummaryBinding bind(View rootView) {
    // The include's view is found first and passed on whole, so the nested binding's lookups are
    // confined to the header include's subtree.
    ApprovalUserBinding includeHeader = ApprovalUserBinding.bind(rootView.findViewById(R.id.include_header));
    // Each local's declared type fixes the type that findViewById returns. If the view under that
    // id is of a different class, this assignment throws ClassCastException.
    RobotoLightTextView labelOne = rootView.findViewById(R.id.label_one);
    RobotoRegularTextView valueOne = rootView.findViewById(R.id.value_one);
    LinearLayout rowOne = rootView.findViewById(R.id.row_one);
    RobotoLightTextView labelTwo = rootView.findViewById(R.id.label_two);
    RobotoRegularTextView valueTwo = rootView.findViewById(R.id.value_two);
    ImageView iconOne = rootView.findViewById(R.id.icon_one);
    ImageView iconTwo = rootView.findViewById(R.id.icon_two);
    RobotoRegularTextView valueThree = rootView.findViewById(R.id.value_three);
    RobotoLightTextView labelThree = rootView.findViewById(R.id.label_three);
    RobotoLightTextView labelFour = rootView.findViewById(R.id.label_four);
    RobotoRegularTextView valueFour = rootView.findViewById(R.id.value_four);
    // Delegated the same way as the header, so the nested lookups stay inside the footer include's
    // subtree.
    RejectedUserBinding includeFooter = RejectedUserBinding.bind(rootView.findViewById(R.id.include_footer));
    RobotoRegularTextView valueFive = rootView.findViewById(R.id.value_five);
    RobotoLightTextView labelFive = rootView.findViewById(R.id.label_five);
    RobotoLightTextView labelSix = rootView.findViewById(R.id.label_six);
    RobotoLightTextView labelSeven = rootView.findViewById(R.id.label_seven);
    RobotoRegularTextView valueSix = rootView.findViewById(R.id.value_six);
    AppCompatImageView closeIcon = rootView.findViewById(R.id.close_icon);
    LinearLayout rowTwo = rootView.findViewById(R.id.row_two);
    RobotoLightTextView labelEight = rootView.findViewById(R.id.label_eight);
    RobotoRegularTextView valueSeven = rootView.findViewById(R.id.value_seven);
    RobotoLightTextView labelNine = rootView.findViewById(R.id.label_nine);
    RobotoRegularTextView valueEight = rootView.findViewById(R.id.value_eight);
    RobotoLightTextView labelTen = rootView.findViewById(R.id.label_ten);
    RobotoRegularTextView valueNine = rootView.findViewById(R.id.value_nine);
    RobotoLightTextView labelEleven = rootView.findViewById(R.id.label_eleven);
    LinearLayout rowThree = rootView.findViewById(R.id.row_three);
    RobotoLightTextView labelTwelve = rootView.findViewById(R.id.label_twelve);
    RobotoRegularTextView valueTen = rootView.findViewById(R.id.value_ten);
    RobotoLightTextView labelThirteen = rootView.findViewById(R.id.label_thirteen);
    RobotoRegularTextView valueEleven = rootView.findViewById(R.id.value_eleven);
    RobotoLightTextView labelFourteen = rootView.findViewById(R.id.label_fourteen);
    RobotoRegularTextView valueTwelve = rootView.findViewById(R.id.value_twelve);
    // The root cast comes last. A root that is not a LinearLayout therefore fails only after every
    // lookup and both nested binds have already run.
    return new DetailsSummaryBinding((LinearLayout) rootView, includeHeader, labelOne, valueOne, rowOne, labelTwo, valueTwo, iconOne, iconTwo, valueThree, labelThree, labelFour, valueFour, includeFooter, valueFive, labelFive, labelSix, labelSeven, valueSix, closeIcon, rowTwo, labelEight, valueSeven, labelNine, valueEight, labelTen, valueNine, labelEleven, rowThree, labelTwelve, valueTen, labelThirteen, valueEleven, labelFourteen, valueTwelve);
  }
}
