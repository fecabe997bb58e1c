package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.zoho.expense.R;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binding of layout/attendee_count_row.xml, a section of the expense form.
 */
public final class AttendeeCountRowBinding {
    public final LinearLayout contentRoot;
    public final LinearLayout attendeeCountRow;
    public final RobotoRegularTextView attendeeCountText;
    public final LinearLayout attendeeEmptyRow;

    public AttendeeCountRowBinding(LinearLayout contentRoot, LinearLayout attendeeCountRow, RobotoRegularTextView attendeeCountText, LinearLayout attendeeEmptyRow) {
        this.contentRoot = contentRoot;
        this.attendeeCountRow = attendeeCountRow;
        this.attendeeCountText = attendeeCountText;
        this.attendeeEmptyRow = attendeeEmptyRow;
    }

    public static AttendeeCountRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.attendee_count_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttendeeCountRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.attendee_count_row;
            LinearLayout attendeeCountRow = ViewBindings.findChildViewById(rootView, id);
            if (attendeeCountRow == null) {
                break missingId;
            }

            id = R.id.attendee_count_text;
            RobotoRegularTextView attendeeCountText = ViewBindings.findChildViewById(rootView, id);
            if (attendeeCountText == null) {
                break missingId;
            }

            id = R.id.attendee_empty_row;
            LinearLayout attendeeEmptyRow = ViewBindings.findChildViewById(rootView, id);
            if (attendeeEmptyRow == null) {
                break missingId;
            }

            return new AttendeeCountRowBinding((LinearLayout) rootView, attendeeCountRow, attendeeCountText, attendeeEmptyRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
