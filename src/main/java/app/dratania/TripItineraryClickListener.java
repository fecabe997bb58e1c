/*
 * Routes a click by kind to one of three pickers on different screens. Kind 0 opens a date picker
 * for a line item's arrival date on the bulk record screen, starting on that date when set, else
 * on the presenter's current date, and with the departure date as its minimum. Kind 1 opens a
 * pick-up location search on the trip creation screen and rebinds the sheet's list and action
 * button. Other values open a date picker for a ferry's departure date on the travel option
 * summary; each picked value flows back through the listener created here.
 */
package app.dratania;

import app.kotlin.ItineraryHolder;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import app.binding.ExpenseFormBinding2;
import app.binding.SummaryItemBinding;
import app.binding.TripRescheduleCancelItemBinding;
import listeners.DialogMarkerHelper;
import app.expense.listeners.ExpenseActionClickListener;
import app.listeners.ListSublistHelper;
import app.listeners.ViewTypefaceUtils;
import app.trip.itinerary.FerryDateListener;
import app.trip.listener.LocationItemClickListener;

import com.zoho.expense.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

public final class TripItineraryClickListener implements View.OnClickListener {
    /**
     * Any value but 0 and 1 takes the default branch, and owner, data and extra must have the
     * types that branch casts to.
     */
    public final int kind;
    public final Object owner;
    public final Serializable data;
    public final Object extra;

    public TripItineraryClickListener(int i, Serializable serializable, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.data = serializable;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Serializable data = this.data;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                int requestCode = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) owner;
                SummaryItemBinding itineraryViewBinding = (SummaryItemBinding) extra;
                // The presenter's current date is the starting point when the line item has no
                // arrival date.
                Integer[] date = {dratania.presenter.currentYear, dratania.presenter.currentMonth, dratania.presenter.currentDay};
                int year = date[0].intValue();
                int month = date[1].intValue();
                int day = date[2].intValue();
                LineItem lineItem = (LineItem) data;
                // A null line item or an empty arrival date keeps that starting point; otherwise
                // the parsed arrival date replaces it.
                boolean empty = TextUtils.isEmpty(lineItem != null ? lineItem.getArrivalDate() : null);
                List emptyList = app.collections.EmptyLists.INSTANCE;
                if (!empty) {
                    String arrivalDate;
                    String[] parts;
                    if (lineItem != null && (arrivalDate = lineItem.getArrivalDate()) != null) {
                        // createList is given the separator "-" and the arrival date; the parts it
                        // returns are read below as year, month and day in that order.
                        List list = ViewTypefaceUtils.createList(0, "-", arrivalDate);
                        // Drop trailing empty parts
                        List trimmed = emptyList;
                        // The search walks back from the end to the last non-empty part; if the
                        // list is empty or every part is empty, trimmed stays the shared empty
                        // list.
                        if (!list.isEmpty()) {
                            ListIterator iterator = list.listIterator(list.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    trimmed = ListSublistHelper.takeUpTo(iterator, 1, (Iterable) list);
                                    break;
                                }
                            }
                        }
                        parts = (String[]) ((Collection) trimmed).toArray(new String[0]);
                    } else {
                        parts = null;
                    }
                    year = Integer.parseInt(parts != null ? parts[0] : null);
                    // DatePickerDialog months are zero-based, so the text month is reduced by one;
                    // a month part of "12" becomes 11, December in Calendar numbering.
                    month = Integer.parseInt(parts != null ? parts[1] : null) - 1;
                    day = Integer.parseInt(parts != null ? parts[2] : null);
                }
                // The picked date goes to ArrivalDateOnlySetListener together with the line item
                // and the row binding.
                DatePickerDialog dialog = new DatePickerDialog(dratania, new ArrivalDateOnlySetListener(lineItem, dratania, itineraryViewBinding), year, month, day);
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; passing the
                // dialog as their listener keeps DatePickerDialog's own handling, which reports
                // the date on the positive button.
                dialog.setButton(-1, dratania.getResources().getString(R.string.zohoinvoice_android_common_ok), dialog);
                dialog.setButton(-2, dratania.getResources().getString(R.string.zohoinvoice_android_common_cancel), dialog);
                // The arrival cannot be picked before the departure date
                if (!TextUtils.isEmpty(lineItem != null ? lineItem.getDepartureDate() : null)) {
                    // Calendar.getInstance starts at the current time and set changes only year,
                    // month and day, so the minimum keeps the current time of day.
                    Calendar instance = Calendar.getInstance();
                    String departureDate;
                    String[] parts;
                    if (lineItem != null && (departureDate = lineItem.getDepartureDate()) != null) {
                        List list = ViewTypefaceUtils.createList(0, "-", departureDate);
                        List trimmed = emptyList;
                        if (!list.isEmpty()) {
                            ListIterator iterator = list.listIterator(list.size());
                            while (iterator.hasPrevious()) {
                                if (((String) iterator.previous()).length() != 0) {
                                    trimmed = ListSublistHelper.takeUpTo(iterator, 1, (Iterable) list);
                                    break;
                                }
                            }
                        }
                        parts = (String[]) ((Collection) trimmed).toArray(new String[0]);
                    } else {
                        parts = null;
                    }
                    // Same zero-based month adjustment as for the arrival date before the
                    // departure becomes the picker's minimum.
                    instance.set(Integer.parseInt(parts != null ? parts[0] : null),
                            Integer.parseInt(parts != null ? parts[1] : null) - 1,
                            Integer.parseInt(parts != null ? parts[2] : null));
                    dialog.getDatePicker().setMinDate(instance.getTimeInMillis());
                }
                dialog.show();
                return;
            }
            case 1: {
                TripCreateActivity activity = (TripCreateActivity) owner;
                ExpenseFormBinding2 formBinding = (ExpenseFormBinding2) extra;
                activity.pickerType = 1008;
                ItinerariesItem itinerariesItem = (ItinerariesItem) data;
                Car car;
                String pickUpLocation;
                if (itinerariesItem != null && (car = itinerariesItem.getCar()) != null) {
                    pickUpLocation = car.getPickUpLocation();
                } else {
                    pickUpLocation = null;
                }
                // String.valueOf passes the text "null" to the search when the car or its pick-up
                // location is missing.
                TripCreateActivity.showSelectionSearch(activity, String.valueOf(pickUpLocation));
                // Both the location list listener and the footer action button are replaced on
                // each click, tying them to this itinerary item and form binding; the two
                // listeners receive 0 and 1 respectively.
                activity.mBinding.sheetFooter.locationList.setOnItemClickListener(new LocationItemClickListener(0, itinerariesItem, activity, formBinding));
                activity.mBinding.sheetFooter.actionButton.setOnClickListener(new ExpenseActionClickListener(itinerariesItem, activity, formBinding, 1));
                return;
            }
            default: {
                int row = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity activity = (TravelOptionSummaryViewActivity) owner;
                ItineraryHolder newItem = (ItineraryHolder) data;
                TripRescheduleCancelItemBinding rescheduleBinding = (TripRescheduleCancelItemBinding) extra;
                BusTrainFerry ferry = ((ItinerariesItem) newItem.value).getFerry();
                // Unlike kind 0, getDateParts returns the parts as day, month, year, and the month
                // is passed to the picker as returned, with no subtraction.
                Integer[] date = TravelOptionSummaryViewActivity.getDateParts(ferry != null ? ferry.getDepartureDate() : null);
                int day = date[0].intValue();
                int month = date[1].intValue();
                int year = date[2].intValue();
                // DatePickerDialog takes year, month, day, so the parts are reordered here; the
                // chosen date goes to FerryDateListener with the row binding and holder.
                DatePickerDialog dialog = new DatePickerDialog(activity, new FerryDateListener(activity, rescheduleBinding, newItem), year, month, day);
                dialog.setButton(-1, activity.getResources().getString(R.string.zohoinvoice_android_common_ok), dialog);
                // The negative button (-2) and its cancel text are set through
                // DialogMarkerHelper.showButtonDialog rather than setButton as in kind 0.
                DialogMarkerHelper.showButtonDialog(activity.getResources(), R.string.zohoinvoice_android_common_cancel, dialog, -2, dialog);
                return;
            }
        }
    }
}
