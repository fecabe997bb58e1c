package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

/**
 * Binding of layout/attendees_selection_layout.xml, the attendee selection screen; the screen looks
 * its views up and hands them in.
 */
public final class AttendeesSelectionBinding {
    public final LinearLayout root;
    public final LinearLayout attendeeHolderItemView;
    public final LinearLayout attendeesBoxLayout;
    public final CardView attendeesLayoutCardView;
    public final AppCompatSpinner attendeesTypeSpinner;
    public final ToolbarBinding commonToolbar;
    public final ProgressLayoutBinding progressBar;
    public final LinearLayout selectAttendees;
    public final AutocompleteInputBinding zfAutocomplete;

    public AttendeesSelectionBinding(LinearLayout root, LinearLayout attendeeHolderItemView, LinearLayout attendeesBoxLayout,
                                     CardView attendeesLayoutCardView, AppCompatSpinner attendeesTypeSpinner,
                                     ToolbarBinding commonToolbar, ProgressLayoutBinding progressBar, LinearLayout selectAttendees,
                                     AutocompleteInputBinding zfAutocomplete) {
        this.root = root;
        this.attendeeHolderItemView = attendeeHolderItemView;
        this.attendeesBoxLayout = attendeesBoxLayout;
        this.attendeesLayoutCardView = attendeesLayoutCardView;
        this.attendeesTypeSpinner = attendeesTypeSpinner;
        this.commonToolbar = commonToolbar;
        this.progressBar = progressBar;
        this.selectAttendees = selectAttendees;
        this.zfAutocomplete = zfAutocomplete;
    }
}
