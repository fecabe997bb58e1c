package app.trip.listener;

import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;

import android.text.TextUtils;

import androidx.navigation.NavController;

import callback.Action;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import core.EmptyResult;

import java.util.ArrayList;

import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;

/**
 * Key 0 checks the trip on the activity, key 1 clears the exclude reason and reopens its sheet,
 * and any other key pops the navigation stack.
 */
public final class TripCreateActions
        implements Action
{
    public final int key;
    public final Object value;

    public TripCreateActions(int key, Object value)
    {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke()
    {
        switch (this.key)
        {
            default:
                ((NavController)this.value).popBackStack();
                return EmptyResult.INSTANCE;
            case 1:
                ((CardViewModel)this.value).dispatch(new CardUpdateEffect.ExcludeReason(""));
                ((CardViewModel)this.value).dispatch(new CardUpdateEffect.TransactionExcludeReasonSheet("", false));
                return EmptyResult.INSTANCE;
            case 0:
            {
                CreateTripsActivity createActivity = (CreateTripsActivity) value;
                TripCreatePresenter presenter = createActivity.presenter;
                TripDetails tripDetails = presenter.tripDetails;
                // true while some itinerary has no id yet
                int pendingCount = 0;
                // No trip or no itinerary list counts as nothing pending.
                if (tripDetails != null)
                {
                    Iterable itineraries = tripDetails.getItineraries();
                    if (itineraries != null)
                    {
                        ArrayList pending = new ArrayList<>();
                        for (Object object : itineraries)
                        {
                            // A null or empty id marks an itinerary as not yet saved.
                            if (TextUtils.isEmpty(((ItinerariesItem)object).getItineraryId())) {
                                pending.add(object);
                            }
                        }
                        pendingCount = pending.size();
                    }
                }
                // Key 0 gives a Boolean; the other keys give the empty result.
                return Boolean.valueOf(pendingCount > 0);
            }
        }
    }
}
