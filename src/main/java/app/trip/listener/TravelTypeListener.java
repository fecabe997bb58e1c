/*
 * Reacts to a change of trip type. It first refreshes the activity's travel type views. Then, only
 * when the presenter's edit page reports page layouts as available, it marks the activity as
 * selected. Next it writes "international" or "domestic" into the trip details, depending on
 * whether the checked button is the international one. Last it asks the presenter to load the
 * entity policy for that type, passing the trip's policy id. Each time the presenter is read it
 * must already be set, or an UninitializedPropertyAccessException named mPstr is thrown.
 */
package app.trip.listener;

import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;

import android.widget.RadioGroup;

import com.zoho.expense.R;

import model.trips.tripDetails.TripDetails;
import model.trips.tripEdit.TripEditPage;

import app.binding.ReportDetailBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class TravelTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateTripsActivity activity;

    public TravelTypeListener(CreateTripsActivity createTripsActivity) {
        this.activity = createTripsActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int defaultItemType = CreateTripsActivity.DEFAULT_ITEM_TYPE;
        CreateTripsActivity createTripsActivity = this.activity;
        Intrinsics.checkNotNullParameter(createTripsActivity, "this$0");
        // The views are updated before the check on the page, so they refresh even when no policy
        // is loaded.
        createTripsActivity.updateTravelTypeViews();
        TripCreatePresenter tripCreatePresenter = createTripsActivity.presenter;
        String str = null;
        if (tripCreatePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        TripEditPage tripEditPage = tripCreatePresenter.tripEditPage;
        // A null edit page, or a flag that is null or false, ends the handler here.
        if (tripEditPage != null ? Intrinsics.areEqual(tripEditPage.isPageLayoutsAvailable(), Boolean.TRUE) : false) {
            createTripsActivity.isSelected = true;
            ReportDetailBinding2 reportDetailBinding2 = createTripsActivity.binding;
            if (reportDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Any checked id other than trip_international, including -1 when nothing is checked,
            // takes the domestic branch.
            if (reportDetailBinding2.typeGroup.getCheckedRadioButtonId() == R.id.trip_international) {
                TripCreatePresenter tripCreatePresenter2 = createTripsActivity.presenter;
                if (tripCreatePresenter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripDetails tripDetails = tripCreatePresenter2.tripDetails;
                // Missing trip details skip setting the type, and the policy id passed stays null.
                if (tripDetails != null) {
                    tripDetails.setTravelType("international");
                }
                TripCreatePresenter tripCreatePresenter3 = createTripsActivity.presenter;
                if (tripCreatePresenter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                TripDetails tripDetails2 = tripCreatePresenter3.tripDetails;
                if (tripDetails2 != null) {
                    str = tripDetails2.getPolicy_id();
                }
                // The international key goes with an empty third argument. The early return keeps
                // the domestic branch from also running.
                tripCreatePresenter3.loadEntityPolicy(str, "trip_international", "");
                return;
            }
            TripCreatePresenter tripCreatePresenter4 = createTripsActivity.presenter;
            if (tripCreatePresenter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            TripDetails tripDetails3 = tripCreatePresenter4.tripDetails;
            if (tripDetails3 != null) {
                tripDetails3.setTravelType("domestic");
            }
            TripCreatePresenter tripCreatePresenter5 = createTripsActivity.presenter;
            if (tripCreatePresenter5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
            TripDetails tripDetails4 = tripCreatePresenter5.tripDetails;
            if (tripDetails4 != null) {
                str = tripDetails4.getPolicy_id();
            }
            // Same call as the international branch, but with the domestic key.
            tripCreatePresenter5.loadEntityPolicy(str, "trip_domestic", "");
        }
    }
}
