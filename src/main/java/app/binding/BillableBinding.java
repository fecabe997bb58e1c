/*
 * Binds the billable checkbox row together with the tax registration views around it. bind
 * requires only billable_checkbox and throws with its resource name when it is absent. The
 * constructor then stores the root under several names and looks up the remaining views by id
 * through ViewFinder.findChildView, with no presence check. It also fills alias fields that refer
 * to those same objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.expense.R;
import views.ViewFinder;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class BillableBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox billableCheckbox;

  @NonNull
  public final LinearLayout checkboxLayout;

  // The views the expense form reads under these names.
  public final LinearLayout root;
  public final LinearLayout detailsLayout;
  public final RobotoRegularTextView gstTreatmentText;
  public final RobotoRegularTextView gstTypeText;
  public final RobotoRegularTextView taxTypeText;
  public final LinearLayout gstinContainer;
  public final RobotoRegularEditText gstinInput;
  public final RobotoRegularEditText gstinField;
  public final RobotoRegularEditText gstinText;
  public final RobotoRegularTextView registrationLabel;
  public final RobotoRegularTextView treatmentLabel;
  public final RobotoRegularTextView treatmentSelector;
  public final LinearLayout vatRow;
  public final LinearLayout vendorSyncLayout;
  public final LinearLayout layout;
  public final RobotoRegularTextView taxTypeInput;
  public final RobotoRegularTextView value;
  /**
   * After this runs, root, layout, rootView and, through bind, checkboxLayout are all one object.
   * gstTypeText, taxTypeText, taxTypeInput and value are all gstTreatmentText, and gstinField and
   * gstinText are gstinInput. Changing text or visibility through any alias changes the single
   * shared view.
   */
  public BillableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox billableCheckbox, @NonNull LinearLayout checkboxLayout) {
    this.rootView = rootView;
    this.billableCheckbox = billableCheckbox;
    this.checkboxLayout = checkboxLayout;
    this.root = this.rootView;
    // These lookups run on every construction, including direct constructor calls, and each one
    // searches under this.rootView.
    this.detailsLayout = ViewFinder.findChildView(this.rootView, R.id.details_layout);
    this.gstTreatmentText = ViewFinder.findChildView(this.rootView, R.id.gst_treatment_text);
    this.gstTypeText = this.gstTreatmentText;
    this.taxTypeText = this.gstTreatmentText;
    this.gstinContainer = ViewFinder.findChildView(this.rootView, R.id.gstin_container);
    this.gstinInput = ViewFinder.findChildView(this.rootView, R.id.gstin_input);
    this.gstinField = this.gstinInput;
    this.gstinText = this.gstinInput;
    this.registrationLabel = ViewFinder.findChildView(this.rootView, R.id.registration_label);
    this.treatmentLabel = ViewFinder.findChildView(this.rootView, R.id.treatment_label);
    this.treatmentSelector = ViewFinder.findChildView(this.rootView, R.id.treatment_selector);
    this.vatRow = ViewFinder.findChildView(this.rootView, R.id.vat_row);
    this.vendorSyncLayout = ViewFinder.findChildView(this.rootView, R.id.vendor_sync_layout);
    this.layout = this.rootView;
    this.taxTypeInput = this.gstTreatmentText;
    this.value = this.gstTreatmentText;
    }

  @NonNull
  public static BillableBinding bind(@NonNull View rootView) {
    // Only this view is required; the tax views are found later, in the constructor, and are not
    // checked.
    AppCompatCheckBox billableCheckbox = (AppCompatCheckBox) a8.a_2.b(rootView, R.id.billable_checkbox);
    if (billableCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.billable_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout. The same object
    // then fills both rootView and checkboxLayout.
    LinearLayout checkboxLayout = (LinearLayout) rootView;

    return new BillableBinding(checkboxLayout, billableCheckbox, checkboxLayout);
  }

}
