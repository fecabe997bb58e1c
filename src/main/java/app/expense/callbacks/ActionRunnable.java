/*
 * Runs one of two UI actions against a target object, chosen by an integer type. Type 0 casts the
 * target to the distance map fragment and scrolls its route list to the last row. Type 1 casts it
 * to the report screen. If the device is online and the form validates, it builds request
 * parameters from the report, submits them through the API controller and shows progress. Any
 * other type does nothing.
 */
package app.expense.callbacks;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import activities.report.CreateReport;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiController;

import app.binding.AbstractTabsBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.network2.RequestSender;

import com.zoho.expense.R;

import java.util.HashMap;

import model.ExpenseReport.ExpenseReportDetails;

import requests.RequestOptions;

import kotlin.Unit;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 or 1 do work, any other value makes run a no-op.
     */
    public final int type;

    /**
     * Cast in run to the fragment or the report screen according to type, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(int type, Object target) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        Object target = this.target;

        switch (this.type) {

            case 0: {

                CalculateDistanceMapFragment this$0 = (CalculateDistanceMapFragment) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                AbstractTabsBinding abstractTabsBinding = this$0.mBinding;

                if (abstractTabsBinding != null) {

                    RecyclerView.Adapter<?> routesAdapter = this$0.getLocationAdapter();

                    // With no adapter the count falls back to 1, so the scroll goes to position 0.
                    // With five rows it goes to position 4.
                    int itemCount = routesAdapter != null ? routesAdapter.getItemCount() : 1;

                    abstractTabsBinding.recyclerView.scrollToPosition(itemCount - 1);
                } else {

                    // An unset binding raises Kotlin's uninitialized-property exception, so the
                    // throw that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                return;
            }

            case 1: {

                final CreateReport this_run = (CreateReport) target;

                int i2 = CreateReport.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(this_run, "this$0");

                // Offline, only a long toast (duration 1 is Toast.LENGTH_LONG) is shown and
                // nothing is sent.
                if (!ExpenseUtil.isNetworkConnected(this_run)) {

                    Toast.makeText(this_run, this_run.requireResources().getString(R.string.need_internet_perform_action), 1).show();

                } else {

                    // Any exception from validation, JSON building or the request call is caught
                    // and dropped, so the screen then shows neither an error nor progress.
                    try {
                        // validateAndCollectForm(true) gates the request; a false result skips
                        // both the submission and the progress indicator.
                        if (this_run.validateAndCollectForm(true)) {

                            HashMap<String, Object> hashMap = new HashMap<>();

                            ExpenseReportDetails expenseReportDetails = this_run.reportDetails;

                            // A missing reportDetails still puts the json key, with a null value.
                            hashMap.put("json", expenseReportDetails != null ? expenseReportDetails.constructJson() : null);

                            // The Type.All,Status.All intent extra is copied into the parameters,
                            // defaulting to false when absent.
                            hashMap.put("Type.All,Status.All", this_run.getIntent().getBooleanExtra("Type.All,Status.All", false));

                            ExpenseReportDetails expenseReportDetails2 = this_run.reportDetails;
                            // A non-empty report id is kept as given; a null or empty id becomes
                            // the empty string passed as the id argument.
                            String str = TextUtils.isEmpty(expenseReportDetails2 != null ? expenseReportDetails2.getReport_id() : null) ^ true ? String.valueOf(expenseReportDetails2 != null ? expenseReportDetails2.getReport_id() : null) : "";


                            ApiController aPIController2 = this_run.mAPIController;

                            if (aPIController2 == null) {

                                Intrinsics.throwUninitializedPropertyAccessException("mAPIController");
                                throw null;
                            }
                            RequestSender.RequestDefaults.submitConditionalWithDefaults(aPIController2, 16, str, "&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.HIGH, null, hashMap, 416);

                            // Progress turns on only after submitConditionalWithDefaults has
                            // returned without throwing.
                            this_run.setProgressVisible(true);
                        }

                        Unit unit = Unit.INSTANCE;

                    } catch (Exception unused) {
                    }
                }

                return;
            }
        }
    }
}
