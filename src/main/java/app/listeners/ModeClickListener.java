/*
 * Routes one click callback to one of several screens. The screen is chosen by the integer classId
 * given at construction, and the screen object is passed as target and cast inside onClick. Each
 * branch first rejects a null target, then works on that screen's own fields: setting a yes/no
 * pair, dismissing an error dialog and submitting a request for a purchase request, leaving a
 * photo preview, reloading violations, or opening a project picker on the trip form. A branch that
 * reads a binding or presenter that is still null throws UninitializedPropertyAccessException
 * instead of returning, so clicks must only arrive after the target screen has set those up.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.PreviewReceiptPhotoActivity;
import activities.report.ReportViolationsActivity;
import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;

import com.zoho.expense.R;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import app.binding.RecordBulkDrataniaBinding;
import app.binding.ReportDetailBinding2;

import app.expense.listeners.ExpenseDetailsPagerFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.trips.tripDetails.TripDetails;

import app.network2.RequestSender;

import picker.AddressBottomSheetFragment;

import app.purchaserequest.listeners.ForegroundRequestSender;
import app.purchaserequest.listeners.PurchaseRequestPresenter;

import requests.RequestOptions;

import listeners.TransportCursorMapper;

import app.ui3.AppUtils;

/**
 * The classId and target must agree, because the target is cast to the type that classId's branch
 * expects; a mismatch shows up as ClassCastException on click, not at construction.
 */
public final /* synthetic */ class ModeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 4, 5 and 6 have their own cases, and every other value,
     * including 2 and 3, falls to the default trip-form branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Screen the click acts on; it is stored untyped and cast per branch, and it stays referenced
     * for as long as this listener is held.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ModeClickListener(int classId, Object target) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        Object target = this.f$0;
        switch (classId) {
            case 0:
                RecordAdvancePayment advancePayment = (RecordAdvancePayment) target;
                // Kotlin's checkNotNullParameter fails at once on a null target, before any member
                // of it is touched.
                Intrinsics.checkNotNullParameter(advancePayment, "this$0");
                // Passes two empty strings to selectTrip; what they select is decided there.
                advancePayment.selectTrip("", "");
                return;
            case 1:
                RecordBulkDratania dratania = (RecordBulkDratania) target;
                Intrinsics.checkNotNullParameter(dratania, "this$0");
                // The binding is read again before each widget access: if it is null at the first
                // read nothing changes, but if it is null at the second read, Yes is already
                // checked when the exception is thrown.
                RecordBulkDrataniaBinding yesBinding = dratania.binding;
                if (yesBinding != null) {
                    yesBinding.drataniaSection.toggleGroup.drataniaYes.setChecked(true);
                    RecordBulkDrataniaBinding noBinding = dratania.binding;
                    if (noBinding != null) {
                        noBinding.drataniaSection.toggleGroup.drataniaNo.setChecked(false);
                        // Yes is checked and No cleared first, so both widgets already show the
                        // new choice when setDrataniaToggle(true) runs.
                        dratania.setDrataniaToggle(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 4:
                PurchaseRequestDetailsActivity requestActivity = (PurchaseRequestDetailsActivity) target;
                Intrinsics.checkNotNullParameter(requestActivity, "this$0");
                // Closes an error dialog if one is held; a null dialog is simply skipped.
                AppCompatDialog errorDialog = requestActivity.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                PurchaseRequestPresenter purchaseRequestPresenter = requestActivity.presenter;
                // Unlike the dialog, a null presenter is treated as a setup error and throws.
                if (purchaseRequestPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                ForegroundRequestSender foregroundRequestSender = purchaseRequestPresenter.view;
                // The presenter's view is optional here; when it is null, only the request below
                // is sent.
                if (foregroundRequestSender != null) {
                    ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(foregroundRequestSender, null, 1, 5);
                }
                // Request code 137, the presenter's entity id, the FOREGROUND_REQUEST tag,
                // IMMEDIATE priority, the trailing nulls and 484 are handed to
                // submitCreateWithDefaults as given.
                RequestSender.RequestDefaults.submitCreateWithDefaults(purchaseRequestPresenter.requestManager, 137, purchaseRequestPresenter.getEntityId(), null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, null, null, null, 484);
                return;
            case 5:
                PreviewReceiptPhotoActivity previewActivity = (PreviewReceiptPhotoActivity) target;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Leaves the preview through the same path as the system back action.
                previewActivity.onBackPressed();
                return;
            case 6:
                ReportViolationsActivity violationsActivity = (ReportViolationsActivity) target;
                Intrinsics.checkNotNullParameter(violationsActivity, "this$0");
                // Reloads the trip violations; nothing else on the screen is changed here.
                violationsActivity.loadTripViolations();
                return;
            default:
                // Reached for every classId other than 0, 1, 4, 5 and 6; opens the project
                // autocomplete on the trip form.
                CreateTripsActivity tripsActivity = (CreateTripsActivity) target;
                Intrinsics.checkNotNullParameter(tripsActivity, "this$0");
                // The same code 1023 is passed to showAutoComplete below, so the pending request
                // type recorded here matches the picker that is opened.
                tripsActivity.pendingRequestType = 1023;
                ReportDetailBinding2 containerBinding = tripsActivity.binding;
                // Stays empty unless the trip has a customer id, in which case the project search
                // is narrowed by that customer.
                String customerFilter = "";
                if (containerBinding != null) {
                    // -1 is LayoutParams.MATCH_PARENT, so the container fills its parent; in the
                    // lines that follow, visibility 0 is VISIBLE and 8 is GONE.
                    containerBinding.tagSection.container.getLayoutParams().height = -1;
                    ReportDetailBinding2 labelBinding = tripsActivity.binding;
                    if (labelBinding != null) {
                        labelBinding.tagSection.label.setVisibility(0);
                        ReportDetailBinding2 labelTextBinding = tripsActivity.binding;
                        if (labelTextBinding != null) {
                            labelTextBinding.tagSection.label.setText(tripsActivity.getResources().getString(R.string.select_project));
                            ReportDetailBinding2 dividerBinding = tripsActivity.binding;
                            if (dividerBinding != null) {
                                dividerBinding.tagSection.divider.setVisibility(0);
                                ReportDetailBinding2 listBinding = tripsActivity.binding;
                                if (listBinding != null) {
                                    // Hides the list, the empty text and the progress view, so
                                    // only the label and divider are shown.
                                    listBinding.tagSection.recyclerView.setVisibility(8);
                                    ReportDetailBinding2 emptyTextBinding = tripsActivity.binding;
                                    if (emptyTextBinding != null) {
                                        emptyTextBinding.tagSection.emptyText.setVisibility(8);
                                        ReportDetailBinding2 progressBinding = tripsActivity.binding;
                                        if (progressBinding != null) {
                                            progressBinding.tagSection.progress.setVisibility(8);
                                            ReportDetailBinding2 scrollBinding = tripsActivity.binding;
                                            if (scrollBinding != null) {
                                                // The list stops taking part in nested scrolling
                                                // with its parent.
                                                scrollBinding.tagSection.recyclerView.setNestedScrollingEnabled(false);
                                                // Seeds the picker's default entry with the trip's
                                                // current project id and name.
                                                DefaultAutoCompleteObj defaultAutoCompleteObj = new DefaultAutoCompleteObj();
                                                TripCreatePresenter idPresenter = tripsActivity.presenter;
                                                if (idPresenter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                    throw null;
                                                }
                                                TripDetails tripForId = idPresenter.tripDetails;
                                                // With no tripDetails, or a null project id,
                                                // String.valueOf yields the four-character text
                                                // "null" rather than an empty id; the name below
                                                // behaves the same way.
                                                defaultAutoCompleteObj.setId(String.valueOf(tripForId != null ? tripForId.getProjectId() : null));
                                                TripCreatePresenter namePresenter = tripsActivity.presenter;
                                                if (namePresenter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                    throw null;
                                                }
                                                TripDetails tripForName = namePresenter.tripDetails;
                                                defaultAutoCompleteObj.setText(String.valueOf(tripForName != null ? tripForName.getProjectName() : null));
                                                // The presenter is read fresh each time, so each of
                                                // the four reads throws on its own if it is unset.
                                                TripCreatePresenter customerCheckPresenter = tripsActivity.presenter;
                                                if (customerCheckPresenter == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                    throw null;
                                                }
                                                TripDetails tripForCustomerCheck = customerCheckPresenter.tripDetails;
                                                // TextUtils.isEmpty treats both a null and an empty
                                                // customer id as no customer, and the filter then
                                                // stays empty.
                                                if (!TextUtils.isEmpty(tripForCustomerCheck != null ? tripForCustomerCheck.getCustomerId() : null)) {
                                                    TripCreatePresenter customerPresenter = tripsActivity.presenter;
                                                    if (customerPresenter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                        throw null;
                                                    }
                                                    TripDetails tripForCustomer = customerPresenter.tripDetails;
                                                    // The filter is built by AppUtils.concat from the
                                                    // "&customer_id=" prefix and the customer id.
                                                    customerFilter = AppUtils.concat("&customer_id=", String.valueOf(tripForCustomer != null ? tripForCustomer.getCustomerId() : null));
                                                }
                                                CreateTripsActivity.showAutoComplete(tripsActivity, "autocomplete/projects", customerFilter, defaultAutoCompleteObj, 1023);
                                                // The sheet is expanded only after the picker has
                                                // been set up, so it opens already holding the
                                                // project search.
                                                tripsActivity.expandBottomSheet();
                                                return;
                                            }
                                            // Each of these throws pairs with one binding read
                                            // above, innermost first; whichever read finds the
                                            // binding null ends the click there, and any widget
                                            // changes made before it stay applied.
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
