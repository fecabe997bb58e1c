package app.attendees;

import android.view.View;

import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recalculates split amounts when an attendee field loses focus.
 */
public final class FocusCollapseListener implements View.OnFocusChangeListener {
    public final AttendeesSplit $activity;

    public FocusCollapseListener(AttendeesSplit attendeesSplit) {
        this.$activity = attendeesSplit;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = AttendeesSplit.DEFAULT_INDEX;
        AttendeesSplit activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Gaining focus does nothing; the amounts are checked against the total only on leaving a
        // field.
        if (hasFocus) {
            return;
        }
        activity.validateAmounts();
    }
}
