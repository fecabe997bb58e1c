/*
 * Holds several unrelated actions chosen by index, and each action casts the stored target to the
 * type it needs. Index 0 hides a dialog by setting its flag to false. Index 2 forwards to a stored
 * function. Every other index, including 1, builds the nine option labels of a trip itinerary menu
 * from the fragment's string resources.
 */
package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpense;

import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

import kotlin.collections.ArraysKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.trips.TripItineraryFragment;

public final class ScheduleMenuAction implements Function0 {
    public final int index;
    public final Object target;

    public ScheduleMenuAction(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object objInvoke;
        switch (this.index) {
            // DeleteScheduleContent uses this case as the dismiss action of its delete dialog.
            case 0:
                MutableState showAlertDialog = (MutableState) this.target;
                showAlertDialog.setValue(Boolean.FALSE);
                objInvoke = Unit.INSTANCE;
                break;
            case 2:
                Function0 onClick = (Function0) this.target;
                onClick.invoke();
                objInvoke = Unit.INSTANCE;
                break;
            default:
                // The labels keep this array order in the returned list.
                String[] strArr = new String[9];
                // A target that is not a TripItineraryFragment throws ClassCastException here.
                Fragment fragment = (TripItineraryFragment) this.target;
                strArr[0] = fragment.getString(R.string.ze_select_option_label);
                strArr[1] = fragment.getString(R.string.ze_change_option_label);
                strArr[2] = fragment.getString(R.string.ze_view_flight_itinerary_label);
                strArr[3] = fragment.getString(R.string.ze_view_ticket_details_label);
                strArr[4] = fragment.getString(R.string.ze_view_booking_details_label);
                strArr[5] = fragment.getString(R.string.ze_download_booking_details_label);
                strArr[6] = fragment.getString(R.string.ze_download_ticket_label);
                strArr[7] = fragment.getString(R.string.ze_reschedule_cancel_label);
                strArr[8] = fragment.getString(R.string.ze_cancel_itinerary_label);
                objInvoke = ArraysKt.toList(strArr);
                break;
        }
        return objInvoke;
    }
}
