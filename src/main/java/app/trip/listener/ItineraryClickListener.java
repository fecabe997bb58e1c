package app.trip.listener;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;
import app.ui3.CustomFieldViewBuilder;

/**
 * Click listener shared by two screens.
 *
 * <ul>
 *   <li>Action {@code 0}: takes the text of the location sheet as the bus departure city,
 *       shows it on the itinerary card and closes the sheet. {@code item} is the
 *       {@link ItinerariesItem}, {@code owner} the {@link TripCreateActivity} and
 *       {@code binding} the {@link ExpenseFormBinding2} of the card.</li>
 *   <li>Any other action: forwards the click to {@link CustomFieldViewBuilder}.
 *       {@code item} is the builder, {@code owner} the {@link TextView} and
 *       {@code binding} the {@link ImageButton}.</li>
 * </ul>
 */
public final class ItineraryClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the itinerary-card path, any other value the
     * custom-field path. The other three fields change meaning with it.
     */
    public final int action;
    public final Object item;
    public final Object owner;
    public final Object binding;

    public ItineraryClickListener(Object item, Object owner, Object binding, int action) {
        this.action = action;
        this.item = item;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The casts fail with ClassCastException if the constructor got the argument types
                // of the other branch.
                TripCreateActivity activity = (TripCreateActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExpenseFormBinding2 addItineraryDetailsBinding = (ExpenseFormBinding2) binding;

                ItinerariesItem currItinearyData = (ItinerariesItem) item;
                // The city is written to the model first and then read back for display, so the
                // card shows exactly what was stored.
                if (currItinearyData != null) {
                    BusTrainFerry bus = currItinearyData.getBus();
                    if (bus != null) {
                        FabMenuBinding activityBinding = activity.mBinding;
                        if (activityBinding == null) {
                            // Reaching the sheet before mBinding is set is a hard failure, not a
                            // silent no-op.
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Trimming here means stray spaces typed in the sheet never reach the
                        // stored departure city.
                        bus.setDepartureCity(StringUtils2.trim(
                                activityBinding.sheetFooter.helperText.getText().toString()).toString());
                    }
                }

                if (currItinearyData != null) {
                    BusTrainFerry bus = currItinearyData.getBus();
                    if (bus != null) {
                        String departureCity = bus.getDepartureCity();
                        // With no bus, or no city stored, the card text is left unchanged, but the
                        // sheet is still hidden.
                        if (departureCity != null)
                            TripCreateActivity.setDepartureCityText(addItineraryDetailsBinding, departureCity);
                    }
                }
                activity.hideSheet();
            }
            // There is no break, but arrow cases never fall through, so action 0 never reaches
            // this branch.
            default -> {
                CustomFieldViewBuilder builder = (CustomFieldViewBuilder) item;
                Intrinsics.checkNotNullParameter(builder, "this$0");
                TextView toggling = (TextView) owner;
                // The current label text is read at click time, so the builder sees any edits made
                // since the listener was created.
                String baseText = toggling.getText().toString();
                builder.showTimePicker((ImageButton) binding, toggling, baseText);
            }
        }
    }
}
