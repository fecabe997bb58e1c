/*
 * Click listener for a dialog button that tells the CreateTripsActivity the second option was
 * picked and then cancels the dialog it was given.
 */
package app.trip.listener;

import activities.trip.create.CreateTripsActivity;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final CreateTripsActivity activity;
    public final Dialog dialog;

    public CancelDialogClickListener(CreateTripsActivity createTripsActivity, Dialog dialog2) {
        this.activity = createTripsActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        CreateTripsActivity createTripsActivity = this.activity;
        // Fails fast with an exception if the activity reference is null, before anything else
        // runs.
        Intrinsics.checkNotNullParameter(createTripsActivity, "this$0");
        Dialog dialog2 = this.dialog;
        // The activity is notified first and the dialog is cancelled after.
        createTripsActivity.onSecondDialogOptionClicked();
        dialog2.cancel();
    }
}
