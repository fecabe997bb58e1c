package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

/**
 * The approver's notes row of the details screens (layout approver_notes). Written from its callers.
 */
public final class ApproverNotesBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RobotoRegularTextView notesText;

    public ApproverNotesBinding(@NonNull LinearLayout root, @NonNull RobotoRegularTextView notesText) {
        this.root = root;
        this.notesText = notesText;
    }

    /** The note row's text under the name the report details use (its ad hoc approver's note). */
    @NonNull
    public RobotoRegularTextView getAdhocNoteText() {
        return notesText;
    }

    @NonNull
    public static ApproverNotesBinding bind(@NonNull View view) {
        RobotoRegularTextView notesText = ViewBindings.findChildViewById(view, R.id.notes_text);
        if (notesText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.notes_text));
        }
        return new ApproverNotesBinding((LinearLayout) view, notesText);
    }
}
