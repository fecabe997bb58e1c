/*
 * Holds the views of a claim form: plain widgets plus nested bindings of other layouts, such as
 * CategoryBinding, ToolbarBinding and AttendeesLayoutBinding, all passed in already bound. The
 * constructor only stores them. It then points dateLayout at amountField and taxLayout at
 * attachmentSection, so each of those sections can be reached under two names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Field names do not follow the nested types. currencyField is a DescriptionBinding, amountField a
 * DateSuggestionBinding and merchantField a ReportingTagContainerBinding. attachmentSection is a
 * TaxSettingsBinding and itemsSection a ViolationInfoBinding.
 */
public final class ClaimFormBinding {
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CategoryBinding categoryPicker;

  @NonNull
  public final ToolbarBinding commonToolbar;

  @NonNull
  public final DescriptionBinding currencyField;

  /**
   * yesOption and noOption have the same type and sit far apart in the parameter list, so swapping
   * them at a call site compiles unnoticed.
   */
  @NonNull
  public final RobotoRegularRadioButton yesOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final DateSuggestionBinding amountField;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ReportingTagContainerBinding merchantField;

  @NonNull
  public final LinearLayout merchantLayout;

  @NonNull
  public final RobotoRegularTextView totalLabel;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final SelectionBottomSheetBinding tagField;

  @NonNull
  public final RobotoRegularRadioButton noOption;

  @NonNull
  public final AttendeesLayoutBinding attendeesSection;

  @NonNull
  public final TaxSettingsBinding attachmentSection;

  @NonNull
  public final ViolationInfoBinding itemsSection;

  // The date and tax sections under the names the line item screen reads them.
  public final DateSuggestionBinding dateLayout;
  public final TaxSettingsBinding taxLayout;

  /**
   * No argument is checked. Several parameters share a type (EditText, LinearLayout,
   * RobotoRegularTextView and RobotoRegularRadioButton), so callers must keep this exact order;
   * the compiler cannot catch a swap.
   */
  public ClaimFormBinding(@NonNull LinearLayout rootView, @NonNull EditText commentInput,
      @NonNull View separatorView, @NonNull CategoryBinding categoryPicker,
      @NonNull ToolbarBinding commonToolbar, @NonNull DescriptionBinding currencyField,
      @NonNull RobotoRegularRadioButton yesOption, @NonNull RadioGroup optionGroup,
      @NonNull DateSuggestionBinding amountField, @NonNull LinearLayout amountLayout,
      @NonNull ReportingTagContainerBinding merchantField,
      @NonNull LinearLayout merchantLayout, @NonNull RobotoRegularTextView totalLabel,
      @NonNull LinearLayout totalLayout, @NonNull EditText descriptionInput,
      @NonNull SelectionBottomSheetBinding tagField,
      @NonNull RobotoRegularRadioButton noOption,
      @NonNull AttendeesLayoutBinding attendeesSection,
      @NonNull TaxSettingsBinding attachmentSection,
      @NonNull ViolationInfoBinding itemsSection) {
    this.commentInput = commentInput;
    this.separatorView = separatorView;
    this.categoryPicker = categoryPicker;
    this.commonToolbar = commonToolbar;
    this.currencyField = currencyField;
    this.yesOption = yesOption;
    this.optionGroup = optionGroup;
    this.amountField = amountField;
    this.amountLayout = amountLayout;
    this.merchantField = merchantField;
    this.merchantLayout = merchantLayout;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.descriptionInput = descriptionInput;
    this.tagField = tagField;
    this.noOption = noOption;
    this.attendeesSection = attendeesSection;
    this.attachmentSection = attachmentSection;
    this.itemsSection = itemsSection;
    // These are reference copies: dateLayout and amountField become the same object, as do
    // taxLayout and attachmentSection.
    this.dateLayout = amountField;
    this.taxLayout = attachmentSection;
  }

}
