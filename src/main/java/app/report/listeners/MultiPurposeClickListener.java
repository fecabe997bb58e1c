/*
 * One click listener serving two screens, chosen by the kind passed to the constructor; the three
 * Object fields are cast according to kind, so their types must match it. For kind 0 it checks a
 * rejection reason typed on the report details screen and starts that screen's service with the
 * rejection data; for any other kind it copies the arrival city typed on the trip creation screen
 * into an itinerary's train entry and refreshes the shown location.
 */
package app.report.listeners;

import activities.report.ReportDetails;
import activities.trip.create.TripCreateActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

import model.ExpenseReport.ExpenseReportDetails;
import model.trips.tripDetails.BusTrainFerry;
import model.trips.tripDetails.ItinerariesItem;

import kotlin.text.StringsKt;

public final class MultiPurposeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 expects input to be an EditText, owner a ReportDetails and
     * extra an AlertDialog; any other value expects an ItinerariesItem or null, a
     * TripCreateActivity and an ExpenseFormBinding2, and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object input;
    public final Object owner;
    public final Object extra;

    public MultiPurposeClickListener(Object input, Object owner, Object extra, int kind) {
        this.kind = kind;
        this.input = input;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object input = this.input;
        // Starts null and stays null unless the default branch finds a train entry; kind 0 also
        // uses it as the entity_id when no report details are loaded.
        String value = null;
        Object extra = this.extra;
        Object owner = this.owner;
        // kind 0 rejects the report with the typed reason; any other kind stores the train's arrival city
        switch (this.kind) {
            case 0: {
                int i = ReportDetails.REQUEST_CODE;
                EditText editText = (EditText)input;
                Intrinsics.checkNotNullParameter(editText, "$reason_box");
                ReportDetails reportDetails = (ReportDetails)owner;
                Intrinsics.checkNotNullParameter(reportDetails, "this$0");
                String string = StringsKt.trim(editText.getText().toString()).toString();
                // A reason that is empty after trimming puts an error on the field and leaves the
                // dialog open, so nothing is sent.
                if (TextUtils.isEmpty(string)) {
                    editText.setError(reportDetails.getString(R.string.comment_empty_error));
                } else {
                    ((AlertDialog)(DialogInterface)extra).dismiss();
                    // The extras are set on getServiceIntent's result before it goes to
                    // startService, and the progress indicator is turned on just before the
                    // service starts.
                    reportDetails.getServiceIntent().putExtra("entity", 51);
                    Intent intent = reportDetails.getServiceIntent();
                    ExpenseReportDetails em = reportDetails.reportDetails;
                    intent.putExtra("entity_id", em != null ? em.getReport_id() : value);
                    reportDetails.getServiceIntent().putExtra(reportDetails.getString(R.string.static_comment), string);
                    reportDetails.getServiceIntent().putExtra("rejected", "is_rejected");
                    reportDetails.getServiceIntent().putExtra("expense_id", "");
                    reportDetails.setProgressVisible(true);
                    reportDetails.startService(reportDetails.getServiceIntent());
                }
                return;
            }
            default: {
                TripCreateActivity tripCreateActivity = (TripCreateActivity)owner;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                ExpenseFormBinding2 expenseFormBinding2 = (ExpenseFormBinding2)extra;
                ItinerariesItem itinerariesItem = (ItinerariesItem)input;
                // The typed city is trimmed and stored only when an itinerary with a train entry
                // exists; a null item or train skips the store without error.
                if (itinerariesItem != null) {
                    BusTrainFerry item = itinerariesItem.getTrain();
                    if (item != null) {
                        FabMenuBinding abMenuBinding = tripCreateActivity.mBinding;
                        if (abMenuBinding != null) {
                            String string = StringsKt.trim(abMenuBinding.sheetFooter.arrivalCityInput.getText().toString()).toString();
                            item.setArrivalCity(string);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                }
                // The city is read back from the train rather than taken from the typed text, so
                // with no item or no train setLocationText receives null.
                if (itinerariesItem != null) {
                    BusTrainFerry item = itinerariesItem.getTrain();
                    if (item != null) {
                        value = item.getArrivalCity();
                    }
                }
                TripCreateActivity.setLocationText(expenseFormBinding2, value);
                tripCreateActivity.onItineraryUpdated();
            }
        }
    }
}
