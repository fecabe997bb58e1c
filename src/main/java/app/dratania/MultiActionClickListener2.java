/*
 * Handles a click in one of three picker flows, chosen by actionId, reading the three Object
 * fields as different types in each case. Case 0 is a departure date picker on the bulk DrataNia
 * record screen, case 1 a hotel check-out time picker during trip creation, and any other id a
 * ferry arrival city search on the travel option summary. Each case casts its fields to the types
 * it expects, so the constructor arguments must match the action id. The date and time pickers
 * start from the item's stored value when there is one and pass the picked value to a dedicated
 * listener.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import app.binding.ExpenseFormBinding2;
import app.binding.SummaryItemBinding;
import app.binding.TravelOptionSummaryBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.collections.EmptyLists;
import listeners.DialogMarkerHelper;
import app.trip.itinerary.FerryArrivalLocationListener;
import app.trip.listener.HotelCheckOutTimeListener;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;
import app.listeners.ViewTypefaceUtils;
import app.listeners.ListSublistHelper;
import kotlin.text.StringsKt;
import text.StringUtils2;

import com.zoho.expense.R;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the departure date picker, 1 the check-out time picker, and any other value the
     * ferry arrival search.
     */
    public final int actionId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Expected arguments: for 0, the activity, a LineItem and a SummaryItemBinding; for 1, an
     * ItinerariesItem, a TripCreateActivity and an ExpenseFormBinding2; otherwise a
     * TravelOptionSummaryViewActivity, an ItineraryHolder of an ItinerariesItem and a
     * TripRescheduleCancelItemBinding.
     */
    public MultiActionClickListener2(Object obj, Object obj2, Object obj3, int i) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void onClick(View view) {
        // Stays null unless case 1 parses a check-out time.
        String[] strArr = null;
        Object obj = this.third;
        switch (this.actionId) {
            case 0:
                RecordBulkDratania recordBulkDratania = (RecordBulkDratania) this.first;
                Intrinsics.checkNotNullParameter(recordBulkDratania, "this$0");
                SummaryItemBinding binding = (SummaryItemBinding) obj;
                Intrinsics.checkNotNullParameter(binding, "$itineraryViewBinding");
                // Each of the three presenter reads throws when the presenter is unset.
                DrataNiaPresenter drataNiaPresenter = recordBulkDratania.presenter;
                if (drataNiaPresenter != null) {
                    // The presenter's current year, month and day are the picker's starting values
                    // when the line item has no departure date.
                    Integer num = drataNiaPresenter.currentYear;
                    DrataNiaPresenter drataNiaPresenter2 = recordBulkDratania.presenter;
                    if (drataNiaPresenter2 != null) {
                        Integer num2 = drataNiaPresenter2.currentMonth;
                        DrataNiaPresenter drataNiaPresenter3 = recordBulkDratania.presenter;
                        if (drataNiaPresenter3 != null) {
                            Integer[] numArr = {num, num2, drataNiaPresenter3.currentDay};
                            // Unboxing requires all three presenter values to be non-null.
                            Integer num3 = numArr[0];
                            int intValue = num3.intValue();
                            Integer num4 = numArr[1];
                            int intValue2 = num4.intValue();
                            Integer num5 = numArr[2];
                            int intValue3 = num5.intValue();
                            LineItem lineItem = (LineItem) this.second;
                            // A stored departure date overrides the defaults; it is split on "-"
                            // into year, month and day parts.
                            if (!TextUtils.isEmpty(lineItem != null ? lineItem.getDepartureDate() : null)) {
                                String departureDate;
                                String[] dateParts;
                                if (lineItem != null && (departureDate = lineItem.getDepartureDate()) != null) {
                                    List parts = ViewTypefaceUtils.split(0, "-", departureDate);
                                    List nonEmptyParts;
                                    // Drop trailing empty parts of the split date
                                    trim:
                                    {
                                        // An empty split, or one whose parts are all empty, falls
                                        // back to EmptyLists.INSTANCE, leaving nothing for the
                                        // parse below to read.
                                        if (!parts.isEmpty()) {
                                            ListIterator iterator = parts.listIterator(parts.size());
                                            while (iterator.hasPrevious()) {
                                                if (((String) iterator.previous()).length() != 0) {
                                                    nonEmptyParts = ListSublistHelper.takeUpTo(iterator, 1, (Iterable) parts);
                                                    break trim;
                                                }
                                            }
                                        }
                                        nonEmptyParts = EmptyLists.INSTANCE;
                                    }
                                    dateParts = (String[]) ((Collection) nonEmptyParts).toArray(new String[0]);
                                } else {
                                    dateParts = null;
                                }
                                // Needs at least three numeric parts: a shorter array or
                                // non-numeric text throws from the index or from parseInt.
                                intValue = Integer.parseInt(dateParts != null ? dateParts[0] : null);
                                // DatePickerDialog counts months from zero, so a month part of 3
                                // becomes 2.
                                intValue2 = Integer.parseInt(dateParts != null ? dateParts[1] : null) - 1;
                                intValue3 = Integer.parseInt(dateParts != null ? dateParts[2] : null);
                            }
                            // DepartureDateValidatingSetListener is given the line item, the
                            // activity and the row binding for the picked date.
                            DatePickerDialog datePickerDialog = new DatePickerDialog(recordBulkDratania, new DepartureDateValidatingSetListener(lineItem, recordBulkDratania, binding), intValue, intValue2, intValue3);
                            // Slot -1 is the positive button, labelled OK with the dialog itself
                            // as its listener. The cancel label for the negative slot -2 is handed
                            // to DialogMarkerHelper.showButtonDialog.
                            datePickerDialog.setButton(-1, recordBulkDratania.getResources().getString(R.string.zohoinvoice_android_common_ok), datePickerDialog);
                            DialogMarkerHelper.showButtonDialog(recordBulkDratania.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 1:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) this.second;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) obj;
                // Start time is 00:00 when the hotel has no check-out time.
                String[] strArr2 = {"00", "00"};
                ItinerariesItem itinerariesItem = (ItinerariesItem) this.first;
                Hotel hotel = itinerariesItem != null ? itinerariesItem.getHotel() : null;
                if (!TextUtils.isEmpty(hotel != null ? hotel.getCheckOutTime() : null)) {
                    if (itinerariesItem != null) {
                        Hotel hotel2 = itinerariesItem.getHotel();
                        if (hotel2 != null) {
                            String checkOutTime = hotel2.getCheckOutTime();
                            if (checkOutTime != null) {
                                // The trimmed check-out time is split on ":" into hour and minute,
                                // e.g. "14:30" starts the picker at 14 and 30.
                                strArr = (String[]) ((Collection) StringUtils2.split(StringsKt.trim(checkOutTime).toString(), new String[]{":"})).toArray(new String[0]);
                            }
                        }
                    }
                    Intrinsics.checkNotNull(strArr);
                    strArr2 = strArr;
                }
                // Opens a 24-hour picker in the Holo light dialog theme. The two parts must be
                // numeric or parseInt throws, and there must be at least two of them.
                TimePickerDialog timePickerDialog = new TimePickerDialog(tripCreateActivity.requireContext(), android.R.style.Theme_Holo_Light_Dialog, new HotelCheckOutTimeListener(itinerariesItem, expenseFormBinding2), Integer.parseInt(strArr2[0]), Integer.parseInt(strArr2[1]), true);
                // Positive (-1) and negative (-2) slots get OK and cancel labels, each with the
                // dialog as its listener.
                timePickerDialog.setButton(-1, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_ok), timePickerDialog);
                timePickerDialog.setButton(-2, tripCreateActivity.getResources().getString(R.string.zohoinvoice_android_common_cancel), timePickerDialog);
                Window window = timePickerDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }
                timePickerDialog.show();
                return;
            default:
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) this.first;
                Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                ItineraryHolder itineraryHolder = (ItineraryHolder) this.second;
                Intrinsics.checkNotNullParameter(itineraryHolder, "$newItem");
                TripRescheduleCancelItemBinding tripRescheduleCancelItemBinding = (TripRescheduleCancelItemBinding) obj;
                Intrinsics.checkNotNullParameter(tripRescheduleCancelItemBinding, "$tripRescheduleCancelItemHolderBinding");
                // pickerType is set before the search dialog opens. The dialog is prefilled with
                // the ferry's current arrival city, or null when the item has no ferry.
                travelOptionSummaryViewActivity.pickerType = 1008;
                BusTrainFerry busTrainFerry = ((ItinerariesItem) itineraryHolder.value).getFerry();
                travelOptionSummaryViewActivity.showSearchDialog(busTrainFerry != null ? busTrainFerry.getArrivalCity() : null);
                TravelOptionSummaryBinding travelOptionSummaryBinding = travelOptionSummaryViewActivity.binding;
                if (travelOptionSummaryBinding != null) {
                    // Item clicks on the footer's divider view are routed to
                    // FerryArrivalLocationListener with the activity, row binding and item holder;
                    // a missing binding throws instead.
                    travelOptionSummaryBinding.sheetFooter.divider.setOnItemClickListener(new FerryArrivalLocationListener(travelOptionSummaryViewActivity, tripRescheduleCancelItemBinding, itineraryHolder));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
