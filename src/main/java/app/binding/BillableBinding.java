package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zoho.expense.R;

/**
 * Holds a single checkbox row. rootView and checkboxLayout refer to the same LinearLayout.
 */
public final class BillableBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox billableCheckbox;

  @NonNull
  public final LinearLayout checkboxLayout;

  public BillableBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox billableCheckbox, @NonNull LinearLayout checkboxLayout) {
    this.rootView = rootView;
    this.billableCheckbox = billableCheckbox;
    this.checkboxLayout = checkboxLayout;
  }

  /**
   * Only one child is required. If the lookup returns null, the exception names its resource id.
   * The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static BillableBinding bind(@NonNull View rootView) {
    AppCompatCheckBox billableCheckbox = (AppCompatCheckBox) a8.a_2.b(rootView, R.id.billable_checkbox);
    if (billableCheckbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.billable_checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout checkboxLayout = (LinearLayout) rootView;

    // The root is passed twice, once as rootView and once as checkboxLayout.
    return new BillableBinding(checkboxLayout, billableCheckbox, checkboxLayout);
  }

}
