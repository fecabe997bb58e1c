/*
 * Runs one of two actions chosen by kind, using the same untyped source object. Kind 0 treats the
 * source as a SnackbarData and dismisses it. Every other kind treats the source as a
 * TripCreateActivity and inflates the flight details card layout with its inflater. It then looks
 * up each required child view by id and returns a TripCreationFlightDetailsBinding built from
 * them. If any required child is absent, the lookup chain stops there and a NullPointerException
 * names the missing view's resource.
 */
package mileage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import activities.trip.create.TripCreateActivity;

import app.binding.AddItemBinding;

import binding.TripCreationFlightDetailsBinding;

import com.google.android.flexbox.FlexboxLayout;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarData;

import views.textViewUtils.RobotoRegularTextView;

public final class TripCreationBinder implements Function0 {
    /**
     * Selects the branch in invoke: 0 dismisses a snackbar, and any other value builds the flight
     * details binding.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, SnackbarData for 0 and TripCreateActivity otherwise; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object source;
    
    public TripCreationBinder(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 has its own case, so values such as 1 or -1 both reach the default branch.
        switch(kind) {
            case 0: {
                // When kind is 0, the source must be a SnackbarData, or the cast throws
                // ClassCastException.
                SnackbarData it = (SnackbarData) source;
                // A null source passes the cast but fails this check, so dismiss is never called
                // on null.
                Intrinsics.checkNotNullParameter(it, "$it");
                // This branch returns Unit, while the default branch returns a binding.
                it.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // Inflates the flight details card and binds its views
                TripCreateActivity fragment = (TripCreateActivity) source;
                // Same guard as the snackbar branch: a null activity fails here, before the
                // inflater is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The layout is inflated with no parent and attachToRoot false, so the card is not
                // added to any view yet; attaching the returned binding's root is left to whoever
                // receives it.
                View view = fragment.getLayoutInflater().inflate(R.layout.trip_creation_flight_details_cardview, null, false);
                // id is reassigned before each lookup, so when a lookup fails it still holds that
                // view's id and the exception names exactly the first missing view; a missing
                // flight_details_icon, for example, yields that id's resource name.
                int id = R.id.add_another_flight;
                // findChildViewById searches the inflated view's descendants and returns null when
                // no child has the id.
                View rootView = ViewBindings.findChildViewById(view, id);
                if (rootView != null) {
                    // The add-another-flight child is wrapped in its own AddItemBinding rather
                    // than stored as a plain view.
                    AddItemBinding rawCurrencyId2 = AddItemBinding.bind(rootView);
                    id = R.id.flight_collapsable_layout;
                    LinearLayout flightCollapsableLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (flightCollapsableLayout != null) {
                        id = R.id.flight_details_icon;
                        // Every lookup in this chain is required: a null result at any level skips
                        // all deeper checks and falls through to the throw below.
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView != null) {
                            id = R.id.flight_header_layout;
                            // Each cast assumes the layout declares that id with this view type; a
                            // different type throws ClassCastException instead of the missing-view
                            // error.
                            RelativeLayout cardRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (cardRelativeLayout != null) {
                                id = R.id.flight_itinerary_card_view;
                                CardView flightDetailsCardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (flightDetailsCardView != null) {
                                    id = R.id.flight_itinerary_error_icon;
                                    AppCompatImageView flightItineraryErrorIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (flightItineraryErrorIcon != null) {
                                        id = R.id.flight_itinerary_holder_layout;
                                        LinearLayout flightItineraryLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (flightItineraryLayout != null) {
                                            id = R.id.flight_modes_layout;
                                            // FlexboxLayout comes from the flexbox library, so the
                                            // inflated layout must use that class for the flight
                                            // modes container.
                                            FlexboxLayout flightModesFlexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, id);
                                            if (flightModesFlexboxLayout != null) {
                                                id = R.id.meal_pref_icon;
                                                AppCompatImageView mealPreferenceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                if (mealPreferenceIcon != null) {
                                                    id = R.id.meal_preference;
                                                    // Text views are cast to RobotoRegularTextView, so a
                                                    // plain TextView under these ids would fail the
                                                    // cast.
                                                    RobotoRegularTextView mealPreferenceTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                    if (mealPreferenceTextView != null) {
                                                        id = R.id.meal_preference_layout;
                                                        RelativeLayout mealPreferenceLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (mealPreferenceLayout != null) {
                                                            id = R.id.multi_city_option;
                                                            RobotoRegularTextView multiCityOptionTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                            if (multiCityOptionTextView != null) {
                                                                id = R.id.one_way_option;
                                                                RobotoRegularTextView oneWayOptionTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                                if (oneWayOptionTextView != null) {
                                                                    id = R.id.round_trip_option;
                                                                    RobotoRegularTextView roundTripOptionTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (roundTripOptionTextView != null) {
                                                                        id = R.id.seat_pref_icon;
                                                                        // Like the icons above, these seat and time
                                                                        // preference views are checked for presence, and the
                                                                        // binding is returned only when all of them exist.
                                                                        AppCompatImageView seatPreferenceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (seatPreferenceIcon != null) {
                                                                            id = R.id.seat_preference;
                                                                            RobotoRegularTextView seatPreferenceTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (seatPreferenceTextView != null) {
                                                                                id = R.id.seat_preference_dropdown;
                                                                                AppCompatImageView seatPreferenceDropdown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (seatPreferenceDropdown != null) {
                                                                                    id = R.id.seat_preference_layout;
                                                                                    RelativeLayout seatPreferenceTextViewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (seatPreferenceTextViewLayout != null) {
                                                                                        id = R.id.time_preference_dropdown;
                                                                                        AppCompatImageView flightPreferenceDropDown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (flightPreferenceDropDown != null) {
                                                                                            // The title text view is the last requirement;
                                                                                            // reaching the return means all twenty lookups
                                                                                            // succeeded.
                                                                                            id = R.id.title;
                                                                                            RobotoRegularTextView tripCreationSectionNameTextView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tripCreationSectionNameTextView != null) {
                                                                                                // The inflated root is cast to LinearLayout, so the
                                                                                                // layout's top element must be one; the other
                                                                                                // arguments are views found above, passed in the
                                                                                                // constructor's order.
                                                                                                return new TripCreationFlightDetailsBinding((LinearLayout) view, rawCurrencyId2, flightCollapsableLayout, flightDetailsCardView, flightItineraryErrorIcon, flightItineraryLayout, flightModesFlexboxLayout, mealPreferenceTextView, mealPreferenceLayout, multiCityOptionTextView, oneWayOptionTextView, roundTripOptionTextView, seatPreferenceTextView, seatPreferenceTextViewLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the saved id
                // into its full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }
}
