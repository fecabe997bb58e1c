/*
 * Click handler serving two screens, with the branch index from the constructor picking the
 * behavior; owner and item swap roles between branches. Branch 0 treats owner as the bulk entry
 * activity and opens its time picker for the line item, aimed at the labelTwo view. Any other
 * branch treats item as the trip creation activity and owner as an itinerary entry. It copies the
 * location sheet's helper text into the entry's car drop-off location, shows that value in the
 * form binding, then hides the sheet.
 */
package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.trip.create.TripCreateActivity;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.binding.LabelGroupBinding;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils2;

import android.view.View;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;
import model.trips.tripDetails.LineItem;

import views.textViewUtils.RobotoRegularTextView;

public final class CarDropOffClickListener implements View.OnClickListener {
	public final int branch;
	public final Object owner;
	public final Object item;
	public final Object binding;
	/**
	 * The int argument selects the onClick branch: 0 opens the bulk-entry time picker, and every
	 * other value runs the trip drop-off path.
	 */
	public CarDropOffClickListener(Object owner, Object item, Object binding, int i) {
		this.branch = i;
		this.owner = owner;
		this.item = item;
		this.binding = binding;
	}

	@Override
	public final void onClick(View it) {
		final Object owner = this.owner;
		final Object binding = this.binding;
		final Object item = this.item;
		RobotoRegularTextView robotoRegularTextView;
		switch (this.branch) {
			case 0:
				final int DEFAULT_REQUEST_CODE = RecordBulkDratania.DEFAULT_REQUEST_CODE;
				final RecordBulkDratania activity = (RecordBulkDratania) owner;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				robotoRegularTextView = ((LabelGroupBinding) binding).labelTwo;
				activity.showTimePicker(false,(LineItem) item,robotoRegularTextView);
				return;
			default:
				final TripCreateActivity tripActivity = (TripCreateActivity) item;
				Intrinsics.checkNotNullParameter(tripActivity, "this$0");
				final ExpenseFormBinding2 formBinding = (ExpenseFormBinding2) binding;
				final ItinerariesItem uiData = (ItinerariesItem) owner;
				if (uiData != null) {
					final Car car = uiData.getCar();
					if (car != null) {
						final FabMenuBinding mBinding = tripActivity.mBinding;
						if (mBinding == null) {
							// Throws when the activity's binding is not yet set, so the sheet text
							// is never read from an absent view.
							Intrinsics.throwUninitializedPropertyAccessException("mBinding");
							throw null;
						}
						car.setDropOffLocation(StringUtils2.trim(mBinding
												.sheetFooter
												.helperText
												.getText()
												.toString())
										.toString());
					}
				}
				// Read back after the write so the form shows the just-saved text; with no
				// itinerary entry or no car, the location text is set to null.
				String dropOffLocation;
				if (uiData == null) {
					dropOffLocation = null;
				} else {
					final Car car2 = uiData.getCar();
					dropOffLocation = car2 != null ? car2.getDropOffLocation() : null;
				}
				TripCreateActivity.setLocationText(formBinding, dropOffLocation);
				// Runs after the form is updated, so the sheet closes only once the chosen
				// location is shown.
				tripActivity.hideLocationSheet();
				return;
		}
	}
}
