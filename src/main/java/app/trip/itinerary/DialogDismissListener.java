/*
 * Button listener that takes no action of its own when a dialog button is clicked.
 */
package app.trip.itinerary;

import activities.trip.tripoption.TravelOptionSummaryViewActivity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = TravelOptionSummaryViewActivity.DEFAULT_ROW;
    }
}
