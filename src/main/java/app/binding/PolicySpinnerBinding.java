/*
 * Binds a row of a label, a value text, a value container and a spinner under a LinearLayout root.
 * bind(View) either builds the holder or throws, naming the first id it could not find. The root
 * is used twice, as both the root layout and the container, and the two alias fields repeat the
 * container and the spinner.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zoho.expense.R;

import views.ViewFinder;
import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class PolicySpinnerBinding {
  public final LinearLayout rootLayout;

  public final MandatoryTextView policyLabel;

  public final RobotoRegularTextView policyValue;

  public final LinearLayout policyValueContainer;

  public final LinearLayout rootContainer;

  public final AppCompatSpinner policySpinner;

  // The views the expense form reads under these names.
  public final LinearLayout container;
  public final AppCompatSpinner spinner;
  public PolicySpinnerBinding(LinearLayout rootView, MandatoryTextView chevron,
      RobotoRegularTextView locationValue,
      LinearLayout emissionIncreasedContainer, LinearLayout locationLayout,
      AppCompatSpinner spinner) {
    this.rootLayout = rootView;
    this.policyLabel = chevron;
    this.policyValue = locationValue;
    this.policyValueContainer = emissionIncreasedContainer;
    this.rootContainer = locationLayout;
    this.policySpinner = spinner;
    // When built through bind this is the root itself, because bind passes root in both the first
    // and the fifth position.
    this.container = this.rootContainer;
    this.spinner = this.policySpinner;
    }

  public static PolicySpinnerBinding bind(View rootView) {
    // id is reassigned before each lookup, so the error below names the view that was missing.
    int id = R.id.policy_label;
    MandatoryTextView label = (MandatoryTextView) ViewFinder.findChildView(rootView, id);
    if (label != null) {
        id = R.id.policy_value;
        RobotoRegularTextView value = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
        if (value != null) {
            id = R.id.policy_value_view;
            LinearLayout valueView = (LinearLayout) ViewFinder.findChildView(rootView, id);
            if (valueView != null) {
                // Cast only after three lookups succeed; a root of another type throws
                // ClassCastException rather than the missing-view error.
                LinearLayout root = (LinearLayout) rootView;
                id = R.id.select_policy_spinner;
                AppCompatSpinner spinner = (AppCompatSpinner) ViewFinder.findChildView(rootView, id);
                if (spinner != null) {
                    return new PolicySpinnerBinding(root, label, value, valueView, root, spinner);
                }
            }
        }
    }
    // For example, if policy_value_view is absent, id still holds that id and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
