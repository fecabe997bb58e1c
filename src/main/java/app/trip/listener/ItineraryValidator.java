/*
 * Wraps one of three zero-argument actions, chosen by key, for callers that take a Function0. Key
 * 0 answers, as a Boolean, whether the trip on a TripCreateActivity holds any itinerary with an
 * empty id. Key 1 runs a wrapped Function0, and any other key dispatches a card policy sheet
 * effect to a CardViewModel. The latter two return EmptyResult.INSTANCE, so key 0 callers get a
 * different result type.
 */
package app.trip.listener;

import android.text.TextUtils;

import java.util.ArrayList;

import activities.trip.create.TripCreateActivity;
import activities.trip.create.TripCreatePresenter;

import kotlin.jvm.functions.Function0;

import card.ui.state.CardUpdateEffect;
import card.ui.state.CardViewModel;

import result.EmptyResult;

import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.TripDetails;

public final class ItineraryValidator
        implements Function0
{
    public final int key;
    /**
     * Its runtime type must fit key: TripCreateActivity for 0, Function0 for 1, CardViewModel
     * otherwise; a mismatch throws ClassCastException in invoke.
     */
    public final Object value;

    public ItineraryValidator(int key, Object value)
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
                ((CardViewModel)this.value).dispatch(new CardUpdateEffect.CardPolicySheet(0));
                return EmptyResult.INSTANCE;
            case 1:
                ((Function0)this.value).invoke();
                return EmptyResult.INSTANCE;
            case 0:
            {
                TripCreateActivity createActivity = (TripCreateActivity) value;
                TripCreatePresenter presenter = createActivity.mPstr;
                TripDetails tripDetails = presenter.tripDetails;
                // true while some itinerary has no id yet
                int pendingCount = 0;
                Iterable itineraries;
                if ((tripDetails != null) && ((itineraries = tripDetails.getItineraries()) != null))
                {
                    ArrayList pending = new ArrayList<>();
                    for (Object object : itineraries)
                    {
                        // TextUtils.isEmpty counts both null and "" as missing. A null trip or
                        // itinerary list leaves the count at 0, so the result is false.
                        if (TextUtils.isEmpty(((ItinerariesItem)object).getItineraryId())) {
                            pending.add(object);
                        }
                    }
                    pendingCount = pending.size();
                }
                return Boolean.valueOf(pendingCount > 0);
            }
        }
    }

}
