/*
 * Inflates the split line item layout and wraps its five child views and root in a typed holder.
 * inflate checks the children one at a time in nested ifs and throws a NullPointerException naming
 * the first id whose lookup yields null. The constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class AttendeesSplitLineItemBinding {
   public final LinearLayout rootView;

   public final RobotoRegularEditText amountInput;

   public final ImageView removeUserButton;

   public final RobotoLightTextView splitCurrencyCode;

   public final RobotoRegularTextView textLabel;

   public final RobotoLightTextView textIdLabel;

   public AttendeesSplitLineItemBinding(LinearLayout rootView,
       RobotoRegularEditText amountInput, ImageView removeUserButton,
       RobotoLightTextView splitCurrencyCode, RobotoRegularTextView textLabel,
       RobotoLightTextView textIdLabel) {
     this.rootView = rootView;
     this.amountInput = amountInput;
     this.removeUserButton = removeUserButton;
     this.splitCurrencyCode = splitCurrencyCode;
     this.textLabel = textLabel;
     this.textIdLabel = textIdLabel;
   }

   public static AttendeesSplitLineItemBinding inflate(LayoutInflater inflater) {
       // Inflated with no parent and attachToRoot false, so the row comes back unattached and the
       // caller must add rootView to a container itself.
       View root = inflater.inflate(R.layout.attendees_split_line_item, null, false);
      // i is reassigned before each lookup, so a failed check leaves it holding the failing id.
      // For example, a layout without R.id.text leaves i = R.id.text, and the message names that
      // id.
      int i = R.id.amount;
      RobotoRegularEditText amountInput = (RobotoRegularEditText) a8.a_2.b(root, i);
      if (amountInput != null) {
         i = R.id.remove_user;
         ImageView removeUserButton = (ImageView) a8.a_2.b(root, i);
         if (removeUserButton != null) {
            i = R.id.split_currency_code;
            RobotoLightTextView splitCurrencyCode = (RobotoLightTextView) a8.a_2.b(root, i);
            if (splitCurrencyCode != null) {
               i = R.id.text;
               RobotoRegularTextView textLabel = (RobotoRegularTextView) a8.a_2.b(root, i);
               if (textLabel != null) {
                  i = R.id.text_id;
                  RobotoLightTextView textIdLabel = (RobotoLightTextView) a8.a_2.b(root, i);
                  if (textIdLabel != null) {
                    // The root is cast to LinearLayout; a different root type throws
                    // ClassCastException here rather than the missing-view exception.
                    return new AttendeesSplitLineItemBinding((LinearLayout) root, amountInput,
                        removeUserButton, splitCurrencyCode, textLabel, textIdLabel);
                   }
                }
             }
          }
       }
      String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(i));
      throw new NullPointerException(msg);
    }

}
