/*
 * Plain view binding for a customer row. bind finds the customer text, label, remove icon, nested
 * text item and value layout under a LinearLayout root and returns them in one holder. If any of
 * them is not found, it throws with the resource name of the first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class CustomerItemBinding {
  public final LinearLayout rootView;

  public final RobotoRegularTextView customerText;

  public final RobotoRegularTextView customerLabel;

  public final LinearLayout customerContainer;

  public final ImageView removeIcon;

  public final TextViewItemBinding textBinding;

  public final LinearLayout valueLayout;

  public CustomerItemBinding(LinearLayout rootView,
      RobotoRegularTextView customerText, RobotoRegularTextView customerLabel,
      LinearLayout customerContainer, ImageView removeIcon,
      TextViewItemBinding textBinding, LinearLayout valueLayout) {
    this.rootView = rootView;
    this.customerText = customerText;
    this.customerLabel = customerLabel;
    this.customerContainer = customerContainer;
    this.removeIcon = removeIcon;
    this.textBinding = textBinding;
    this.valueLayout = valueLayout;
  }

  public static CustomerItemBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out of this block with id
    // naming the missing view; only a complete set of views reaches the return.
    missingId: {
      id = R.id.customer;
      RobotoRegularTextView customerText = (RobotoRegularTextView) a8.a_2.b(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.customer_label;
      RobotoRegularTextView customerLabel = (RobotoRegularTextView) a8.a_2.b(rootView, id);
      if (customerLabel == null) {
        break missingId;
      }

      // This is the root itself, not a child, so rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout customerContainer = (LinearLayout) rootView;

      id = R.id.customer_remove_iv;
      ImageView removeIcon = (ImageView) a8.a_2.b(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.customer_textview;
      View textBinding = a8.a_2.b(rootView, id);
      if (textBinding == null) {
        break missingId;
      }
      // The found view is bound again as a nested TextViewItemBinding, and that binding is what
      // gets stored.
      TextViewItemBinding textBinding_binding = TextViewItemBinding.bind(textBinding);

      id = R.id.customer_value;
      LinearLayout valueLayout = (LinearLayout) a8.a_2.b(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      return new CustomerItemBinding((LinearLayout) rootView, customerText, customerLabel, customerContainer, removeIcon, textBinding_binding, valueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing customer_value gives the fixed message followed by its full
    // package:id/customer_value resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
