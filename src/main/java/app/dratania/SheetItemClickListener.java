/*
 * Dispatches one click to a screen-specific step chosen by an integer code, with target holding
 * the screen that code casts to. Codes 0 to 7 cover these steps in order: closing the bulk summary
 * with a result, opening per diem entry from quick create, and passing the location count to the
 * distance map's selection sheet. They continue with saving travel details, opening mileage
 * routes, dismissing an error dialog before a registration check, showing violations, and
 * submitting a trip request built from the clicked view's tag. Every other code saves a new user.
 * A code paired with the wrong target type fails with a ClassCastException on click.
 */
package app.dratania;

import activities.base.RootActivity;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import activities.expense.record.RecordMileage;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import api.ApiController;
import app.common.ExpenseUtil;
import app.expense.callbacks.DistanceMapViewModel;
import app.listeners.TextHelpers;
import app.network2.RequestSender;
import app.picker.QuickCreateBottomSheet;
import app.ui3.ZennonixTracker;

import com.zoho.expense.R;

import java.util.AbstractCollection;

import requests.RequestOptions;

import kotlin.jvm.internal.Intrinsics;


import main.MainNavigationActivity;

import model.expense.LocationCoordinates;
import model.trips.tripDetails.TripDetails;

import traveldetails.view.EditTravelDetailsFragment;

public final class SheetItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SheetItemClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = BulkDrataniaSummary.DEFAULT_INDEX;
                BulkDrataniaSummary this$0 = (BulkDrataniaSummary) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The error dialog is dismissed before finish so no dialog window stays attached
                // to the finishing activity.
                AlertDialog alertDialog = this$0.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Intent resultIntent = new Intent();
                // Returns -1 (Activity.RESULT_OK) with is_close set to true, for the calling
                // screen to read in its result handling.
                resultIntent.putExtra("is_close", true);
                this$0.setResult(-1, resultIntent);
                this$0.finish();
                return;
            // The extras open RecordBulkDratania in per diem mode rather than mileage. Offline
            // users get only the toast, because the sheet is already dismissed.
            case 1:
                QuickCreateBottomSheet this$02 = (QuickCreateBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // This event name differs from the qc_report event in ActionClickListener, so the
                // two quick-create entries are tracked separately.
                ZennonixTracker.trackEvent("qc_dratania", "QUICK_CREATE_BOTTOM_SHEET");
                this$02.dismissBottomSheet();
                RootActivity mActivity = this$02.mActivity;
                if (mActivity != null) {
                    if (ExpenseUtil.isNetworkConnected(mActivity)) {
                        RootActivity mActivity2 = this$02.mActivity;
                        if (mActivity2 != null) {
                            Intent intent = new Intent(mActivity2, RecordBulkDratania.class);
                            intent.putExtra("mileage_type", "per_diem");
                            intent.putExtra("is_mileage", false);
                            intent.putExtra("is_perdyme", true);
                            intent.putExtra("src", this$02.getString(R.string.ga_label_from_home));
                            this$02.startActivity(intent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    } else {
                        RootActivity mActivity3 = this$02.mActivity;
                        if (mActivity3 != null) {
                            Toast.makeText(mActivity3, this$02.getString(R.string.need_internet_perform_action), 0).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                return;
            case 2:
                CalculateDistanceMapFragment this$03 = (CalculateDistanceMapFragment) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ZennonixTracker.trackEvent("location_added", "USING_MAPS");
                DistanceMapViewModel distanceMapViewModel = this$03.vm;
                if (distanceMapViewModel != null) {
                    // A null live value counts as zero locations, so the selection sheet call
                    // still runs with 0.
                    AbstractCollection abstractCollection = distanceMapViewModel.locations.getValue();
                    this$03.selectionBottomSheet(abstractCollection != null ? abstractCollection.size() : 0);
                    return;
                }
                // Reached only when the view model is unset, which throws instead of ignoring the
                // click.
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            case 3:
                EditTravelDetailsFragment this$04 = (EditTravelDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.saveDetails();
                return;
            case 4:
                int i5 = RecordMileage.DEFAULT_POSITION;
                RecordMileage this$05 = (RecordMileage) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.openRoutesScreen();
                return;
            case 5:
                int i6 = MainNavigationActivity.NO_REQUEST;
                RootActivity this$06 = (MainNavigationActivity) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                AlertDialog alertDialog2 = this$06.errorDialog;
                if (alertDialog2 != null) {
                    alertDialog2.dismiss();
                }
                // Unlike branch 5 in ActionClickListener, this branch records a sign_out event
                // before the same registration check.
                ZennonixTracker.trackEvent("sign_out", "ROOTED_DIALOG");
                this$06.checkGcmRegistration();
                return;
            case 6:
                int i7 = ReportDetails.DEFAULT_ACTION;
                ReportDetails this$07 = (ReportDetails) this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Passes false, whereas ActionClickListener's branch 6 passes true.
                this$07.openViolations(false);
                return;
            case 7:
                int i8 = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity this$08 = (TripDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                AlertDialog alertDialog3 = this$08.errorDialog;
                if (alertDialog3 != null) {
                    alertDialog3.dismiss();
                }
                ApiController apiController = this$08.getApiController();
                // The clicked view must carry a tag; a null tag throws NullPointerException on
                // toString, and the tag text becomes the second request argument.
                String obj = view.getTag().toString();
                TripDetails tripDetails = this$08.tripDetails;
                // Appends the trip id as entity_ids and sends with HIGH priority, unlike the
                // IMMEDIATE priority of the bulk save.
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 196, obj, TextHelpers.concat("&entity_ids=", tripDetails != null ? tripDetails.getTripId() : null), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                // Progress is turned on only after the submit call returns without throwing.
                this$08.setProgressVisible(true);
                return;
            default:
                // Any code outside 0 to 7 lands here and saves the user.
                int i9 = CreateUserActivity.DEFAULT_REQUEST_CODE;
                CreateUserActivity this$09 = (CreateUserActivity) this.target;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.saveUser();
                return;
        }
    }
}
