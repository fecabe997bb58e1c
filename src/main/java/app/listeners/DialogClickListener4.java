/*
 * Handles clicks for several screens through one listener: its tag picks the branch and the held
 * object is cast to match. Tag 0 closes any open error dialog and sends request 196, built from
 * the clicked view's tag and the advance payment id. Tag 4 closes a dialog and pops the fragment
 * back stack. The rest show violations, open a selection list, dismiss an alert dialog or add a
 * flight itinerary; tags without a case, such as 1, 2 or 7, reach the default TripCreateActivity
 * branch.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.trip.create.TripCreateActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import java.util.ArrayList;

import app.network2.RequestSender;

import requests.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import traveldetails.view.EditTravelDetailsFragment;

public final /* synthetic */ class DialogClickListener4 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ DialogClickListener4(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // str stays null and is the value passed on for entity_ids when the activity has no
        // payment loaded.
        String str = null;
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = AdvancePaymentsDetailsActivity.initialValue;
                AdvancePaymentsDetailsActivity this$0 = (AdvancePaymentsDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppCompatDialog appCompatDialog = this$0.errorDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                // The clicked view's tag becomes the id argument, so the view must carry a
                // non-null tag or toString throws a NullPointerException.
                RequestSender.RequestDefaults.submitCreateWithDefaults(this$0.getApiController(), 196, view.getTag().toString(), ActivityLauncher.concat("&entity_ids=", this$0.payment != null ? this$0.payment.getAdvance_payment_id() : str), "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, null, null, 480);
                this$0.setProgressVisible(true);
                return;
            case 3:
                int i4 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity this$03 = (ExpenseDetailsActivity) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.showViolations(true);
                return;
            case 4:
                EditTravelDetailsFragment this$04 = (EditTravelDetailsFragment) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                AppCompatDialog appCompatDialog2 = this$04.mAlertDialog;
                // mAlertDialog must be set before this click, or an
                // UninitializedPropertyAccessException is thrown.
                if (appCompatDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
                appCompatDialog2.dismiss();
                FragmentActivity activity = this$04.getActivity();
                // Without an attached activity the dialog is still dismissed, but nothing is
                // popped.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                int i5 = CreateOrganization.ZERO_CODE;
                CreateOrganization this$05 = (CreateOrganization) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The list type is stored first so that it is in place when showSelectionList
                // runs.
                this$05.selectedListType = 5;
                this$05.showSelectionList();
                return;
            case 6:
                // In this branch the held object is the dialog itself rather than a screen.
                AlertDialog alertDialog = (AlertDialog) obj;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            default:
                // Default branch: every tag without a case must hold a TripCreateActivity.
                TripCreateActivity this$06 = (TripCreateActivity) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.addFlightItinerary(true);
                return;
        }
    }
}
