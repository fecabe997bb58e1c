/*
 * Emits an icon button that shows the back icon and runs PlanDowngradeAction2, built with 1 and
 * the stored activity, on click. It skips the button and calls composer.v() when the flag test and
 * composer.r() both pass.
 */
package app.itinerary.ui2;

import android.app.Activity;

import app.mileage.ui.PlanDowngradeAction2;

import androidx.compose.material3.IconButtonKt;

public final class ActivityBannerComposable implements st.p_2 {
	public final Activity activity;

	public ActivityBannerComposable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final Object B(Object representation0, Object representation1) {
		y2.j_2 composer = (y2.j_2) representation0;
		// Example: flags 2 and 6 both mask with 11 to 2, so composer.r() decides. Flags 3 masks to
		// 3, so the button is always emitted.
		if ((((Number) representation1).intValue() & 11) == 2 && composer.r()) {
			composer.v();
		} else {
			IconButtonKt.IconButton(new PlanDowngradeAction2(1, this.activity), null, false, null, null, ComposableSingletons$ItineraryDocScreensKt.backIcon, composer, 196608, 30);
		}
		return dt.u_2.a;
	}
}
