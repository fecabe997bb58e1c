/*
 * Gathers the views of one form section so that callers reach them through fields instead of
 * repeated lookups. The static bind searches the given root's subtree by id with findViewById and
 * passes every result to the constructor in one long positional call. The constructor copies the
 * arguments into public final fields. Nothing is checked along the way, so if a view is absent
 * from the inflated tree its field is simply null and no exception is thrown. No root view is
 * kept: bind passes null for it and the constructor stores it nowhere.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.R;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Every field is public and final, so the set of views is fixed once construction ends. Code that
 * needs a different view must build a new binding.
 */
public final class ContentFormBinding {
  public final LinearLayout rowTop;

  public final LinearLayout rowSecond;

  public final LinearLayout rowThird;

  public final RobotoMediumTextView titleText;

  public final RobotoRegularTextView descriptionText;

  public final View dividerTop;

  public final LinearLayout rowFourth;

  public final RobotoRegularTextView labelH;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final RobotoRegularTextView labelK;

  public final LinearLayout rowFifth;

  public final RobotoMediumTextView titleM;

  public final RobotoRegularTextView labelN;

  public final RobotoMediumTextView titleO;

  public final MandatoryTextView mandatoryField;

  /**
   * The section's one RobotoRegularEditText. bind looks it up like the display views, with no null
   * check, so callers must not assume it exists.
   */
  public final RobotoRegularEditText inputField;

  public final View dividerBottom;

  public final LinearLayout rowSixth;

  public final AppCompatCheckBox checkboxPrimary;

  public final ImageView imageLogo;

  /**
   * A nested binding object rather than a view. bind passes a null literal in this slot, so a
   * binding built by bind always has this field null, and callers must check it before use.
   */
  public final PermissionDialogBinding tabsInclude;

  public final TabLayout tabLayout;

  public final RobotoRegularTextView labelX;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final RobotoRegularTextView labelA;

  public final LinearLayout rowSeventh;

  public final RobotoMediumTextView titleC;

  public final RobotoRegularTextView labelD;

  public final RobotoMediumTextView titleE;

  public final LinearLayout rowEighth;

  public final MandatoryTextView mandatoryBottom;

  /**
   * Parameters run in a fixed positional order, and many share a type (LinearLayout,
   * RobotoRegularTextView, AppCompatImageView, RobotoMediumTextView). Two swapped arguments of the
   * same type therefore still compile and silently land in each other's fields. Parameters with no
   * matching field, rootView among them, are not stored.
   */
  public ContentFormBinding(ConstraintLayout rootView, LinearLayout rowTop, LinearLayout rowSecond,
      LinearLayout rowThird, LinearLayout rowFirst, RobotoMediumTextView titleText,
      RobotoRegularTextView descriptionText, RelativeLayout relativeRow,
      LinearLayout rowFourthExtra, View dividerTop, LinearLayout rowFourth, RobotoRegularTextView labelH,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, RobotoRegularTextView labelK,
      LinearLayout rowFifth, RobotoMediumTextView titleM, RobotoRegularTextView labelN,
      RobotoMediumTextView titleO, LinearLayout rowFifthExtra, MandatoryTextView mandatoryField,
      AppCompatImageView labelXExtra, RobotoRegularEditText inputField, View dividerBottom,
      LinearLayout rowSixth, AppCompatCheckBox checkboxPrimary, ImageView imageLogo,
      LinearLayout rowSixthExtra, AppCompatCheckBox checkboxSecondary,
      PermissionDialogBinding tabsInclude, LinearLayout rowSeventhExtra, TabLayout tabLayout,
      RobotoRegularTextView labelX, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      RobotoRegularTextView labelA, LinearLayout rowSeventh, RobotoMediumTextView titleC,
      RobotoRegularTextView labelD, RobotoMediumTextView titleE, LinearLayout rowEighth,
      MandatoryTextView mandatoryBottom) {
    this.rowTop = rowTop;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.dividerTop = dividerTop;
    this.rowFourth = rowFourth;
    this.labelH = labelH;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.labelK = labelK;
    this.rowFifth = rowFifth;
    this.titleM = titleM;
    this.labelN = labelN;
    this.titleO = titleO;
    this.mandatoryField = mandatoryField;
    this.inputField = inputField;
    this.dividerBottom = dividerBottom;
    this.rowSixth = rowSixth;
    this.checkboxPrimary = checkboxPrimary;
    this.imageLogo = imageLogo;
    this.tabsInclude = tabsInclude;
    this.tabLayout = tabLayout;
    this.labelX = labelX;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelA = labelA;
    this.rowSeventh = rowSeventh;
    this.titleC = titleC;
    this.labelD = labelD;
    this.titleE = titleE;
    this.rowEighth = rowEighth;
    this.mandatoryBottom = mandatoryBottom;
  }


  /** Binds a trip form's flight leg (trip_create_flight_leg); views the leg has not are left null. */
  public static ContentFormBinding bind(View root) {
    // findViewById is generic, so each result's type is inferred from the constructor parameter it
    // fills. If a view of another class sits under that id, the cast fails while bind runs. The
    // null literals go to rootView, to tabsInclude and to the parameters that have no field.
    return new ContentFormBinding(null, root.findViewById(R.id.row_top), root.findViewById(R.id.row_second),
        root.findViewById(R.id.row_third), null, root.findViewById(R.id.title_text),
        root.findViewById(R.id.description_text), null, null, root.findViewById(R.id.divider_top),
        root.findViewById(R.id.row_fourth), root.findViewById(R.id.label_h), root.findViewById(R.id.icon_start),
        root.findViewById(R.id.icon_end), root.findViewById(R.id.label_k), root.findViewById(R.id.row_fifth),
        root.findViewById(R.id.title_m), root.findViewById(R.id.label_n), root.findViewById(R.id.title_o), null,
        root.findViewById(R.id.mandatory_field), null, root.findViewById(R.id.input_field),
        root.findViewById(R.id.divider_bottom), root.findViewById(R.id.row_sixth),
        root.findViewById(R.id.checkbox_primary), root.findViewById(R.id.image_logo), null, null, null, null,
        root.findViewById(R.id.tab_layout), root.findViewById(R.id.label_x), root.findViewById(R.id.icon_one),
        root.findViewById(R.id.icon_two), root.findViewById(R.id.label_a), root.findViewById(R.id.row_seventh),
        root.findViewById(R.id.title_c), root.findViewById(R.id.label_d), root.findViewById(R.id.title_e),
        root.findViewById(R.id.row_eighth), root.findViewById(R.id.mandatory_bottom));
  }
}
