/*
 * Routes one View click to a screen-specific step chosen by an integer action code fixed at
 * construction, with target holding the screen instance that code expects. Each branch casts
 * target to its screen type, checks it is non-null and then calls into that screen. Branch 0 also
 * builds and submits the bulk save request through the screen's presenter. Instances share no
 * state. A mismatched code and target pair is not caught at construction and fails with a
 * ClassCastException only when the click arrives.
 */
package app.dratania;

import activities.base.RootActivity;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.expensedetails.DuplicateExpenseListActivity;
import activities.expense.record.RecordMileage;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.report.CreateReport;
import activities.report.ReportDetails;
import activities.trip.detail.TripDetailsActivity;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.binding.ListItemBinding;
import app.common.DialogHelper;
import app.common.ExpenseUtil;
import app.listeners.IteratorHelper;
import app.listeners.TextHelpers;
import app.network2.RequestSender;
import app.picker.QuickCreateBottomSheet;
import app.ui3.AppUtils;
import app.ui3.ZennonixTracker;

import requests.RequestOptions;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;


import kotlin.jvm.internal.Intrinsics;

import main.MainNavigationActivity;

import model.expense.dratania.ExpenseItem;
import model.expense.dratania.DrataniaSplitResponse;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: values 0 to 6 each have their own branch, and every
     * other value takes the default branch.
     */
    public final int action;
    /**
     * Must be an instance of the class the chosen branch casts to; the final field keeps a strong
     * reference to that screen for as long as the view holds this listener.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Holds the JSON body for branch 0; it stays null when the presenter has no split
        // response, and that null is still put into the request map under "json".
        String str = null;
        switch (this.action) {
            case 0:
                int i = BulkDrataniaSummary.DEFAULT_INDEX;
                BulkDrataniaSummary this$0 = (BulkDrataniaSummary) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Collects only the items not marked excluded; ExcludeItineraryListener sets that
                // flag, so excluded itineraries never reach the request body.
                ArrayList<ExpenseItem> jSONArray = new ArrayList();
                DrataNiaPresenter mPstr = this$0.presenter;
                // The presenter must be set before any click; an unset presenter throws
                // UninitializedPropertyAccessException instead of silently skipping the save.
                if (mPstr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
                DrataniaSplitResponse drataniaSplitResponse = mPstr.splitResponse;
                ArrayList<ExpenseItem> expenses = drataniaSplitResponse != null ? drataniaSplitResponse.getExpenses() : null;
                // A null split response or a null expense list counts as size 0, so the filter
                // loop is skipped and the empty-save toast is shown.
                int size = 0;
                if (expenses != null) {
                    size = expenses.size();
                }
                if (size > 0) {
                    DrataNiaPresenter mPstr2 = this$0.presenter;
                    if (mPstr2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    DrataniaSplitResponse drataniaSplitResponse2 = mPstr2.splitResponse;
                    Iterator it = IteratorHelper.iterate("iterator(...)", drataniaSplitResponse2 != null ? drataniaSplitResponse2.getExpenses() : null);
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        ExpenseItem expenseItem = (ExpenseItem) next;
                        if (!expenseItem.isExcluded()) {
                            jSONArray.add(expenseItem);
                        }
                    }
                }
                // Submits only when at least one item survived the filter; for example, three
                // items with two excluded still send a one-item JSON body.
                if (jSONArray.size() > 0) {
                    DrataNiaPresenter mPstr3 = this$0.presenter;
                    if (mPstr3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                        throw null;
                    }
                    boolean z = true;
                    // The foreground callback runs only when the presenter has a view attached;
                    // the request below is sent either way.
                    ForegroundRequestCallback foregroundRequestCallback = mPstr3.view;
                    if (foregroundRequestCallback != null) {
                        ForegroundRequestCallback.Defaults.requestForeground(foregroundRequestCallback, null, 8, 5);
                    }
                    String country = mPstr3.getDefaultPolicy().getDratania_country();
                    HashMap hashMap = new HashMap();
                    DrataniaSplitResponse mDrataniaSplitResponse = mPstr3.splitResponse;
                    if (mDrataniaSplitResponse != null) {
                        // The third argument is true only when the policy country is exactly the
                        // lowercase string "poland"; a null, empty or differently spelled country
                        // gives false.
                        str = mDrataniaSplitResponse.constructJSONString(mPstr3.expenseDetails, jSONArray, (TextUtils.isEmpty((CharSequence) country) || !Intrinsics.areEqual(country, "poland")) ? false : z, mPstr3.itinerary);
                    }
                    hashMap.put("json", str);
                    // The query always carries formatneeded=true; the creation-allowed flag is
                    // added only for germany or poland, compared ignoring case, unlike the exact
                    // match used for the JSON argument.
                    String concat = AppUtils.appendUrlEncodedJson("&formatneeded=", "true");
                    if (!TextUtils.isEmpty(country) && (country.equalsIgnoreCase("germany") || country.equalsIgnoreCase("poland"))) {
                        concat = concat + AppUtils.appendUrlEncodedJson("&is_dratania_creation_allowed=", "true");
                    }
                    Intrinsics.checkNotNull(concat);
                    RequestOptions.RequestPriority requestPriority = RequestOptions.RequestPriority.IMMEDIATE;
                    // Sends the query string and the json map as a foreground request with
                    // IMMEDIATE priority through the presenter's API controller; this listener
                    // does not handle the response.
                    RequestSender.RequestDefaults.submitCreateWithDefaults(mPstr3.apiController, 220, null, concat, "FOREGROUND_REQUEST", requestPriority, null, hashMap, null, 418);
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT; no request is sent when the list is empty
                    // or every item is excluded.
                    Toast.makeText(this$0, this$0.getResources().getString(R.string.ze_pediem_expense_cant_save_empty), 0).show();
                }
                return;
            case 1:
                QuickCreateBottomSheet this$02 = (QuickCreateBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The event is recorded and the sheet dismissed before the network check, so both
                // happen even when the device is offline.
                ZennonixTracker.trackEvent("qc_report", "QUICK_CREATE_BOTTOM_SHEET");
                this$02.dismissBottomSheet();
                RootActivity mActivity = this$02.mActivity;
                if (mActivity != null) {
                    // Offline users only get a toast; when online, CreateReport is started from
                    // the sheet itself with the home-screen source label.
                    if (ExpenseUtil.isNetworkConnected(mActivity)) {
                        RootActivity mActivity2 = this$02.mActivity;
                        if (mActivity2 != null) {
                            Intent intent = new Intent(mActivity2, CreateReport.class);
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
                int i3 = DuplicateExpenseListActivity.DEFAULT_REQUEST_CODE;
                DuplicateExpenseListActivity this$03 = (DuplicateExpenseListActivity) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Stops the loading state, then hides the header; 8 is View.GONE, so the header
                // takes no layout space.
                this$03.showLoading(false);
                ListItemBinding listItemBinding = this$03.mBinding;
                if (listItemBinding != null) {
                    listItemBinding.headerBinding.rootLayout.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 3:
                int i4 = RecordMileage.DEFAULT_POSITION;
                RecordMileage this$04 = (RecordMileage) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.openRoutesScreen();
                return;
            case 4:
                int i5 = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
                AddPRLineItemActivity this$05 = (AddPRLineItemActivity) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Calls setCustomer with empty strings for both arguments.
                this$05.setCustomer("", "");
                return;
            case 5:
                int i6 = MainNavigationActivity.NO_REQUEST;
                RootActivity this$06 = (MainNavigationActivity) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The dialog reference may be null, so dismissal is guarded; the registration
                // check runs either way.
                AlertDialog alertDialog = this$06.errorDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                this$06.checkGcmRegistration();
                return;
            case 6:
                int i7 = ReportDetails.DEFAULT_ACTION;
                ReportDetails this$07 = (ReportDetails) this.target;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Passes true, whereas branch 6 of SheetItemClickListener calls the same method
                // with false.
                this$07.openViolations(true);
                return;
            // Any action outside 0 to 6 lands here and casts target to CreateUserActivity.
            default:
                int i9 = CreateUserActivity.DEFAULT_REQUEST_CODE;
                CreateUserActivity this$09 = (CreateUserActivity) this.target;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this$09.showAutoCompleteSheet(1027);
                return;
        }
    }
}
