/*
 * Binds the trip request form. Each view is looked up with findViewById under its ct_ id, except
 * two radio buttons that use trip_domestic and trip_international. Nested sections are bound from
 * their container views, and everything goes to a constructor that only stores it. Nothing here is
 * checked for null: an absent id becomes a null field despite @NonNull, or a null handed to a
 * nested bind.
 */
package app.binding;

import android.view.View;
import com.zoho.expense.R;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import customfields.CustomFieldAutocompleteBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularRadioButton;
import views.textViewUtils.RobotoRegularTextView;

/**
 * rootLayout is whatever view carries ct_root_layout. findViewById may return the view passed to
 * bind itself or one of its descendants.
 */
public final class ReportDetailBinding2 {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RobotoRegularEditText notesInput;

  @NonNull
  public final RobotoRegularTextView titleLabel;

  /**
   * billableSection, vendorSection, reimbursableSection, mileageSection, taxSection,
   * projectSection, locationSection, paymentSection and tagSection are nested bindings.
   * vendorSection and taxSection are two separate LoadingSpinnerBinding instances.
   */
  @NonNull
  public final BillableBinding billableSection;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RobotoRegularTextView dateLabel;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final RadioButton cashRadio;

  @NonNull
  public final RelativeLayout cardLayout;

  /**
   * currencySpinner is an android.widget.Spinner. Its choices come from an adapter set on it, and
   * the selection is read with getSelectedItem or getSelectedItemPosition.
   */
  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final LoadingSpinnerBinding vendorSection;

  @NonNull
  public final RobotoMediumTextView saveButtonLabel;

  @NonNull
  public final PolicySpinnerBinding reimbursableSection;

  @NonNull
  public final RadioButton cardRadio;

  @NonNull
  public final RelativeLayout splitLayout;

  /**
   * mileageSection is a CustomFieldAutocompleteBinding bound from ct_mileage_section. The field
   * name and the binding type differ, so go by the type when reaching its views.
   */
  @NonNull
  public final CustomFieldAutocompleteBinding mileageSection;

  @NonNull
  public final RobotoRegularTextView mileageLabel;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LoadingSpinnerBinding taxSection;

  @NonNull
  public final ScrollView formScroll;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final CustomerItemBinding projectSection;

  @NonNull
  public final ProjectSelectionBinding locationSection;

  @NonNull
  public final ExchangeRateBinding paymentSection;

  @NonNull
  public final SelectionBottomSheetBinding tagSection;

  /**
   * reportDateField is a Shimmer container, a FrameLayout with no text of its own; its content
   * lives in its children.
   */
  @NonNull
  public final ShimmerFrameLayout reportDateField;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final RobotoRegularTextView typeLabel;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * personalOption receives the view with id trip_domestic and businessOption the one with
   * trip_international. These are the only two lookups in bind without the ct_ prefix.
   */
  @NonNull
  public final RobotoRegularRadioButton personalOption;

  @NonNull
  public final RobotoRegularRadioButton businessOption;

  @NonNull
  public final RobotoRegularEditText referenceInput;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CardView footerCard;

  /**
   * autoSwitch is a SwitchCompat; its state is read with isChecked.
   */
  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * receiptWebView is an android.webkit.WebView; the binding only holds the reference.
   */
  @NonNull
  public final WebView receiptWebView;

  /**
   * Each argument is assigned as given. Neighbouring parameters share types (LinearLayout,
   * RelativeLayout, RadioButton, RobotoRegularTextView), so the order of calls in bind must track
   * this list exactly.
   */
  public ReportDetailBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull RobotoRegularEditText notesInput,
      @NonNull RobotoRegularTextView titleLabel, @NonNull BillableBinding billableSection,
      @NonNull View divider, @NonNull LinearLayout dateLayout,
      @NonNull RobotoRegularTextView dateLabel, @NonNull LinearLayout amountLayout,
      @NonNull EditText amountInput, @NonNull RadioButton cashRadio,
      @NonNull RelativeLayout cardLayout, @NonNull Spinner currencySpinner,
      @NonNull LinearLayout currencyLayout, @NonNull LoadingSpinnerBinding vendorSection,
      @NonNull RobotoMediumTextView saveButtonLabel,
      @NonNull PolicySpinnerBinding reimbursableSection,
      @NonNull RadioButton cardRadio, @NonNull RelativeLayout splitLayout,
      @NonNull CustomFieldAutocompleteBinding mileageSection,
      @NonNull RobotoRegularTextView mileageLabel, @NonNull LinearLayout taxLayout,
      @NonNull LoadingSpinnerBinding taxSection,
      @NonNull ScrollView formScroll, @NonNull LinearLayout contentLayout,
      @NonNull CardView summaryCard, @NonNull CustomerItemBinding projectSection,
      @NonNull ProjectSelectionBinding locationSection, @NonNull ExchangeRateBinding paymentSection,
      @NonNull SelectionBottomSheetBinding tagSection,
      @NonNull ShimmerFrameLayout reportDateField, @NonNull RadioGroup typeGroup,
      @NonNull RobotoRegularTextView typeLabel,
      @NonNull LinearLayout typeLayout, @NonNull RobotoRegularRadioButton personalOption,
      @NonNull RobotoRegularRadioButton businessOption,
      @NonNull RobotoRegularEditText referenceInput,
      @NonNull LinearLayout referenceLayout, @NonNull LinearLayout footerLayout,
      @NonNull CardView footerCard, @NonNull SwitchCompat autoSwitch,
      @NonNull RelativeLayout bottomLayout, @NonNull WebView receiptWebView) {
    // All fields are final and set here once, so a binding never changes which views it points to;
    // pointing at other views takes a new instance from bind.
    this.rootLayout = rootLayout;
    this.notesInput = notesInput;
    this.titleLabel = titleLabel;
    this.billableSection = billableSection;
    this.divider = divider;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.amountLayout = amountLayout;
    this.amountInput = amountInput;
    this.cashRadio = cashRadio;
    this.cardLayout = cardLayout;
    this.currencySpinner = currencySpinner;
    this.currencyLayout = currencyLayout;
    this.vendorSection = vendorSection;
    this.saveButtonLabel = saveButtonLabel;
    this.reimbursableSection = reimbursableSection;
    this.cardRadio = cardRadio;
    this.splitLayout = splitLayout;
    this.mileageSection = mileageSection;
    this.mileageLabel = mileageLabel;
    this.taxLayout = taxLayout;
    this.taxSection = taxSection;
    this.formScroll = formScroll;
    this.contentLayout = contentLayout;
    this.summaryCard = summaryCard;
    this.projectSection = projectSection;
    this.locationSection = locationSection;
    this.paymentSection = paymentSection;
    this.tagSection = tagSection;
    this.reportDateField = reportDateField;
    this.typeGroup = typeGroup;
    this.typeLabel = typeLabel;
    this.typeLayout = typeLayout;
    this.personalOption = personalOption;
    this.businessOption = businessOption;
    this.referenceInput = referenceInput;
    this.referenceLayout = referenceLayout;
    this.footerLayout = footerLayout;
    this.footerCard = footerCard;
    this.autoSwitch = autoSwitch;
    this.bottomLayout = bottomLayout;
    this.receiptWebView = receiptWebView;
  }


  /** Binds the trip request form (layout create_trips). */
  public static ReportDetailBinding2 bind(View root) {
    // findViewById is generic, so each result is cast to its parameter type. A view of another
    // class under an id throws ClassCastException here, while an absent id passes null straight
    // through. For example, a layout without ct_tax_layout still builds a binding, and the failure
    // comes later as a NullPointerException at the first use of taxLayout.
    return new ReportDetailBinding2(
        root.findViewById(R.id.ct_root_layout),
        root.findViewById(R.id.ct_notes_input),
        root.findViewById(R.id.ct_title_label),
        BillableBinding.bind(root.findViewById(R.id.ct_billable_section)),
        root.findViewById(R.id.ct_divider),
        root.findViewById(R.id.ct_date_layout),
        root.findViewById(R.id.ct_date_label),
        root.findViewById(R.id.ct_amount_layout),
        root.findViewById(R.id.ct_amount_input),
        root.findViewById(R.id.ct_cash_radio),
        root.findViewById(R.id.ct_card_layout),
        root.findViewById(R.id.ct_currency_spinner),
        root.findViewById(R.id.ct_currency_layout),
        LoadingSpinnerBinding.bind(root.findViewById(R.id.ct_vendor_section)),
        root.findViewById(R.id.ct_save_button_label),
        PolicySpinnerBinding.bind(root.findViewById(R.id.ct_reimbursable_section)),
        root.findViewById(R.id.ct_card_radio),
        root.findViewById(R.id.ct_split_layout),
        CustomFieldAutocompleteBinding.bind(root.findViewById(R.id.ct_mileage_section)),
        root.findViewById(R.id.ct_mileage_label),
        root.findViewById(R.id.ct_tax_layout),
        LoadingSpinnerBinding.bind(root.findViewById(R.id.ct_tax_section)),
        root.findViewById(R.id.ct_form_scroll),
        root.findViewById(R.id.ct_content_layout),
        root.findViewById(R.id.ct_summary_card),
        CustomerItemBinding.bind(root.findViewById(R.id.ct_project_section)),
        ProjectSelectionBinding.bind(root.findViewById(R.id.ct_location_section)),
        ExchangeRateBinding.bind(root.findViewById(R.id.ct_payment_section)),
        SelectionBottomSheetBinding.bind(root.findViewById(R.id.ct_tag_section)),
        root.findViewById(R.id.ct_report_date_field),
        root.findViewById(R.id.ct_type_group),
        root.findViewById(R.id.ct_type_label),
        root.findViewById(R.id.ct_type_layout),
        root.findViewById(R.id.trip_domestic),
        root.findViewById(R.id.trip_international),
        root.findViewById(R.id.ct_reference_input),
        root.findViewById(R.id.ct_reference_layout),
        root.findViewById(R.id.ct_footer_layout),
        root.findViewById(R.id.ct_footer_card),
        root.findViewById(R.id.ct_auto_switch),
        root.findViewById(R.id.ct_bottom_layout),
        root.findViewById(R.id.ct_receipt_web_view));
  }
}
