/*
 * Binds the tax section of the expense form. bind() requires a fixed set of views, such as the
 * inclusive and exclusive radio buttons, the tax amount and currency texts, the exemption reason
 * views and the tax type group. It throws on the first one it cannot find. The constructor then
 * fills a second set of fields. Many of these just refer to a view that was already bound. The
 * rest are looked up by id under the root with no null check, so they are null when the layout
 * lacks that id. The one root LinearLayout is stored as contentRoot, root, container and
 * rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import views.ViewFinder;

import com.zoho.expense.R;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import views.textViewUtils.RobotoRegularEditText;

public final class TaxSettingsBinding {
  /**
   * bind() passes the root view for both contentRoot and root, so these two fields are the same
   * object.
   */
  public final LinearLayout contentRoot;

  public final RobotoRegularRadioButton exclusiveRadio;

  public final RobotoLightTextView expenseTaxAmount;

  public final RobotoLightTextView expenseTaxAmountCurrencyCode;

  public final RobotoLightTextView germanyTaxType;

  public final LinearLayout gstIneligibleForItcLayout;

  public final RobotoRegularRadioButton inclusiveRadio;

  /**
   * Also reachable as eligibleCheck and taxCheckbox, which refer to this same check box.
   */
  public final AppCompatCheckBox ineligibleForItcCheckBox;

  public final ImageView removeTaxExempt;

  public final AppCompatImageView removeTaxIcon;

  public final LinearLayout root;

  public final LinearLayout taxAmountDisplay;

  public final ImageView taxAmountEditIcon;

  /**
   * Also reachable as exemptionText, exemptionValue and taxExemptionInput.
   */
  public final AppCompatAutoCompleteTextView taxExemptReason;

  /**
   * Also reachable under six other names, so setting the visibility of any of them changes this
   * one layout.
   */
  public final LinearLayout taxExemptionReasonLayout;

  public final RobotoRegularTextView taxField;

  public final RobotoRegularTextView taxLabel;

  public final RadioGroup taxTypeGroup;

  public final LinearLayout taxTypeLayout;

  // The views the expense form reads under these names.
  public final LinearLayout container;
  /**
   * Fields from here on either refer to a view already held above or are filled by an unchecked
   * lookup in the constructor. None of them is checked by bind().
   */
  public final RobotoLightTextView currencyText;
  public final AppCompatCheckBox eligibleCheck;
  public final LinearLayout exemptionContainer;
  public final LinearLayout exemptionRow;
  public final AppCompatAutoCompleteTextView exemptionText;
  public final AppCompatAutoCompleteTextView exemptionValue;
  public final LinearLayout taxExemptionLayout;
  public final LinearLayout taxDetailsLayout;
  public final AppCompatImageView taxSelectionIcon;
  public final RobotoRegularTextView taxSelector;
  public final RobotoRegularTextView exemptionLabel;
  public final LinearLayout fieldsLayout;
  public final LinearLayout policyContent;
  public final RobotoRegularTextView policyHint;
  public final RobotoRegularTextView policyText;
  public final LinearLayout reverseChargeLayout;
  public final LinearLayout reverseChargeRow;
  public final RobotoRegularTextView reverseChargeText;
  public final AppCompatAutoCompleteTextView taxDropdown;
  public final AppCompatSpinner taxExemptionSpinner;
  public final AppCompatCheckBox taxInclusiveCheckbox;
  public final LinearLayout taxLayout;
  public final LinearLayout taxOptionsLayout;
  public final LinearLayout taxRow;
  public final RobotoRegularTextView taxTreatmentLabel;
  public final LinearLayout taxTreatmentLayout;
  public final RobotoRegularTextView vatExemptText;
  public final LinearLayout exemptionSelector;
  public final AppCompatCheckBox inclusiveTaxCheckBox;
  public final RobotoRegularTextView reverseChargeLabel;
  public final AppCompatCheckBox sec17CheckBox;
  public final AppCompatAutoCompleteTextView taxExemptionInput;
  // The views the expense form reads under these names.
  public final RobotoRegularEditText attachmentField;
  public final LinearLayout attachmentLayout;
  public final LinearLayout rootLayout;
  public final LinearLayout taxContainer;
  public final RobotoRegularTextView taxErrorView;
  public final LinearLayout taxExemptSection;
  public final LinearLayout taxSection;
  public final AppCompatImageView taxSelectIcon;
  public final AppCompatCheckBox taxCheckbox;
  public final RobotoRegularTextView taxInput;
  public final LinearLayout taxExemptLayout;
  public final RobotoRegularTextView taxExemptInfo;
  /**
   * Null when the layout has no selected_tax_id, like every other constructor lookup.
   */
  public final RobotoRegularTextView selectedTaxId;
  /**
   * root comes after taxLabel, not first. bind() passes the same view for contentRoot and root, so
   * their order does not matter there, but any other caller must keep it.
   */
  public TaxSettingsBinding(LinearLayout contentRoot,
      RobotoRegularRadioButton exclusiveRadio,
      RobotoLightTextView expenseTaxAmount,
      RobotoLightTextView expenseTaxAmountCurrencyCode,
      RobotoLightTextView germanyTaxType, LinearLayout gstIneligibleForItcLayout,
      RobotoRegularRadioButton inclusiveRadio,
      AppCompatCheckBox ineligibleForItcCheckBox, ImageView removeTaxExempt,
      AppCompatImageView removeTaxIcon,
      LinearLayout taxAmountDisplay, ImageView taxAmountEditIcon,
      AppCompatAutoCompleteTextView taxExemptReason,
      LinearLayout taxExemptionReasonLayout,
      RobotoRegularTextView taxField, RobotoRegularTextView taxLabel,
      LinearLayout root,
      RadioGroup taxTypeGroup,
      LinearLayout taxTypeLayout) {
    this.contentRoot = contentRoot;
    this.exclusiveRadio = exclusiveRadio;
    this.expenseTaxAmount = expenseTaxAmount;
    this.expenseTaxAmountCurrencyCode = expenseTaxAmountCurrencyCode;
    this.germanyTaxType = germanyTaxType;
    this.gstIneligibleForItcLayout = gstIneligibleForItcLayout;
    this.inclusiveRadio = inclusiveRadio;
    this.ineligibleForItcCheckBox = ineligibleForItcCheckBox;
    this.removeTaxExempt = removeTaxExempt;
    this.removeTaxIcon = removeTaxIcon;
    this.root = root;
    this.taxAmountDisplay = taxAmountDisplay;
    this.taxAmountEditIcon = taxAmountEditIcon;
    this.taxExemptReason = taxExemptReason;
    this.taxExemptionReasonLayout = taxExemptionReasonLayout;
    this.taxField = taxField;
    this.taxLabel = taxLabel;
    this.taxTypeGroup = taxTypeGroup;
    this.taxTypeLayout = taxTypeLayout;
    // container and, further down, rootLayout refer to root, so all root-based lookups below
    // search this same view.
    this.container = this.root;
    this.currencyText = this.expenseTaxAmountCurrencyCode;
    // eligibleCheck is the ineligibleForItc check box itself, so its checked state is that view's
    // state.
    this.eligibleCheck = this.ineligibleForItcCheckBox;
    // exemptionContainer, exemptionRow, taxExemptionLayout, exemptionSelector, taxExemptSection
    // and taxExemptLayout all point at taxExemptionReasonLayout.
    this.exemptionContainer = this.taxExemptionReasonLayout;
    this.exemptionRow = this.taxExemptionReasonLayout;
    // exemptionText and exemptionValue are the same auto-complete view, so text read from one is
    // text read from the other.
    this.exemptionText = this.taxExemptReason;
    this.exemptionValue = this.taxExemptReason;
    this.taxExemptionLayout = this.taxExemptionReasonLayout;
    this.taxDetailsLayout = this.taxAmountDisplay;
    // taxSelectionIcon and taxSelectIcon are both the remove-tax icon, not a separate selection
    // icon.
    this.taxSelectionIcon = this.removeTaxIcon;
    // taxSelector and taxInput are both the tax_field text view.
    this.taxSelector = this.taxField;
    // Each lookup from here keeps whatever ViewFinder returns. bind() treats a null result as a
    // missing view, and these lookups have no such check, so each field may be null and callers
    // must test it before use.
    this.exemptionLabel = ViewFinder.findChildView(this.root, R.id.exemption_label);
    this.fieldsLayout = ViewFinder.findChildView(this.root, R.id.fields_layout);
    this.policyContent = ViewFinder.findChildView(this.root, R.id.policy_content);
    this.policyHint = ViewFinder.findChildView(this.root, R.id.policy_hint);
    this.policyText = ViewFinder.findChildView(this.root, R.id.policy_text);
    this.reverseChargeLayout = ViewFinder.findChildView(this.root, R.id.reverse_charge_layout);
    // Refers to the looked-up layout, so reverseChargeRow is null whenever reverseChargeLayout is.
    this.reverseChargeRow = this.reverseChargeLayout;
    this.reverseChargeText = ViewFinder.findChildView(this.root, R.id.reverse_charge_text);
    this.taxDropdown = ViewFinder.findChildView(this.root, R.id.tax_dropdown);
    this.taxExemptionSpinner = ViewFinder.findChildView(this.root, R.id.tax_exemption_spinner);
    this.taxInclusiveCheckbox = ViewFinder.findChildView(this.root, R.id.tax_inclusive_checkbox);
    this.taxLayout = ViewFinder.findChildView(this.root, R.id.tax_layout);
    this.taxOptionsLayout = ViewFinder.findChildView(this.root, R.id.tax_options_layout);
    this.taxRow = ViewFinder.findChildView(this.root, R.id.tax_row);
    this.taxTreatmentLabel = ViewFinder.findChildView(this.root, R.id.tax_treatment_label);
    this.taxTreatmentLayout = ViewFinder.findChildView(this.root, R.id.tax_treatment_layout);
    this.vatExemptText = ViewFinder.findChildView(this.root, R.id.vat_exempt_text);
    this.exemptionSelector = this.taxExemptionReasonLayout;
    // Follows the tax_inclusive_checkbox lookup, so it is null whenever taxInclusiveCheckbox is.
    this.inclusiveTaxCheckBox = this.taxInclusiveCheckbox;
    // Follows reverseChargeText and is null with it.
    this.reverseChargeLabel = this.reverseChargeText;
    this.sec17CheckBox = ViewFinder.findChildView(this.root, R.id.sec17_check_box);
    this.taxExemptionInput = this.taxExemptReason;
    this.attachmentField = ViewFinder.findChildView(this.root, R.id.attachment_field);
    this.attachmentLayout = ViewFinder.findChildView(this.root, R.id.attachment_layout);
    // Another name for root; bind() has already checked that this view is the LinearLayout root.
    this.rootLayout = this.root;
    this.taxContainer = ViewFinder.findChildView(this.root, R.id.tax_container);
    this.taxErrorView = ViewFinder.findChildView(this.root, R.id.tax_error_view);
    this.taxExemptSection = this.taxExemptionReasonLayout;
    this.taxSection = ViewFinder.findChildView(this.root, R.id.tax_section);
    this.taxSelectIcon = this.removeTaxIcon;
    this.taxCheckbox = this.ineligibleForItcCheckBox;
    this.taxInput = this.taxField;
    this.taxExemptLayout = this.taxExemptionReasonLayout;
    this.taxExemptInfo = ViewFinder.findChildView(this.root, R.id.tax_exempt_info);
    this.selectedTaxId = ViewFinder.findChildView(this.root, R.id.selected_tax_id);
    }

  /**
   * Checks the required views in a fixed order. The first miss exits the labelled block with id
   * naming that view, and the method then throws NullPointerException with its resource name.
   */
  public static TaxSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // amount_is must be present, but the view found is only checked and is not stored in the
      // binding.
      id = R.id.amount_is;
      MandatoryTextView amountIs = (MandatoryTextView) ViewFinder.findChildView(rootView, id);
      if (amountIs == null) {
        break missingId;
      }

      id = R.id.exclusive;
      RobotoRegularRadioButton exclusive = (RobotoRegularRadioButton) ViewFinder.findChildView(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.expense_tax_amount;
      RobotoLightTextView expenseTaxAmount = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
      if (expenseTaxAmount == null) {
        break missingId;
      }

      id = R.id.expense_tax_amount_currency_code;
      RobotoLightTextView expenseTaxAmountCurrencyCode = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
      if (expenseTaxAmountCurrencyCode == null) {
        break missingId;
      }

      id = R.id.germany_tax_type;
      RobotoLightTextView germanyTaxType = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
      if (germanyTaxType == null) {
        break missingId;
      }

      id = R.id.gst_ineligible_for_itc_layout;
      LinearLayout gstIneligibleForItcLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (gstIneligibleForItcLayout == null) {
        break missingId;
      }

      id = R.id.inclusive;
      RobotoRegularRadioButton inclusive = (RobotoRegularRadioButton) ViewFinder.findChildView(rootView, id);
      if (inclusive == null) {
        break missingId;
      }

      id = R.id.ineligible_for_ITC;
      AppCompatCheckBox ineligibleForItc = (AppCompatCheckBox) ViewFinder.findChildView(rootView, id);
      if (ineligibleForItc == null) {
        break missingId;
      }

      id = R.id.remove_tax_exempt;
      ImageView removeTaxExempt = (ImageView) ViewFinder.findChildView(rootView, id);
      if (removeTaxExempt == null) {
        break missingId;
      }

      id = R.id.remove_tax_icon;
      AppCompatImageView removeTaxIcon = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (removeTaxIcon == null) {
        break missingId;
      }

      id = R.id.tax_amount_display;
      LinearLayout taxAmountDisplay = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (taxAmountDisplay == null) {
        break missingId;
      }

      id = R.id.tax_amount_edit_icon;
      ImageView taxAmountEditIcon = (ImageView) ViewFinder.findChildView(rootView, id);
      if (taxAmountEditIcon == null) {
        break missingId;
      }

      id = R.id.tax_exempt_reason;
      AppCompatAutoCompleteTextView taxExemptReason = (AppCompatAutoCompleteTextView) ViewFinder.findChildView(rootView, id);
      if (taxExemptReason == null) {
        break missingId;
      }

      id = R.id.tax_exemption_reason_layout;
      LinearLayout taxExemptionReasonLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (taxExemptionReasonLayout == null) {
        break missingId;
      }

      id = R.id.tax_field;
      RobotoRegularTextView taxField = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (taxField == null) {
        break missingId;
      }

      id = R.id.tax_label;
      RobotoRegularTextView taxLabel = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      // Cast without a check, so a root that is not a LinearLayout throws ClassCastException here,
      // after all earlier lookups have passed.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tax_type;
      RadioGroup taxType = (RadioGroup) ViewFinder.findChildView(rootView, id);
      if (taxType == null) {
        break missingId;
      }

      id = R.id.tax_type_layout;
      LinearLayout taxTypeLayout = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (taxTypeLayout == null) {
        break missingId;
      }

      // contentRoot is passed twice, as contentRoot and as root, so both fields and every root
      // alias hold the same view.
      return new TaxSettingsBinding(contentRoot, exclusive, expenseTaxAmount,
          expenseTaxAmountCurrencyCode, germanyTaxType, gstIneligibleForItcLayout, inclusive,
          ineligibleForItc, removeTaxExempt, removeTaxIcon, taxAmountDisplay,
          taxAmountEditIcon, taxExemptReason, taxExemptionReasonLayout, taxField, taxLabel,
            contentRoot, taxType, taxTypeLayout);
    }
    // id still holds the resource whose lookup returned null. For example, if every earlier view
    // is found but the tax_type RadioGroup is missing, the message names tax_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
