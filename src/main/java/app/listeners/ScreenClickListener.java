/*
 * Provides click handling for several unrelated screens through one listener: the selector fixed
 * at construction picks a branch, and target is cast to that branch's screen, dialog or fragment.
 * Branches clear a payment field, dismiss a dialog, load options, show a spoofing bottom sheet,
 * resubmit a purchase-request action, open a customer picker on the trip screen, or open all trips
 * from a dashboard. The purchase-request branch sends through the presenter's foreground sender
 * and request manager. The trip branch reshapes the tag section and calls showAutoComplete with a
 * preset built from the presenter's trip details.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.PreviewReceiptPhotoActivity;
import activities.trip.create.CreateTripsActivity;
import activities.trip.create.TripCreatePresenter;

import android.os.Bundle;
import android.view.View;

import app.binding.PaymentBinding;
import app.binding.ReportDetailBinding2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.expense.R;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import app.gps.DashboardFragment;

import app.ui.AddDelegateFragment;

import kotlin.jvm.internal.Intrinsics;

import app.mileage.sheet.MileageSpoofedSheet;

import model.trips.tripDetails.TripDetails;

import app.network2.RequestSender;

import app.purchaserequest.listeners.ForegroundRequestSender;
import app.purchaserequest.listeners.PurchaseRequestPresenter;

import requests.RequestOptions;

import app.ui3.ZennonixTracker;

public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Cases 0, 1, 3, 4, 5 and 7 have bodies; 2, 6 and any other value reach the dashboard default.
     */
    public final int selector;
    /**
     * Cast in onClick to the type its branch needs; a mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ScreenClickListener(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Customer id read in case 7; declared at method scope because all cases share the
        // switch's scope.
        String str;
        switch (this.selector) {
            case 0:
                int i = RecordAdvancePayment.DEFAULT_INDEX;
                RecordAdvancePayment paymentActivity = (RecordAdvancePayment) this.target;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                PaymentBinding paymentBinding = paymentActivity.binding;
                // binding is lateinit; unset, it throws UninitializedPropertyAccessException
                // naming mBinding.
                if (paymentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else if (!validation.EmptyTextChecker.isEmpty(paymentBinding.paymentLayout.editText)) {
                    PaymentBinding paymentBinding2 = paymentActivity.binding;
                    if (paymentBinding2 != null) {
                        paymentBinding2.paymentLayout.editText.setText("");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                // Here target is the dialog itself, so the click only dismisses it.
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                alertDialog.dismiss();
                return;
            case 3:
                int i2 = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) this.target;
                Intrinsics.checkNotNullParameter(dratania, "this$0");
                // Called statically with the activity and type 1010; nothing else happens on this
                // click.
                RecordBulkDratania.loadOptionsForType(dratania, 1010);
                return;
            case 4:
                int i3 = ZFMileageGPS.DEFAULT_STATE;
                ZFMileageGPS mileageActivity = (ZFMileageGPS) this.target;
                Intrinsics.checkNotNullParameter(mileageActivity, "this$0");
                // The click is tracked before the sheet is built, and the action BLOCK_SPOOFING
                // reaches the sheet through its arguments bundle.
                ZennonixTracker.trackEvent("on_spoof_banner_clicked", "MILEAGE_TRACKING_GPS");
                Bundle bundle = new Bundle();
                bundle.putString("action", "BLOCK_SPOOFING");
                MileageSpoofedSheet mileageSpoofedSheet = new MileageSpoofedSheet();
                mileageSpoofedSheet.setArguments(bundle);
                // The tag mileage_spoof_bottom_sheet identifies the sheet in the activity's
                // fragment manager.
                mileageSpoofedSheet.show(mileageActivity.getSupportFragmentManager(), "mileage_spoof_bottom_sheet");
                return;
            case 5:
                int i4 = PurchaseRequestDetailsActivity.DEFAULT_CODE;
                PurchaseRequestDetailsActivity requestActivity = (PurchaseRequestDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(requestActivity, "this$0");
                androidx.appcompat.app.AlertDialog requestDialog = requestActivity.errorDialog;
                // The dismiss is guarded, so it is skipped when no error dialog exists.
                if (requestDialog != null) {
                    requestDialog.dismiss();
                }
                // presenter is lateinit (mPstr); if unset, the branch throws only after the error
                // dialog has already been dismissed.
                PurchaseRequestPresenter purchaseRequestPresenter = requestActivity.presenter;
                if (purchaseRequestPresenter != null) {
                    ForegroundRequestSender foregroundRequestSender = purchaseRequestPresenter.view;
                    // When the presenter has no view, that call is skipped but request 134 below
                    // is still submitted.
                    if (foregroundRequestSender != null) {
                        ForegroundRequestSender.ForegroundRequestDefaults.sendRequest(foregroundRequestSender, null, 1, 5);
                    }
                    String entityId = purchaseRequestPresenter.getEntityId();
                    // Request 134 for the presenter's entity id goes out as an immediate-priority
                    // foreground request carrying the undoonhold action string.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(purchaseRequestPresenter.requestManager, 134, entityId, null, "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "undoonhold", null, null, 452);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            case 7:
                int i6 = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                CreateTripsActivity tripsActivity = (CreateTripsActivity) this.target;
                Intrinsics.checkNotNullParameter(tripsActivity, "this$0");
                // Set before any binding access, so it stays 1026, the value later passed to
                // showAutoComplete, even if a binding read then throws.
                tripsActivity.pendingRequestType = 1026;
                ReportDetailBinding2 reportDetailBinding2 = tripsActivity.binding;
                // Each later binding read repeats the lateinit check; any unset read throws before
                // the picker opens.
                if (reportDetailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                } else {
                    // Height -1 is MATCH_PARENT, so the tag section fills its parent, and
                    // visibility 0 shows the label with the select-customer text.
                    reportDetailBinding2.tagSection.container.getLayoutParams().height = -1;
                    ReportDetailBinding2 reportDetailBinding23 = tripsActivity.binding;
                    if (reportDetailBinding23 != null) {
                        reportDetailBinding23.tagSection.label.setVisibility(0);
                        ReportDetailBinding2 reportDetailBinding24 = tripsActivity.binding;
                        if (reportDetailBinding24 != null) {
                            reportDetailBinding24.tagSection.label.setText(tripsActivity.getResources().getString(R.string.select_customer));
                            ReportDetailBinding2 reportDetailBinding25 = tripsActivity.binding;
                            if (reportDetailBinding25 != null) {
                                // The divider is shown with visibility 0.
                                reportDetailBinding25.tagSection.divider.setVisibility(0);
                                ReportDetailBinding2 reportDetailBinding26 = tripsActivity.binding;
                                if (reportDetailBinding26 != null) {
                                    // Visibility 8 is GONE, so the list, the empty text and the
                                    // progress are all hidden here.
                                    reportDetailBinding26.tagSection.recyclerView.setVisibility(8);
                                    ReportDetailBinding2 reportDetailBinding27 = tripsActivity.binding;
                                    if (reportDetailBinding27 != null) {
                                        reportDetailBinding27.tagSection.emptyText.setVisibility(8);
                                        ReportDetailBinding2 reportDetailBinding28 = tripsActivity.binding;
                                        if (reportDetailBinding28 != null) {
                                            reportDetailBinding28.tagSection.progress.setVisibility(8);
                                            ReportDetailBinding2 reportDetailBinding29 = tripsActivity.binding;
                                            if (reportDetailBinding29 != null) {
                                                reportDetailBinding29.tagSection.recyclerView.setNestedScrollingEnabled(false);
                                                // The preset carries the trip's current customer as
                                                // id and text, read from the presenter's trip
                                                // details.
                                                DefaultAutoCompleteObj defaultAutoCompleteObj = new DefaultAutoCompleteObj();
                                                TripCreatePresenter tripCreatePresenter = tripsActivity.presenter;
                                                String str2 = null;
                                                // Each of the two presenter reads throws
                                                // UninitializedPropertyAccessException naming mPstr
                                                // when the presenter is unset.
                                                if (tripCreatePresenter != null) {
                                                    TripDetails tripDetails = tripCreatePresenter.tripDetails;
                                                    if (tripDetails != null) {
                                                        str = tripDetails.getCustomerId();
                                                    } else {
                                                        str = null;
                                                    }
                                                    // A missing customer id is left empty.
                                                    defaultAutoCompleteObj.setId(str != null ? str : "");
                                                    TripCreatePresenter tripCreatePresenter2 = tripsActivity.presenter;
                                                    if (tripCreatePresenter2 != null) {
                                                        TripDetails tripDetails2 = tripCreatePresenter2.tripDetails;
                                                        if (tripDetails2 != null) {
                                                            str2 = tripDetails2.getCustomerName();
                                                        }
                                                        // The same applies to the name, so a trip with no
                                                        // customer shows empty preset text.
                                                        defaultAutoCompleteObj.setText(str2 != null ? str2 : "");
                                                        // Autocomplete is opened on the
                                                        // autocomplete/contacts path with an empty query
                                                        // argument, the preset and 1026, and the bottom
                                                        // sheet is expanded only after that.
                                                        CreateTripsActivity.showAutoComplete(tripsActivity, "autocomplete/contacts", "", defaultAutoCompleteObj, 1026);
                                                        tripsActivity.expandBottomSheet();
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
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
            default:
                // Covers 2, 6 and any unlisted selector, so target must then be a
                // DashboardFragment.
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.openAllTrips();
                return;
        }
    }
}
