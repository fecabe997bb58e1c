package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;

/**
 * The trip details screen's layout: the trip's summary lines, the itinerary menu (its add button
 * and the reschedule history), the approval-flow and comments panels, the transactions page and
 * the action buttons.
 */
public final class TripDetailsBinding {
    private final LinearLayout rootView;
    public final TextView tripName;
    public final TextView tripNumber;
    public final TextView tripStatus;
    public final TextView tripDates;
    public final TextView tripDestination;
    public final TextView tripPurpose;
    public final MenuLayout menuLayout;
    public final Panel summaryLayout;
    public final Panel itemLayout;
    public final FrameLayout transactionsContainer;
    public final Button primaryAction;
    public final Button moreOptions;

    /** The itinerary menu: its add button and the rescheduled itineraries' history. */
    public static final class MenuLayout {
        public final LinearLayout root;
        public final Button addTripButton;
        public final LinearLayout historyItemsLayout;

        MenuLayout(LinearLayout root) {
            this.root = root;
            this.addTripButton = root.findViewById(R.id.add_trip_button);
            this.historyItemsLayout = root.findViewById(R.id.history_items_layout);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    /** A panel shown over the details (the approval flow, the comments). */
    public static final class Panel {
        public final FrameLayout root;

        Panel(FrameLayout root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    private TripDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tripName = rootView.findViewById(R.id.trip_name);
        this.tripNumber = rootView.findViewById(R.id.trip_number);
        this.tripStatus = rootView.findViewById(R.id.trip_status);
        this.tripDates = rootView.findViewById(R.id.trip_dates);
        this.tripDestination = rootView.findViewById(R.id.trip_destination);
        this.tripPurpose = rootView.findViewById(R.id.trip_purpose);
        this.menuLayout = new MenuLayout((LinearLayout) rootView.findViewById(R.id.menu_layout));
        this.summaryLayout = new Panel((FrameLayout) rootView.findViewById(R.id.summary_layout));
        this.itemLayout = new Panel((FrameLayout) rootView.findViewById(R.id.item_layout));
        this.transactionsContainer = rootView.findViewById(R.id.trip_transactions_container);
        this.primaryAction = rootView.findViewById(R.id.trip_primary_action);
        this.moreOptions = rootView.findViewById(R.id.trip_more_options);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static TripDetailsBinding inflate(LayoutInflater inflater) {
        return new TripDetailsBinding((LinearLayout) inflater.inflate(R.layout.trip_details, null, false));
    }
}
