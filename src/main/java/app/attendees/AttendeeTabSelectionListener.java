/*
 * Maps attendee tab picks to an autocomplete type on the activity: the first tab selects "user"
 * and the second selects "contact_persons".
 */
package app.attendees;

import com.google.android.material.tabs.TabLayout;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;

import kotlin.jvm.internal.Intrinsics;

public final class AttendeeTabSelectionListener implements TabLayout.OnTabSelectedListener {

	public final AttendeesSplit activity;

	public AttendeeTabSelectionListener(AttendeesSplit activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		Intrinsics.checkNotNullParameter(tab, "tab");
		int position = tab.getPosition();
		AttendeesSplit activity = this.activity;
		// Positions past 1 return without changing the type.
		if (position != 0) {
			if (position != 1) {
				return;
			}
			int ignored = AttendeesSplit.DEFAULT_INDEX;
			activity.selectAutocompleteType("contact_persons");
		} else {
			int ignored2 = AttendeesSplit.DEFAULT_INDEX;
			activity.selectAutocompleteType("user");
		}
	}

	/**
	 * Unselecting or reselecting a tab only checks the tab for null and leaves the selected type
	 * as it is.
	 */
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		Intrinsics.checkNotNullParameter(tab, "tab");
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		Intrinsics.checkNotNullParameter(tab, "tab");
	}
}
