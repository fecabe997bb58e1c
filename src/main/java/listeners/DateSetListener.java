/*
 * Writes a date picked in a DatePickerDialog into trip itinerary models, passing the picker's
 * year, month and day to ExpenseUtil.formatDate twice, as yyyy-MM-dd and as dd MMM yyyy. Kind 1
 * sets the arrival date of a flight itinerary being created and shows it in the form's title
 * field. When the activity holds more than one flight itinerary, it also copies that date onto the
 * second one. Any other kind sets a bus itinerary's departure and arrival to the picked day and
 * re-binds the row through its activity.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.trip.create.TripCreateActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.ImageButton;

import app.binding.ContentFormBinding;
import app.binding.TripRescheduleCancelItemBinding;
import app.common.ExpenseUtil;
import app.ui3.AppUtils;

import java.util.ArrayList;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

import views.textViewUtils.RobotoRegularTextView;

/**
 * Routes one date-picker callback to one of two behaviours chosen by kind; the meaning of view,
 * owner and extra depends on kind, so each branch casts them to its own types.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 1 selects the flight branch; every other value selects the bus branch.
     */
    public final int kind;
    /**
     * Kind 1: the ItinerariesItem being edited, possibly null; otherwise a Ref.ObjectRef holding
     * the item.
     */
    public final Object view;
    /**
     * Kind 1: the form binding whose title shows the date; otherwise the
     * TravelOptionSummaryViewActivity.
     */
    public final Object owner;
    /**
     * Kind 1: the TripCreateActivity; otherwise the TripRescheduleCancelItemBinding.
     */
    public final Object extra;

    /**
     * kind comes last in the argument list; the three objects stay unchecked until onDateSet casts
     * them.
     */
    public DateSetListener(Object view, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * month is the picker's zero-based month. An object whose type does not match kind throws
     * ClassCastException at its cast.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 1: {

                ContentFormBinding contentFormBinding = (ContentFormBinding) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentFormBinding, "$mFlightItineraryBinding");
                TripCreateActivity tripCreateActivity = (TripCreateActivity) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");

                // A null item is allowed; every step on it is skipped, and the title then receives
                // null.
                ItinerariesItem itinerariesItem = (ItinerariesItem) view;
                if (itinerariesItem != null) {
                    Flight flight = itinerariesItem.getFlight();
                    if (flight != null) {
                        // The yyyy-MM-dd value is the one later copied as the second flight's
                        // plain dates.
                        flight.setArrivalDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
                    }
                }
                if (itinerariesItem != null) {
                    Flight flight = itinerariesItem.getFlight();
                    if (flight != null) {
                        flight.setArrivalDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
                    }
                }
                String arrivalFormat = null;
                if (itinerariesItem != null) {
                    Flight flight = itinerariesItem.getFlight();
                    if (flight != null) {
                        arrivalFormat = flight.getArrivalDateFormatted();
                    }
                }
                // The title shows the dd MMM yyyy value just stored, read back from the flight.
                contentFormBinding.titleE.setText(arrivalFormat);

                int size = 0;
                // A null list counts as size 0, so the copy below runs only for two or more flight
                // itineraries.
                ArrayList<ItinerariesItem> itinerariesList = tripCreateActivity.getItineraries("flight");
                if (itinerariesList != null) {
                    size = itinerariesList.size();
                }
                if (size > 1) {
                    ArrayList<ItinerariesItem> itinerariesList1 = tripCreateActivity.getItineraries("flight");
                    if (itinerariesList1 != null) {
                        // Index 1 is the second flight; both its departure and its arrival take
                        // the first item's new arrival date, in both formats.
                        ItinerariesItem itinerariesItem1 = itinerariesList1.get(1);
                        if (itinerariesItem1 != null) {
                            Flight flight = itinerariesItem1.getFlight();
                            if (flight != null) {
                                String arrivalDate = null;
                                if (itinerariesItem != null) {
                                    Flight flight2 = itinerariesItem.getFlight();
                                    if (flight2 != null) {
                                        arrivalDate = flight2.getArrivalDate();
                                    }
                                }
                                flight.setDepartureDate(arrivalDate);
                                String departureDateFormatted = null;
                                if (itinerariesItem != null) {
                                    Flight flight3 = itinerariesItem.getFlight();
                                    if (flight3 != null) {
                                        departureDateFormatted = flight3.getArrivalDateFormatted();
                                    }
                                }
                                flight.setDepartureDateFormatted(departureDateFormatted);
                                String newArrivalDate = null;
                                if (itinerariesItem != null) {
                                    Flight flight4 = itinerariesItem.getFlight();
                                    if (flight4 != null) {
                                        newArrivalDate = flight4.getArrivalDate();
                                    }
                                }
                                flight.setArrivalDate(newArrivalDate);
                                String newArrivalDateFormatted = null;
                                if (itinerariesItem != null) {
                                    Flight flight5 = itinerariesItem.getFlight();
                                    if (flight5 != null) {
                                        newArrivalDateFormatted = flight5.getArrivalDateFormatted();
                                    }
                                }
                                flight.setArrivalDateFormatted(newArrivalDateFormatted);
                            }
                        }
                    }
                    // After the copy, the first flight's arrival is set back to its own departure
                    // date and formatted departure date, while the title set above still shows the
                    // picked date.
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            Flight flight1 = itinerariesItem.getFlight();
                            flight.setArrivalDate(flight1 != null ? flight1.getDepartureDate() : null);
                        }
                    }
                    if (itinerariesItem != null) {
                        Flight flight = itinerariesItem.getFlight();
                        if (flight != null) {
                            Flight flight1 = itinerariesItem.getFlight();
                            flight.setArrivalDateFormatted(flight1 != null ? flight1.getDepartureDateFormatted() : null);
                        }
                    }
                }
                break;
            }
            // Any other kind: bus itinerary in the reschedule/cancel screen; view is a holder
            // (a Ref.ObjectRef) whose element holds the ItinerariesItem.
            default: {

                int defaultRow = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                // The holder, activity and binding are null-checked first; a null one throws with
                // its captured name.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.internal.Ref.ObjectRef) view, "$newItem");
                TravelOptionSummaryViewActivity travelOptionSummaryViewActivity = (TravelOptionSummaryViewActivity) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(travelOptionSummaryViewActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TripRescheduleCancelItemBinding) extra, "$tripRescheduleCancelItemHolderBinding");
                kotlin.jvm.internal.Ref.ObjectRef itineraryHolder = (kotlin.jvm.internal.Ref.ObjectRef) view;
                // The holder's element is re-read through getBus() before each step, and each step
                // is skipped when the bus is null.
                BusTrainFerry bus = ((ItinerariesItem) itineraryHolder.element).getBus();

                if (bus != null) {
                    bus.setDepartureDate(ExpenseUtil.formatDate(year, month, dayOfMonth, "yyyy-MM-dd"));
                }
                BusTrainFerry bus2 = ((ItinerariesItem) itineraryHolder.element).getBus();
                if (bus2 != null) {
                    bus2.setDepartureDateFormatted(ExpenseUtil.formatDate(year, month, dayOfMonth, "dd MMM yyyy"));
                }
                // Arrival is copied from the departure just set, so the bus departs and arrives on
                // the picked day in both formats.
                BusTrainFerry bus3 = ((ItinerariesItem) itineraryHolder.element).getBus();
                if (bus3 != null) {
                    BusTrainFerry bus4 = ((ItinerariesItem) itineraryHolder.element).getBus();
                    bus3.setArrivalDate(bus4 != null ? bus4.getDepartureDate() : null);
                }
                BusTrainFerry bus5 = ((ItinerariesItem) itineraryHolder.element).getBus();
                if (bus5 != null) {
                    BusTrainFerry bus6 = ((ItinerariesItem) itineraryHolder.element).getBus();
                    bus5.setArrivalDateFormatted(bus6 != null ? bus6.getDepartureDateFormatted() : null);
                }
                // The updated item is passed with the row binding to the activity's bindDateInfo.
                travelOptionSummaryViewActivity.bindDateInfo((TripRescheduleCancelItemBinding) extra, (ItinerariesItem) itineraryHolder.element);
                break;
            }
        }
    }
}
