/*
 * Wraps a LinearLayout row and its branches text view. bind() requires that text view, and if it
 * is missing it throws with the view's resource name; otherwise it passes the root as both root
 * and container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class BranchesBinding {
  public final LinearLayout root;

  public final LinearLayout container;

  public final RobotoRegularTextView branchesText;

  // The views the expense form reads under these names.
  public final AppCompatCheckBox inclusiveTaxCheckBox;
  public final LinearLayout itemContainer;
  public BranchesBinding(LinearLayout root, LinearLayout container,
      RobotoRegularTextView branchesText) {
    this.root = root;
    this.container = container;
    this.branchesText = branchesText;
    // Looked up under root with no null check, so the field is null when the layout has no
    // inclusive_tax_check_box.
    this.inclusiveTaxCheckBox = ViewFinder.findChildView(this.root, R.id.inclusive_tax_check_box);
    // Refers to container, which bind() sets to the root view itself.
    this.itemContainer = this.container;
    }

  public static BranchesBinding bind(View rootView) {
    LinearLayout root = (LinearLayout) rootView;

    RobotoRegularTextView branchesTextview = (RobotoRegularTextView) ViewFinder.findChildView(rootView, R.id.branches_textview);
    if (branchesTextview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.branches_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BranchesBinding(root, root, branchesTextview);
  }
}
