/*
 * Holds the two text views of an attendee-count row, taken from a root that is already inflated.
 * bind passes each required ID in turn with rootView to a8.a_2.b and stops at the first null
 * result. It then throws a NullPointerException whose message carries that ID's resource name. The
 * binding is built only when all three IDs give a non-null result.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class AttendeesCountBinding {
    public final RobotoRegularTextView attendeesCount;

    public final RobotoRegularTextView attendeesCountLabel;

    public final LinearLayout root;

    public AttendeesCountBinding(LinearLayout root, RobotoRegularTextView attendeesCount,
            RobotoRegularTextView attendeesCountLabel) {
        this.root = root;
        this.attendeesCount = attendeesCount;
        this.attendeesCountLabel = attendeesCountLabel;
    }

    public static AttendeesCountBinding bind(View rootView) {
        int id;
        // id is set before each check, so after a break it holds the ID whose view was not found.
        missingId: {
            id = R.id.attendees_count;
            RobotoRegularTextView attendeesCount = a8.a_2.b(rootView, R.id.attendees_count);
            if (attendeesCount == null) {
                break missingId;
            }

            id = R.id.attendees_count_label;
            RobotoRegularTextView attendeesCountLabel = a8.a_2.b(rootView, R.id.attendees_count_label);
            if (attendeesCountLabel == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            id = R.id.attendees_view;
            // attendees_view must be present but is not stored in the binding.
            LinearLayout attendeesView = a8.a_2.b(rootView, R.id.attendees_view);
            if (attendeesView == null) {
                break missingId;
            }

            return new AttendeesCountBinding(root, attendeesCount, attendeesCountLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
