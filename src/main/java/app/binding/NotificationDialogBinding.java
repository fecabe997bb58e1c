/*
 * Wraps a dialog layout's root and its two text buttons. bind requires four children in order (the
 * title, both buttons and the icon) and throws a NullPointerException naming the first id whose
 * lookup yields null. The returned holder keeps only the two buttons and the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class NotificationDialogBinding {
   public final LinearLayout rootView;

   public final RobotoRegularTextView dismissButton;

   public final RobotoRegularTextView enableButton;

   public NotificationDialogBinding(LinearLayout rootView,
       RobotoRegularTextView dismissButton, RobotoRegularTextView enableButton) {
     this.rootView = rootView;
     this.dismissButton = dismissButton;
     this.enableButton = enableButton;
   }

   public static NotificationDialogBinding bind(View rootView) {
      int id;
      missingId: {
        // alertTitle and notification_icon count as required, so bind fails without them even
        // though neither reaches the constructor.
        id = R.id.alertTitle;
        RobotoRegularTextView alertTitle = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (alertTitle == null) {
          break missingId;
        }

        id = R.id.dismiss_button;
        RobotoRegularTextView dismissButton = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (dismissButton == null) {
          break missingId;
        }

        id = R.id.enable_button;
        RobotoRegularTextView enableButton = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (enableButton == null) {
          break missingId;
        }

        id = R.id.notification_icon;
        ImageView notificationIcon = (ImageView) a8.a_2.b(rootView, id);
        if (notificationIcon == null) {
          break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException before the
        // holder is built.
        return new NotificationDialogBinding((LinearLayout) rootView, dismissButton,
            enableButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
