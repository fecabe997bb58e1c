/*
 * Click listener for two dialog buttons, chosen by mode. Mode 0 is the yes button of the map
 * screen's leaving-page warning: it dismisses the dialog held in the ItineraryHolder and finishes
 * the activity. Any other mode takes a PurchaseRequestDetailsActivity and an AlertDialog, hides
 * the keyboard and dismisses that dialog. The two Object fields hold different types per mode, so
 * the casts hold only when the constructor got the matching pair.
 */
package app.expense.callbacks;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.ItineraryHolder;

import com.zoho.expense.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialogOrActivity;
    public final Object fragmentOrDialog;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.dialogOrActivity = obj;
        this.fragmentOrDialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ItineraryHolder itineraryHolder = (ItineraryHolder) this.dialogOrActivity;
                Intrinsics.checkNotNullParameter(itineraryHolder, "$alertDialog");
                CalculateDistanceMapFragment calculateDistanceMapFragment = (CalculateDistanceMapFragment) this.fragmentOrDialog;
                Intrinsics.checkNotNullParameter(calculateDistanceMapFragment, "this$0");
                // The holder is still empty if a click arrives before the dialog was stored.
                // Dismiss is then skipped, but the screen still closes.
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) itineraryHolder.value;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                calculateDistanceMapFragment.requireRootActivity().finish();
                // Called right after finish so the closing screen plays the slide_down animation,
                // with no enter animation for the screen beneath.
                calculateDistanceMapFragment.requireRootActivity().overridePendingTransition(R.anim.slide_down, 0);
                return;
            }
            default: {
                RootActivity rootActivity = (PurchaseRequestDetailsActivity) this.dialogOrActivity;
                Intrinsics.checkNotNullParameter(rootActivity, "this$0");
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.fragmentOrDialog;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                rootActivity.hideKeyboard();
                alertDialog.dismiss();
                return;
            }
        }
    }
}
