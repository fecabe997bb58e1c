package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;

/**
 * One itinerary row of the travel option screen (layout trip_reschedule_cancel_item): its choice
 * box, its route, its dates (departure and arrival, or check-in and check-out) and its action.
 */
public final class TripRescheduleCancelItemBinding {
    public final LinearLayout root;
    public final LinearLayout optionLayout;
    public final CheckBox optionCheckBox;
    public final TextView detailsView;
    public final TextView checkInTimeView;
    public final TextView checkOutTimeView;
    public final TextView actionView;

    private TripRescheduleCancelItemBinding(LinearLayout root) {
        this.root = root;
        this.optionLayout = root.findViewById(R.id.reschedule_option_layout);
        this.optionCheckBox = root.findViewById(R.id.reschedule_option_check);
        this.detailsView = root.findViewById(R.id.reschedule_details);
        this.checkInTimeView = root.findViewById(R.id.reschedule_start_date);
        this.checkOutTimeView = root.findViewById(R.id.reschedule_end_date);
        this.actionView = root.findViewById(R.id.reschedule_action);
    }

    public static TripRescheduleCancelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.trip_reschedule_cancel_item, parent, attach);
        return new TripRescheduleCancelItemBinding((LinearLayout) (attach ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }
}
