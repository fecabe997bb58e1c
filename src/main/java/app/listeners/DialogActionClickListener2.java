/*
 * Click handler shared by two dialogs, where kind picks the branch and also the meaning of the
 * three Object fields. Kind 0 checks and submits a trimmed comment for an advance payment, in the
 * same way as CommentSubmitClickListener but with request code 202. Every other kind copies the
 * trimmed arrival city from the trip screen's footer into an itinerary's bus leg, shows it on the
 * given form and tells the activity that the itinerary changed.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.trip.create.TripCreateActivity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import api.ApiController;
import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.network2.RequestSender;

import com.zoho.expense.R;

import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

public final class DialogActionClickListener2 implements View.OnClickListener {
    /**
     * The activity whose members each branch reads and updates.
     */
    public final Object owner;
    public final Object target;
    /**
     * Despite its name, this holds an ExpenseFormBinding2 in the default branch; only kind 0
     * treats it as the dialog to dismiss.
     */
    public final Object dialog;
    public final int kind;

    /**
     * Argument order differs from field order: target, owner, dialog, then kind.
     */
    public DialogActionClickListener2(Object target, Object owner, Object dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                int classInitMarker = AdvancePaymentsDetailsActivity.classInitMarker;
                EditText commentEdittext = (EditText) target;
                AdvancePaymentsDetailsActivity activity = (AdvancePaymentsDetailsActivity) owner;
                DialogInterface dialog = (DialogInterface) this.dialog;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String obj = commentEdittext.getText().toString();
                // Strip leading and trailing whitespace and control characters
                int length = obj.length() - 1;
                int i = 0;
                boolean z = false;
                while (i <= length) {
                    boolean compare = kotlin.jvm.internal.Intrinsics.compare(obj.charAt(!z ? i : length), 32) <= 0;
                    if (!z) {
                        if (!compare) {
                            z = true;
                        } else {
                            i++;
                        }
                    } else if (!compare) {
                        break;
                    } else {
                        length--;
                    }
                }
                String comments = obj.subSequence(i, length + 1).toString();
                if (TextUtils.isEmpty(comments)) {
                    commentEdittext.setError(activity.getString(R.string.comment_empty_error));
                } else {
                    ApiController apiController = activity.getApiController();
                    String str = activity.entityId;
                    // A null entityId throws here, so no request is sent and the dialog stays
                    // open.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                    RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 202, str, comments, null, null, null, null, null, 504);
                    activity.setProgressVisible(true);
                    ((androidx.appcompat.app.AlertDialog) dialog).dismiss();
                }
                break;
            default:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 binding = (ExpenseFormBinding2) this.dialog;
                String arrivalCity = null;
                ItinerariesItem itinerariesItem = (ItinerariesItem) target;
                // The arrival city is written only when the item has a bus leg; a null item or
                // null bus skips the write and leaves arrivalCity null.
                if (itinerariesItem != null) {
                    BusTrainFerry bus = itinerariesItem.getBus();
                    if (bus != null) {
                        // mBinding must be initialised before the click; otherwise
                        // UninitializedPropertyAccessException is thrown before the location text
                        // or the itinerary update runs.
                        FabMenuBinding fabMenuBinding = tripCreateActivity.mBinding;
                        if (fabMenuBinding != null) {
                            bus.setArrivalCity(kotlin.text.StringsKt.trim((CharSequence) fabMenuBinding.sheetFooter.arrivalCityInput.getText().toString()).toString());
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                }
                // Reads the city back from the bus, so the label shows the stored value, which is
                // the trimmed input whenever a bus leg exists.
                if (itinerariesItem != null) {
                    BusTrainFerry bus = itinerariesItem.getBus();
                    if (bus != null) {
                        arrivalCity = bus.getArrivalCity();
                    }
                }
                // setLocationText receives null when there is no bus leg, and onItineraryUpdated
                // is still called after it.
                TripCreateActivity.setLocationText(binding, arrivalCity);
                tripCreateActivity.onItineraryUpdated();
                break;
        }
    }
}
