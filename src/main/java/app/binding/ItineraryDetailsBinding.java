/*
 * Inflates the trip itinerary details layout without a parent and collects its required views into
 * final fields. inflate checks each ID in a fixed order with a8.a_2.b, keeping the ID under test
 * in id. The first null result ends the labeled block, and the code after it throws a
 * NullPointerException naming that ID. The binding is built only after every check passes, with
 * the inflated root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;
import views.textViewUtils.RobotoSlabRegularTextView;

public final class ItineraryDetailsBinding {
    /**
     * The inflated layout's root; inflate does not attach it, so the caller must add it to a
     * parent.
     */
    public final LinearLayout root;

    public final RobotoRegularTextView amountView;

    public final AppCompatImageView clockImage;

    public final LinearLayout itineraryDetailsViewHolderLayout;

    public final RobotoRegularTextView itineraryPrimaryAction;

    public final RobotoRegularTextView itinerarySecondaryAction;

    public final RobotoSlabRegularTextView itineraryStatus;

    public final RobotoSlabRegularTextView personalIcon;

    public final LinearLayout selectedAmount;

    public final LinearLayout tripOptionsView;

    public ItineraryDetailsBinding(LinearLayout root, RobotoRegularTextView amountView,
            AppCompatImageView clockImage, LinearLayout itineraryDetailsViewHolderLayout,
            RobotoRegularTextView itineraryPrimaryAction,
            RobotoRegularTextView itinerarySecondaryAction, RobotoSlabRegularTextView itineraryStatus,
            RobotoSlabRegularTextView personalIcon, LinearLayout selectedAmount,
            LinearLayout tripOptionsView) {
        this.root = root;
        this.amountView = amountView;
        this.clockImage = clockImage;
        this.itineraryDetailsViewHolderLayout = itineraryDetailsViewHolderLayout;
        this.itineraryPrimaryAction = itineraryPrimaryAction;
        this.itinerarySecondaryAction = itinerarySecondaryAction;
        this.itineraryStatus = itineraryStatus;
        this.personalIcon = personalIcon;
        this.selectedAmount = selectedAmount;
        this.tripOptionsView = tripOptionsView;
    }

    /**
     * Returns a binding for a freshly inflated layout or throws; it never returns null.
     */
    public static ItineraryDetailsBinding inflate(LayoutInflater inflater) {
        LayoutInflater layoutInflater = inflater;
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // detached, and layout parameters on that root take effect only once it is added to a
        // parent.
        View root = layoutInflater.inflate(R.layout.trip_itinerary_details_screen, null, false);
        // Updated before every lookup so that, after a break, it holds the ID that failed.
        int id;
        missingId: {
            id = R.id.amount_view;
            RobotoRegularTextView amountView = a8.a_2.b(root, R.id.amount_view);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.clock_image;
            AppCompatImageView clockImage = a8.a_2.b(root, R.id.clock_image);
            if (clockImage == null) {
                break missingId;
            }

            id = R.id.itinerary_details_view_holder_layout;
            LinearLayout itineraryDetailsViewHolderLayout = a8.a_2.b(root, R.id.itinerary_details_view_holder_layout);
            if (itineraryDetailsViewHolderLayout == null) {
                break missingId;
            }

            id = R.id.itinerary_primary_action;
            RobotoRegularTextView itineraryPrimaryAction = a8.a_2.b(root, R.id.itinerary_primary_action);
            if (itineraryPrimaryAction == null) {
                break missingId;
            }

            id = R.id.itinerary_secondary_action;
            RobotoRegularTextView itinerarySecondaryAction = a8.a_2.b(root, R.id.itinerary_secondary_action);
            if (itinerarySecondaryAction == null) {
                break missingId;
            }

            id = R.id.itinerary_status;
            RobotoSlabRegularTextView itineraryStatus = a8.a_2.b(root, R.id.itinerary_status);
            if (itineraryStatus == null) {
                break missingId;
            }

            // itinerary_view must exist but is not passed to the constructor.
            id = R.id.itinerary_view;
            LinearLayout itineraryView = a8.a_2.b(root, R.id.itinerary_view);
            if (itineraryView == null) {
                break missingId;
            }

            id = R.id.personal_icon;
            RobotoSlabRegularTextView personalIcon = a8.a_2.b(root, R.id.personal_icon);
            if (personalIcon == null) {
                break missingId;
            }

            id = R.id.selected_amount;
            LinearLayout selectedAmount = a8.a_2.b(root, R.id.selected_amount);
            if (selectedAmount == null) {
                break missingId;
            }

            id = R.id.trip_options_view;
            LinearLayout tripOptionsView = a8.a_2.b(root, R.id.trip_options_view);
            if (tripOptionsView == null) {
                break missingId;
            }

            // If the layout's root is not a LinearLayout, this cast throws ClassCastException even
            // though every view was found.
            return new ItineraryDetailsBinding((LinearLayout) root, amountView, clockImage,
                    itineraryDetailsViewHolderLayout, itineraryPrimaryAction, itinerarySecondaryAction,
                    itineraryStatus, personalIcon, selectedAmount, tripOptionsView);
        }
        // Example: if amount_view is found but clock_image is not, id holds R.id.clock_image and
        // the later eight IDs are never checked. The message then ends with that ID's full
        // resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
