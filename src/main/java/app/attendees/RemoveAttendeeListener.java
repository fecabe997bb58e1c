/*
 * Click handler chosen by a numeric id; id 0 removes one user attendee row from the attendee split
 * screen. For that id it looks the user up in the activity's "user_autocomplete" attendee list,
 * takes the row view out of the users container, and drops the attendee entry at the found index
 * together with the input one position earlier in the matching input list. It then redraws the
 * attendee views and hides the users section once one entry or fewer is left. The owner, data and
 * extra values are untyped and cast according to the id.
 */
package app.attendees;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import model.trips.tripDetails.ItinerariesItem;

import app.binding.AttendeesSplitBinding;
import app.binding.AttendeesSplitLineItemBinding;

import app.trips.TripItineraryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAttendeeListener implements View.OnClickListener {
    public final Serializable $data;
    public final int $classId;
    public final Object $extra;
    public final Object $owner;

    /**
     * For id 0, data must be a UserAutoCompleteObj, owner the AttendeesSplit and extra the row's
     * AttendeesSplitLineItemBinding, or the casts in onClick fail.
     */
    public RemoveAttendeeListener(int classId, Serializable data, Object owner, Object extra) {
        this.$classId = classId;
        this.$owner = owner;
        this.$data = data;
        this.$extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Serializable data = this.$data;
        Object owner = this.$owner;
        Object extra = this.$extra;
        // 0 removes a user attendee row; any other id opens the itinerary options
        switch (this.$classId) {
            // Only id 0 has a case; any other id leaves the switch and the click does nothing.
            case 0:
                int i = AttendeesSplit.DEFAULT_INDEX;
                AttendeesSplit activity = (AttendeesSplit) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                UserAutoCompleteObj user = (UserAutoCompleteObj) data;
                Intrinsics.checkNotNullParameter(user, "$user");
                AttendeesSplitLineItemBinding linearLayout = (AttendeesSplitLineItemBinding) extra;
                Intrinsics.checkNotNullParameter(linearLayout, "$linearLayout");
                ArrayList<Object> arrayList = activity.getAttendeesMap().get("user_autocomplete");
                // Without a "user_autocomplete" list nothing is removed, not even the row view.
                if (arrayList != null) {
                    int index = arrayList.indexOf(user);
                    LinearLayout root = linearLayout.rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    AttendeesSplitBinding attendeesSplitBinding = activity.mBinding;
                    if (attendeesSplitBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    attendeesSplitBinding.usersRootview.removeView(root);
                    ArrayList<Object> arrayList2 = activity.getAttendeesMap().get("user_autocomplete");

                    if (arrayList2 != null) {
                        arrayList2.remove(index);
                    }
                    ArrayList<EditText> arrayList3 = activity.getAutocompleteInputs().get("user_autocomplete");

                    if (arrayList3 != null) {
                        // The input list is offset by one from the attendee list: the attendee at
                        // index 3 has its input removed at index 2.
                        EditText autocompleteText = arrayList3.remove(index - 1);
                    }
                    activity.refreshAttendeeViews(false);
                    ArrayList<Object> arrayList4 = activity.getAttendeesMap().get("user_autocomplete");
                    // Two or more remaining entries keep the section shown; with one or none, 8
                    // (View.GONE) hides it.
                    if ((arrayList4 != null ? arrayList4.size() : 0) > 1) {
                        return;
                    }
                    AttendeesSplitBinding attendeesSplitBinding2 = activity.mBinding;
                    if (attendeesSplitBinding2 != null) {
                        attendeesSplitBinding2.usersView.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
		}
    }
}
