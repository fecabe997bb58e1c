/*
 * Handles clicks for two unrelated cases chosen by kind, casting payload, target and extra to the
 * types that case expects. Kind 0 copies the trimmed text of the activity's sheet footer field
 * into the hotel's city, shows the stored city on the form and refreshes the activity. Any other
 * kind clears a custom lookup field and resets the lookups that depend on it.
 */
package app.trip.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;

import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;
import app.ui3.CustomFieldViewBuilder;
import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;

public final class CityOrCustomFieldClickListener implements View.OnClickListener {
    /**
     * 0 selects the hotel-city branch and every other value selects the custom-field branch, so a
     * kind that does not match the passed objects makes the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;
    public final Serializable payload;
    public final Object target;
    public final Object extra;

    public CityOrCustomFieldClickListener(int kind, Serializable payload, Object target, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String city = null;
        Object target = this.target;
        Object extra = this.extra;
        Serializable payload = this.payload;
        switch (this.kind) {
            case 0:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) target;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2) extra;
                ItinerariesItem itinerariesItem = (ItinerariesItem) payload;
                if (itinerariesItem != null) {
                    Hotel hotel = itinerariesItem.getHotel();
                    if (hotel != null) {
                        FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
                        // mBinding is read only when the itinerary has a hotel; if it was never
                        // assigned, the click throws UninitializedPropertyAccessException instead
                        // of returning.
                        if (fabMenuBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        hotel.setCity(StringUtils2.trim(fabMenuBinding.sheetFooter.optionsScroll.getText().toString()).toString());
                    }
                }
                // The city is read back from the hotel rather than from the text, so the form
                // shows what the hotel now holds; with no hotel, city stays null and the form text
                // is left as it was.
                if (itinerariesItem != null) {
                    Hotel hotel2 = itinerariesItem.getHotel();
                    if (hotel2 != null) {
                        city = hotel2.getCity();
                    }
                }
                if (!TextUtils.isEmpty(city)) {
                    expenseFormBinding2.errorText.setText(city);
                }
                // Runs on every kind-0 click, even when nothing was written to the hotel.
                tripCreateActivity.refreshView();
                break;
            default:
                CustomField customField = (CustomField) payload;
                CustomFieldViewBuilder customFieldViewBuilder = (CustomFieldViewBuilder) target;
                Intrinsics.checkNotNullParameter(customFieldViewBuilder, "this$0");
                // The value is read before clearLookupValue runs, so resetChildLookups gets the
                // value the field had before it was cleared.
                String value = customField.getValue();
                CustomFieldViewBuilder.Companion.clearLookupValue((LinearLayout) extra, customField);
                customFieldViewBuilder.resetChildLookups(value, customField);
                break;
        }
    }
}
