/*
 * Binds the per-diem location row. bind casts the root to RelativeLayout, then checks three ids in
 * order. It returns a holder with the progress bar, the location value text and the root. A
 * missing id ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zoho.expense.R;

import views.textViewUtils.MandatoryTextView;
import views.textViewUtils.RobotoRegularTextView;

public final class DrataNiaBinding {
    public final RelativeLayout rootView;
    public final ProgressBar perdiemsFetchingProgressbar;
    public final RobotoRegularTextView travelLocationValue;

    public DrataNiaBinding(RelativeLayout rootView, ProgressBar perdiemsFetchingProgressbar, RobotoRegularTextView travelLocationValue) {
        this.rootView = rootView;
        this.perdiemsFetchingProgressbar = perdiemsFetchingProgressbar;
        this.travelLocationValue = travelLocationValue;
    }

    public static DrataNiaBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even when every child view is present.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int missingId = R.id.perdiems_fetching_progressbar;
        ProgressBar progressBar = (ProgressBar) a8.a_2.b(rootView, R.id.perdiems_fetching_progressbar);
        if (progressBar != null) {
            missingId = R.id.travel_location_label;
            // travel_location_label is required for bind to succeed but is not stored in the
            // binding.
            MandatoryTextView mandatoryTextView = (MandatoryTextView) a8.a_2.b(rootView, R.id.travel_location_label);
            if (mandatoryTextView != null) {
                missingId = R.id.travel_location_value;
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) a8.a_2.b(rootView, R.id.travel_location_value);
                if (robotoRegularTextView != null) {
                    return new DrataNiaBinding(relativeLayout, progressBar, robotoRegularTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
