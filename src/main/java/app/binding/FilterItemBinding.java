/*
 * Binds a filter row: a LinearLayout root holding a light text view for the filter name and a
 * regular text view for its value.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class FilterItemBinding {
  public final LinearLayout root;

  public final RobotoLightTextView filterName;

  public final RobotoRegularTextView filterValue;

  public FilterItemBinding(LinearLayout root, RobotoLightTextView filterName,
      RobotoRegularTextView filterValue) {
    this.root = root;
    this.filterName = filterName;
    this.filterValue = filterValue;
  }

  public static FilterItemBinding bind(View rootView) {
    int id;
    // Checks the name and then the value. The first missing view leaves id set to its resource,
    // which getResourceName turns into the exception message.
    missingId: {
      id = R.id.filter_name;
      RobotoLightTextView filterName = (RobotoLightTextView) ViewFinder.findChildView(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filter_value;
      RobotoRegularTextView filterValue = (RobotoRegularTextView) ViewFinder.findChildView(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new FilterItemBinding((LinearLayout) rootView, filterName, filterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
