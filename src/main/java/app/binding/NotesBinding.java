/*
 * Wraps a notes section whose root is a LinearLayout. bind requires the notes input and its label
 * and throws a NullPointerException naming the first missing id. It stores the root twice, as
 * rootView and as notesContainer.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularEditText;
import views.textViewUtils.RobotoRegularTextView;

public final class NotesBinding {
   public final LinearLayout rootView;

   public final RobotoRegularEditText notesInput;

   public final RobotoRegularTextView notesLabel;

   public final LinearLayout notesContainer;

   public NotesBinding(LinearLayout rootView, RobotoRegularEditText notesInput,
       RobotoRegularTextView notesLabel, LinearLayout notesContainer) {
     this.rootView = rootView;
     this.notesInput = notesInput;
     this.notesLabel = notesLabel;
     this.notesContainer = notesContainer;
   }

   public static NotesBinding bind(View rootView) {
      int id;
      // Failed checks break out of the block with id holding the id just tried, which the message
      // after the block names.
      missingId: {
        id = R.id.notes;
        RobotoRegularEditText notesInput = (RobotoRegularEditText) a8.a_2.b(rootView, id);
        if (notesInput == null) {
          break missingId;
        }

        id = R.id.notes_label;
        RobotoRegularTextView notesLabel = (RobotoRegularTextView) a8.a_2.b(rootView, id);
        if (notesLabel == null) {
          break missingId;
        }

        // The same object as rootView, not a child lookup, so it can never be missing. A root that
        // is not a LinearLayout throws ClassCastException here.
        LinearLayout notesContainer = (LinearLayout) rootView;

        return new NotesBinding((LinearLayout) rootView, notesInput, notesLabel,
            notesContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
