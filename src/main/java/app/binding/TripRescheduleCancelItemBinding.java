package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;

/**
 * One itinerary row of the travel option screen (layout trip_reschedule_cancel_item): its choice
 * box, its route, its dates (departure and arrival, or check-in and check-out) and its action; a row
 * chosen for rescheduling shows its fields: from and to (a hotel's city), the two dates, a hotel's
 * check-in and check-out times and the description.
 */
public final class TripRescheduleCancelItemBinding {
    public final LinearLayout root;
    public final LinearLayout optionLayout;
    public final CheckBox optionCheckBox;
    public final TextView detailsView;
    public final TextView checkInTimeView;
    public final TextView checkOutTimeView;
    public final TextView actionView;
    public final LinearLayout editLayout;
    public final TextView departureView;
    public final TextView arrivalView;
    public final TextView startDateView;
    public final TextView endDateView;
    public final EditText descriptionView;

    private TripRescheduleCancelItemBinding(LinearLayout root) {
        this.root = root;
        this.optionLayout = root.findViewById(R.id.reschedule_option_layout);
        this.optionCheckBox = root.findViewById(R.id.reschedule_option_check);
        this.detailsView = root.findViewById(R.id.reschedule_details);
        this.checkInTimeView = root.findViewById(R.id.reschedule_start_time);
        this.checkOutTimeView = root.findViewById(R.id.reschedule_end_time);
        this.actionView = root.findViewById(R.id.reschedule_action);
        this.editLayout = root.findViewById(R.id.reschedule_fields);
        this.departureView = root.findViewById(R.id.reschedule_from);
        this.arrivalView = root.findViewById(R.id.reschedule_to);
        this.startDateView = root.findViewById(R.id.reschedule_start_date);
        this.endDateView = root.findViewById(R.id.reschedule_end_date);
        this.descriptionView = root.findViewById(R.id.reschedule_description);
    }

    public static TripRescheduleCancelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.trip_reschedule_cancel_item, parent, attach);
        return new TripRescheduleCancelItemBinding((LinearLayout) (attach ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }
}
