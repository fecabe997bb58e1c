/*
 * Click handlers for four screens, chosen by lambdaId. They clear a lookup custom field on an
 * expense form, open a 24-hour time picker for a hotel itinerary's check-in time, start the
 * departure-city search for a ferry itinerary, and report changed items for an expense from the
 * expense list adapter. The three captured objects are cast differently in each branch, so the
 * caller must pass them in the order that branch expects. For the hotel branch, first is the
 * itinerary item, second the trip screen and third the form binding.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import autocomplete.ExpenseListAdapter;

import app.trip.listener.HotelCheckInTimeListener;
import app.trip.listener.ItineraryItemSelectionListener;

import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import app.binding.CustomFieldsBinding;
import app.binding.ExpenseFormBinding2;
import app.binding.TextViewItemBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.binding.TravelOptionSummaryBinding;

import java.util.ArrayList;
import java.util.Collection;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import kotlin.text.StringsKt;
import text.StringUtils2;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public TimePickerClickListener(Object first, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless the hotel branch finds a check-in time to split.
        String[] timeParts = null;
        switch (this.lambdaId) {
            case 0:
                CustomFieldsBinding customFieldsBinding = (CustomFieldsBinding) this.first;
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) this.second;
                CustomField customField = (CustomField) this.third;
                int defaultCode = BaseRecordExpense.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(customFieldsBinding, "$customFieldLayoutBinding");
                Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                Intrinsics.checkNotNullParameter(customField, "$custom");
                // The old value and placeholder are passed to updateDependentFields before the
                // value is blanked, so dependent fields see what is being cleared.
                TextViewItemBinding textViewItemBinding = customFieldsBinding.lookupCustomField;
                textViewItemBinding.titleView.setText("");
                baseRecordExpense.updateDependentFields(customField.getValue(), customField.getPlaceholder());
                customField.setValue("");
                customField.setValue_formatted("");
                // 8 is View.GONE, which hides the icon once the field is empty.
                textViewItemBinding.iconView.setVisibility(8);
                return;
            case 1:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.second;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) this.third;
                // These defaults give 00:00 when the item, its hotel or its check-in time is
                // missing or empty.
                String[] timeValues = {"00", "00"};
                ItinerariesItem itinerariesItem = (ItinerariesItem) this.first;
                Hotel hotel;
                String checkInTime = (itinerariesItem != null && (hotel = itinerariesItem.getHotel()) != null) ? hotel.getCheckInTime() : null;
                if (!TextUtils.isEmpty(checkInTime)) {
                    if (itinerariesItem != null) {
                        Hotel hotel2 = itinerariesItem.getHotel();
                        if (hotel2 != null) {
                            String checkInTime2 = hotel2.getCheckInTime();
                            if (checkInTime2 != null) {
                                // The trimmed time is split on ":". Parts 0 and 1 are parsed below
                                // as hour and minute, so the stored time needs at least two
                                // numeric parts; for example, "09:30" opens the picker at 9:30.
                                timeParts = (String[]) ((Collection) StringUtils2.split(StringsKt.trim(checkInTime2).toString(), new String[]{":"})).toArray(new String[0]);
                            }
                        }
                    }
                    // A non-empty time means the item and hotel exist, so timeParts has been set
                    // by now; checkNotNull guards that assumption.
                    Intrinsics.checkNotNull(timeParts);
                    timeValues = timeParts;
                }
                // The final true gives a 24-hour picker. The chosen time goes to
                // HotelCheckInTimeListener along with the item and the form binding.
                TimePickerDialog timePickerDialog = new TimePickerDialog(tripCreateActivity.requireActivity(), android.R.style.Theme_Holo_Light_Dialog, new HotelCheckInTimeListener(itinerariesItem, expenseFormBinding2), Integer.parseInt(timeValues[0]), Integer.parseInt(timeValues[1]), true);
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Passing the
                // dialog as their listener relabels the buttons with app strings while keeping the
                // dialog's own handling.
                timePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), timePickerDialog);
                timePickerDialog.setButton(-2, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog);
                Window window = timePickerDialog.getWindow();
                if (window != null) {
                    // Replaces the window background with a transparent one before the dialog is
                    // shown.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                timePickerDialog.show();
                return;
            case 2:
                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) this.first;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) this.second;
                Intrinsics.checkNotNullParameter(itineraryHolder, "$newItem");
                TripRescheduleCancelItemBinding travelOptionBinding = (TripRescheduleCancelItemBinding) this.third;
                Intrinsics.checkNotNullParameter(travelOptionBinding, "$tripRescheduleCancelItemHolderBinding");
                // Uses the same pickerType value, 1008, as the train handler in
                // ActionClickListener. This branch differs in reading the ferry and in attaching
                // ItineraryItemSelectionListener.
                travelOptionSummaryViewActivity.pickerType = 1008;
                BusTrainFerry ferry = ((ItinerariesItem) itineraryHolder.value).getFerry();
                travelOptionSummaryViewActivity.showSearchDialog(ferry != null ? ferry.getDepartureCity() : null);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.binding;
                // A null binding throws the uninitialized-property exception for mBinding, and the
                // throw null is never reached.
                if (travelOptionSummaryBinding != null) {
                    travelOptionSummaryBinding.dropdown.dropdownList.setOnItemClickListener(new ItineraryItemSelectionListener(1, itineraryHolder, travelOptionSummaryViewActivity, travelOptionBinding));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            default:
                // Reached for every lambdaId outside 0 to 2. Here first is the adapter, third the
                // expense and second the list of changed items.
                ExpenseListAdapter expenseListAdapter = (ExpenseListAdapter) this.first;
                Intrinsics.checkNotNullParameter(expenseListAdapter, "this$0");
                ExpenseRecord expenseRecord = (ExpenseRecord) this.third;
                Intrinsics.checkNotNullParameter(expenseRecord, "$expense");
                String expenseId = expenseRecord.expenseId;
                // The adapter's listener receives the expense id together with the list from
                // second, cast to ArrayList.
                expenseListAdapter.listener.onItemsChanged(expenseId, (ArrayList) this.second);
                return;
        }
    }
}
