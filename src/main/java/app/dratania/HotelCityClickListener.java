/*
 * Click handler that serves two screens, choosing its action from the branch index given at
 * construction; owner and item swap roles between branches. Branch 0 treats owner as the bulk
 * entry activity and opens its time picker with a true flag for the line item, aimed at the
 * labelFour view. Any other branch treats item as the trip creation activity and owner as an
 * itinerary entry. It stores the location sheet's helper text, trimmed with Kotlin's whitespace
 * trim, as the hotel city, shows the city in the form, then dismisses the sheet.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.binding.LabelGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;

import model.trips.tripDetails.Hotel;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

import views.textViewUtils.RobotoRegularTextView;

public final class HotelCityClickListener implements View.OnClickListener {
	public final int branch;
	public final Object owner;
	public final Object item;
	public final Object binding;

	/**
	 * An int of 0 selects the bulk-entry time picker; every other value runs the hotel city path.
	 */
	public HotelCityClickListener(Object owner, Object item, Object binding, int i) {
		this.branch = i;
		this.owner = owner;
		this.item = item;
		this.binding = binding;
	}

	@Override
	public final void onClick(View view) {
		final Object owner = this.owner;
		final Object fieldBuilder = this.binding;
		final Object item = this.item;

		switch (branch) {
			case 0: {
				final int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
				final RecordBulkDratania activity = (RecordBulkDratania) owner;

				Intrinsics.checkNotNullParameter(activity, "this$0");

				final LabelGroupBinding lineItemDetailsFormBuilder = (LabelGroupBinding) fieldBuilder;
				RobotoRegularTextView sep = lineItemDetailsFormBuilder.labelFour;

				activity.showTimePicker(true,(LineItem) item, sep);
				return;
			}
			default: {
				final TripCreateActivity tripCreateActivity = (TripCreateActivity) item;
					Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
					final ExpenseFormBinding2 mBinding = (ExpenseFormBinding2) fieldBuilder;
					final ItinerariesItem itinerariesItem = (ItinerariesItem) owner;

				if (itinerariesItem != null) {
					final Hotel hotel = itinerariesItem.getHotel();
					if (hotel != null) {
						final FabMenuBinding x = tripCreateActivity.mBinding;

						if (x == null) {
							// Throws when the activity's binding has not been set, before any
							// sheet text is read.
							Intrinsics.throwUninitializedPropertyAccessException("mBinding");
							throw null;
						}

						hotel.setCity(StringsKt.trim((CharSequence) x.sheetFooter.helperText.getText().toString()).toString());
					}
				}
				// Read back after the write so the form shows the saved city; with no itinerary
				// entry or no hotel, null is passed instead.
				String city;
				if (itinerariesItem == null) {
					city = null;
				} else {
					final Hotel hotel = itinerariesItem.getHotel();
					city = null;
					if (hotel != null)
						city = hotel.getCity();
				}

					TripCreateActivity.setLocationText(mBinding,city);
				 tripCreateActivity.dismissLocationSheet();
				return;
			}
		}
	}
}
