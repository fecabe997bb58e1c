/*
 * Removes one contact-person attendee row when clicked. The row's index is taken from the captured
 * contact person list first. The row view is then taken out of the contact person container, and
 * the entry at that same index is dropped from both the "customer_autocomplete" attendee list and
 * the matching input list in the activity's shared maps, so the two lists stay aligned. Finally
 * the activity redraws its attendee views, and the contact person section is hidden once its
 * attendee list is empty.
 */
package app.attendees;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.autocomplete.model.CustomerAutoCompleteObj;

import java.util.ArrayList;

import app.binding.AttendeesSplitBinding;
import app.binding.AttendeesSplitLineItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPersonRemoveListener implements View.OnClickListener {
    /**
     * Searched for $user to find the row's index, which is then applied to the activity's lists,
     * so all three lists must share the same order.
     */
    public final ArrayList $contactPerson;
    public final AttendeesSplitLineItemBinding $linearLayout;
    public final CustomerAutoCompleteObj $user;
    public final AttendeesSplit $activity;

    public ContactPersonRemoveListener(ArrayList arrayList, CustomerAutoCompleteObj customerAutoCompleteObj, AttendeesSplit attendeesSplit, AttendeesSplitLineItemBinding attendeesSplitLineItemBinding) {
        this.$contactPerson = arrayList;
        this.$user = customerAutoCompleteObj;
        this.$activity = attendeesSplit;
        this.$linearLayout = attendeesSplitLineItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = AttendeesSplit.DEFAULT_INDEX;
        ArrayList contactPerson = this.$contactPerson;
        Intrinsics.checkNotNullParameter(contactPerson, "$contactPerson");
        CustomerAutoCompleteObj user = this.$user;
        Intrinsics.checkNotNullParameter(user, "$user");
        AttendeesSplit activity = this.$activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AttendeesSplitLineItemBinding linearLayout = this.$linearLayout;
        Intrinsics.checkNotNullParameter(linearLayout, "$linearLayout");
        // indexOf compares with equals and returns the first match; the index is taken before any
        // list is changed.
        int index = contactPerson.indexOf(user);
        LinearLayout root = linearLayout.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AttendeesSplitBinding attendeesSplitBinding = activity.mBinding;
        if (attendeesSplitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        attendeesSplitBinding.contactPersonRootview.removeView(root);
        ArrayList<Object> arrayList = activity.getAttendeesMap().get("customer_autocomplete");

        if (arrayList != null) {
            arrayList.remove(index);
        }
        ArrayList<EditText> arrayList2 = activity.getAutocompleteInputs().get("customer_autocomplete");

        if (arrayList2 != null) {
            EditText autocompleteText = arrayList2.remove(index);
        }
        activity.refreshAttendeeViews(false);
        ArrayList<Object> arrayList3 = activity.getAttendeesMap().get("customer_autocomplete");
        if (arrayList3 != null) {
            // Only an existing list that is now empty hides the section; a missing list leaves it
            // shown. 8 is View.GONE, so the section also stops taking up space.
            if (arrayList3.size() == 0) {
                AttendeesSplitBinding attendeesSplitBinding2 = activity.mBinding;
                if (attendeesSplitBinding2 != null) {
                    attendeesSplitBinding2.contactPersonView.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
    }
}
