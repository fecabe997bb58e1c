/*
 * Builds view bindings on demand; the type set at construction chooses what invoke builds for the
 * host object. Type 0 inflates the receipt attachment layout from a TravelDocumentsFragment and
 * binds it. Type 1 inflates the ferry details card from a TripCreateActivity and checks its child
 * views one by one before building the binding. Any other value just runs the host as a Function0.
 * The host must match the type its case casts to, or invoke throws ClassCastException.
 */
package app.travel.settings;

import activities.trip.create.TripCreateActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.binding.AddItemBinding;
import app.binding.AttachmentLayoutBinding;
import binding.TripCreationFerryDetailsBinding;

import com.zoho.expense.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import views.ViewFinder;

import views.textViewUtils.RobotoRegularTextView;

public final class ViewBindingSupplier implements Function0 {
    public final int type;
    public final Object host;

    public ViewBindingSupplier(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment fragment = (TravelDocumentsFragment) this.host;
                // Passing a null parent with attachToRoot false returns the inflated layout's root
                // unattached, so the caller decides where it goes.
                return AttachmentLayoutBinding.bind(fragment.getLayoutInflater().inflate(R.layout.receipt_attachment_view, null, false));
            case 1:
                TripCreateActivity tripFragment = (TripCreateActivity) this.host;
                View inflate = tripFragment.getLayoutInflater().inflate(R.layout.trip_creation_ferry_details_cardview, null, false);
                // i holds the id of the view currently looked up, for the error message
                int i = R.id.add_another_ferry;
                // Each required child is looked up in turn; the nested ifs stop at the first one
                // not found, leaving i on that child's id.
                View addAnotherFerryView = ViewFinder.findChildViewById(inflate, R.id.add_another_ferry);
                if (addAnotherFerryView != null) {
                    AddItemBinding bind = AddItemBinding.bind(addAnotherFerryView);
                    i = R.id.ferry_collapsable_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ferry_collapsable_layout);
                    if (linearLayout != null) {
                        i = R.id.ferry_details_icon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ferry_details_icon);
                        if (appCompatImageView != null) {
                            i = R.id.ferry_header_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.ferry_header_layout);
                            if (relativeLayout != null) {
                                i = R.id.ferry_itinerary_card_view;
                                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.ferry_itinerary_card_view);
                                if (cardView != null) {
                                    i = R.id.ferry_itinerary_error_icon;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ferry_itinerary_error_icon);
                                    if (appCompatImageView2 != null) {
                                        i = R.id.ferry_itinerary_holder_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ferry_itinerary_holder_layout);
                                        if (linearLayout2 != null) {
                                            i = R.id.title;
                                            RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewFinder.findChildViewById(inflate, R.id.title);
                                            if (robotoRegularTextView != null) {
                                                // The inflated root is cast to LinearLayout, so the
                                                // layout's top element must be a LinearLayout.
                                                return new TripCreationFerryDetailsBinding((LinearLayout) inflate, bind, linearLayout, cardView, appCompatImageView2, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when a lookup returned null. getResourceName turns the id left in i
                // into its full resource name, so a missing ferry_header_layout gives a message
                // ending in that name. No partial binding is returned.
                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Any type other than 0 or 1 lands here; the host's own return value is dropped and
            // Unit is returned instead.
            default:
                ((Function0) this.host).invoke();
                return Unit.INSTANCE;
        }
    }
}
