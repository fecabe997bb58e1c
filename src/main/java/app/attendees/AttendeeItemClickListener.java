/*
 * Reacts to a pick in the split-type list of the attendee split screen. It shows the picked
 * entry's value as the split type and switches the screen into or out of equal split. It then
 * locks or unlocks every amount input to match: the current user's input and each input in the
 * "user_autocomplete" and "customer_autocomplete" lists of the activity's shared input map. In
 * equal split each of these inputs is also filled with the per-attendee amount. Once all inputs
 * are updated, the activity recomputes its amount fields and then validates the amounts.
 */
package app.attendees;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import clientapi.expenses.KeyValuePair;

import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.binding.AttendeesSplitBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AttendeeItemClickListener implements AdapterView.OnItemClickListener {

	public final AttendeesSplit activity;
	public final AttendeesSplit.ListArrayAdapter adapterParent;

	public AttendeeItemClickListener(AttendeesSplit activity, AttendeesSplit.ListArrayAdapter adapterParent) {
		this.activity = activity;
		this.adapterParent = adapterParent;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		AttendeesSplit activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		AttendeesSplit.ListArrayAdapter adapterParent = this.adapterParent;
		Intrinsics.checkNotNullParameter(adapterParent, "this$1");
		// Clicks on a null or disabled row are ignored, so nothing changes and no validation runs.
		if (view != null && view.isEnabled()) {
			ArrayList<Object> arrayList = adapterParent.arrayListItems;
			if (arrayList == null) {
				Intrinsics.throwUninitializedPropertyAccessException("arrayListItems");
				throw null;
			}
			// The row position maps one to one onto the adapter's item list, and each entry must
			// be a KeyValuePair or the cast fails.
			Object obj = arrayList.get(position);
			Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
			KeyValuePair keyValuePair = (KeyValuePair) obj;
			AttendeesSplitBinding attendeesSplitBinding = activity.mBinding;
			if (attendeesSplitBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mBinding");
				throw null;
			}
			String str = keyValuePair.value;
			attendeesSplitBinding.splitType.setText(str);
			// Equal split is on only when the key is exactly "equal"; every other key turns it
			// off.
			activity.setEqualSplit(Intrinsics.areEqual(keyValuePair.key, "equal"));
			// An equal split fixes every amount, so the amount inputs are locked
			if (activity.isEqualSplit()) {
				View view2 = activity.getCurrentUserAmountInput();
				if (view2 != null) {
					view2.setEnabled(false);
				}
				View view3 = activity.getCurrentUserAmountInput();
				if (view3 != null) {
					view3.setAlpha(0.5f);
				}

				TextView textView = activity.getCurrentUserAmountInput();
				if (textView != null) {
					textView.setText(activity.getPerAttendeeAmount());
				}
			} else {
				View view4 = activity.getCurrentUserAmountInput();
				if (view4 != null) {
					view4.setEnabled(true);
				}
				View view5 = activity.getCurrentUserAmountInput();
				if (view5 != null) {
					view5.setAlpha(1.0f);
				}
			}

			HashMap<String, ArrayList<EditText>> hashMap = activity.getAutocompleteInputs();
			ArrayList<EditText> arrayList2 = hashMap.get("user_autocomplete");
			// A missing or empty list is skipped; otherwise the same lock-or-unlock rule used for
			// the current user's input is applied to each input in it.
			if ((arrayList2 != null ? arrayList2.size() : 0) > 0) {
				Object obj2 = hashMap.get("user_autocomplete");
				Intrinsics.checkNotNull(obj2);
				Iterator it = ((ArrayList) obj2).iterator();
				Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
				while (it.hasNext()) {
					Object next = it.next();
					Intrinsics.checkNotNullExpressionValue(next, "next(...)");
					EditText editText = (EditText) next;
					if (activity.isEqualSplit()) {
						editText.setEnabled(false);
						editText.setAlpha(0.5f);
						editText.setText(activity.getPerAttendeeAmount());
					} else {
						editText.setEnabled(true);
						editText.setAlpha(1.0f);
					}
				}
			}
			ArrayList<EditText> arrayList3 = hashMap.get("customer_autocomplete");

			if ((arrayList3 != null ? arrayList3.size() : 0) > 0) {
				Object obj3 = hashMap.get("customer_autocomplete");
				Intrinsics.checkNotNull(obj3);
				Iterator it2 = ((ArrayList) obj3).iterator();
				Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
				while (it2.hasNext()) {
					Object next2 = it2.next();
					Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
					EditText editText2 = (EditText) next2;
					if (activity.isEqualSplit()) {
						editText2.setEnabled(false);
						editText2.setAlpha(0.5f);
						editText2.setText(activity.getPerAttendeeAmount());
					} else {
						editText2.setEnabled(true);
						editText2.setAlpha(1.0f);
					}
				}
			}
			// Validation comes last so it sees every input's final enabled state and text.
			activity.updateAmountFields();
			activity.validateAmounts();
		}
	}
}
