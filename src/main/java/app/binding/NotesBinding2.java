/*
 * Binds a RelativeLayout root with a description text and an icon, keeping the root and the text
 * as untyped Object fields. bind checks the description first and then the icon, and throws naming
 * whichever was missing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zoho.expense.R;

import androidx.viewbinding.ViewBindings;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Binds the notes card: request holds its root, pendingIntent its description view.
 */
public final class NotesBinding2 {

    public final Object request;
    public final Object pendingIntent;

    /**
     * Takes any Object, so nothing checks the types at construction; a reader's cast is what fails
     * if a wrong value was passed.
     */
    public NotesBinding2(
            Object request,
            Object pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @NonNull
    public static NotesBinding2 bind(@NonNull View view) {
        int id = R.id.notes_desc;
        RobotoRegularTextView notesDesc = (RobotoRegularTextView) ViewBindings.findChildViewById(view, R.id.notes_desc);
        if (notesDesc != null) {
            id = R.id.notes_icon;
            // The icon must be present for bind to succeed but is not stored.
            ImageView notesIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.notes_icon);
            if (notesIcon != null) {
                return new NotesBinding2((RelativeLayout) view, notesDesc);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
