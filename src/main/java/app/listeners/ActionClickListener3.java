/*
 * Routes a view click to one of ten behaviours picked by an integer kind fixed at construction.
 * Each behaviour casts the stored target to the screen type that kind expects, then reads or
 * changes that screen's fields. Kinds 1 to 8 each serve one screen and end inside the switch. Kind
 * 0 leaves the switch and opens a trip picker for an advance payment. Any other value treats the
 * target as a dashboard fragment and opens the report whose id is the clicked view's tag. The
 * report and attendee split branches check connectivity first and show a toast when offline.
 */
package app.listeners;

import activities.UserSettingsActivity;
import activities.advancepayment.RecordAdvancePayment;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.PreviewReceiptPhotoActivity;
import activities.report.ReportDetails;
import activities.trip.create.CreateTripsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import validation.EmptyTextChecker;
import androidx.fragment.app.Fragment;

import ui.BaseFragment;
import app.binding.FormLayoutBinding2;
import app.binding.RecordBulkDrataniaBinding;
import app.binding.ReportDetailBinding2;
import app.common.ExpenseUtil;
import app.expense.listeners.ExpenseDetailsPagerFragment;
import app.gps.DashboardFragment;
import runtime.NullChecks;
import app.picker.SelectionBottomSheet;
import app.purchaserequest.listeners.PurchaseRequestPresenter;
import app.ui3.AppUtils;
import app.ui3.PermissionHelper;

import com.zoho.expense.R;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;
import com.zoho.finance.gps.activity.ZFMileageGPS;
import com.zoho.finance.model.AttachmentDetails;

import listeners.ExpenseRecord;

import java.util.ArrayList;

import model.AdvancePayment.Payment;
import model.expense.ExpenseLineItem;
import model.settings.Currency.Currency;
import model.trips.tripDetails.AttendeesDetails;

import settings.Settings;

/**
 * A kind and a target that do not match fail with ClassCastException only when the click arrives,
 * since nothing checks the pair earlier.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch: 0 through 8 name specific screens, and every other value, negatives
     * included, falls to the dashboard report branch.
     */
    public final int kind;
    /**
     * Screen instance whose state the chosen branch reads and mutates; it is kept as Object and
     * cast afresh on each click.
     */
    public final Object target;

    /**
     * Stores both values as given, with no validation of the pairing.
     */
    public ActionClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cases 1 to 8 and the default all return or throw, so the code after the switch runs only for
     * kind 0, whose empty case falls out of the switch.
     */
    @Override
    public final void onClick(View view) {
        Object owner = this.target;
        switch (this.kind) {
            default: {
                // The clicked view must carry the report id as its tag; a view without a tag makes
                // toString throw NullPointerException.
                BaseFragment fragment = (DashboardFragment) owner;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                String reportId = view.getTag().toString();
                // Offline, no screen opens and only the need-internet toast appears.
                if (ExpenseUtil.isNetworkConnected(fragment.requireHostContext())) {
                    Intent intent = new Intent(fragment.requireHostContext(), ReportDetails.class);
                    intent.putExtra("entity", 176);
                    intent.putExtra("entity_id", reportId);
                    intent.putExtra("src", fragment.requireResources().getString(R.string.ga_label_from_home));
                    // setFlags replaces any flags already on the intent, leaving NEW_TASK as the
                    // only one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.requireHostContext().startActivity(intent);
                    return;
                }
                Toast.makeText(fragment.requireHostContext(), fragment.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                return;
            }
            case 8: {
                int ignored = CreateTripsActivity.DEFAULT_ITEM_TYPE;
                CreateTripsActivity activity = (CreateTripsActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                ReportDetailBinding2 reportDetailBinding2 = activity.binding;
                // An unset binding ends this branch in an exception, because the throw after
                // throwUninitialized is always reached if that call returns.
                if (reportDetailBinding2 == null) {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                // The click clears the currency field only when it holds text; when the field is
                // already empty, the click does nothing.
                if (!EmptyTextChecker.isEmpty(reportDetailBinding2.tagSection.currencyLayout)) {
                    ReportDetailBinding2 reportDetailBinding3 = activity.binding;
                    if (reportDetailBinding3 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    reportDetailBinding3.tagSection.currencyLayout.setText("");
                    return;
                }
                return;
            }
            case 7: {
                int ignored = PreviewReceiptPhotoActivity.defaultValue;
                PreviewReceiptPhotoActivity activity = (PreviewReceiptPhotoActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                ArrayList<AttachmentDetails> attachments = activity.attachments;
                // A null or empty attachment list makes the click do nothing.
                if ((attachments != null ? attachments.size() : 0) > 0) {
                    ArrayList<AttachmentDetails> currentAttachments = activity.attachments;
                    if (currentAttachments != null) {
                        // The same currentPage index is removed from both the attachments and the
                        // fragments list, so the two stay aligned. A currentPage outside either
                        // list throws IndexOutOfBoundsException.
                        currentAttachments.remove(activity.currentPage);
                    }
                    ArrayList<Fragment> fragments = activity.fragments;
                    if (fragments != null) {
                        fragments.remove(activity.currentPage);
                    }
                    PreviewReceiptPhotoActivity.ReceiptPagerAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    ArrayList<AttachmentDetails> remaining = activity.attachments;
                    // With three attachments and currentPage 1, the entry at index 1 goes, two
                    // remain, and the pager returns to page 0. Deleting the only attachment leaves
                    // none and hands off to finishPreview instead.
                    if (remaining != null && remaining.size() == 0) {
                        PreviewReceiptPhotoActivity.finishPreview(activity, false, false, true, 3);
                    } else {
                        activity.currentPage = 0;
                        activity.updatePager();
                    }
                }
                return;
            }
            case 6: {
                int ignored = PurchaseRequestDetailsActivity.DEFAULT_CODE;
                PurchaseRequestDetailsActivity activity = (PurchaseRequestDetailsActivity) owner;
                NullChecks.checkParameterNotNull(activity, "this$0");
                // The bottom sheet is collapsed first in both outcomes, whether the download
                // starts or permission is requested.
                activity.collapseBottomSheet();
                // With storage permission the presenter downloads the PDF at once; an unset
                // presenter ends in an exception.
                if (PermissionHelper.hasStoragePermission(activity)) {
                    PurchaseRequestPresenter purchaseRequestPresenter = activity.presenter;
                    if (purchaseRequestPresenter != null) {
                        purchaseRequestPresenter.downloadPdf();
                        return;
                    }
                    NullChecks.throwUninitialized("mPstr");
                    throw null;
                }
                // Without permission, pendingAction is set to 0, the same value passed as the
                // request code, before permission is requested.
                activity.pendingAction = 0;
                PermissionHelper.requestPermissions(0, activity);
                return;
            }
            case 5: {
                int ignored = RecordExpense.REQUEST_CODE_FIELD;
                RecordExpense expense = (RecordExpense) owner;
                NullChecks.checkParameterNotNull(expense, "this$0");
                FormLayoutBinding2 formLayoutBinding2 = expense.binding;
                if (formLayoutBinding2 == null) {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
                // The attendee split opens only for a non-empty amount above zero; empty or zero
                // gives the enter-amount toast, as does text that is not a number.
                if (!EmptyTextChecker.isEmpty(formLayoutBinding2.summarySection.contentLayout)) {
                    FormLayoutBinding2 formLayoutBinding3 = expense.binding;
                    if (formLayoutBinding3 == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    if (app.listeners2.OnClickListenerWrapper.parseAmount(formLayoutBinding3.summarySection.contentLayout.getText().toString()) > 0.0) {
                        // Past the amount check, an offline device gets the need-internet toast
                        // and the split screen does not open.
                        if (ExpenseUtil.isNetworkConnected(expense)) {
                            Intent intent = new Intent(expense, AttendeesSplit.class);
                            // For an expense the signed-in user recorded, the record's line items are
                            // replaced by a single item built from the current form before the counts
                            // below are read.
                            if (expense.getState().isCreatedByCurrentUser()) {
                                ArrayList<ExpenseLineItem> arrayList = new ArrayList<ExpenseLineItem>();
                                arrayList.add(expense.buildLineItem());
                                ExpenseRecord splitRecord = expense.getState().expense;
                                if (splitRecord != null) {
                                    splitRecord.lineItems = arrayList;
                                }
                            }
                            ExpenseRecord sizeRecord = expense.getState().expense;
                            ArrayList<ExpenseLineItem> sizeItems;
                            int size;
                            // A missing record or a missing line item list counts as zero items,
                            // which skips both the attendees and the split-type extras.
                            if (sizeRecord != null && (sizeItems = sizeRecord.lineItems) != null) {
                                size = sizeItems.size();
                            } else {
                                size = 0;
                            }
                            if (size > 0) {
                                ExpenseRecord attendeesRecord = expense.getState().expense;
                                ArrayList<ExpenseLineItem> attendeesItems;
                                ExpenseLineItem attendeesItem;
                                ArrayList<AttendeesDetails> attendees;
                                // get(0) is reached only when size is above zero, so index 0
                                // exists. Its attendees go out as the extra, or null when that
                                // element is null.
                                if (attendeesRecord != null && (attendeesItems = attendeesRecord.lineItems) != null && (attendeesItem = attendeesItems.get(0)) != null) {
                                    attendees = attendeesItem.getAttendeesManagement();
                                } else {
                                    attendees = null;
                                }
                                intent.putExtra("attendees", attendees);
                                ExpenseRecord splitTypeRecord = expense.getState().expense;
                                ArrayList<ExpenseLineItem> splitTypeItems;
                                ExpenseLineItem splitTypeItem;
                                String splitType;
                                if (splitTypeRecord != null && (splitTypeItems = splitTypeRecord.lineItems) != null && (splitTypeItem = splitTypeItems.get(0)) != null) {
                                    splitType = splitTypeItem.getSplitType();
                                } else {
                                    splitType = null;
                                }
                                // split_type is added only when the first item has one, so in that
                                // case the split screen gets no key rather than a null value.
                                if (splitType != null) {
                                    ExpenseRecord splitTypeSource = expense.getState().expense;
                                    ArrayList<ExpenseLineItem> sourceItems;
                                    ExpenseLineItem sourceItem;
                                    String splitTypeValue;
                                    if (splitTypeSource != null && (sourceItems = splitTypeSource.lineItems) != null && (sourceItem = sourceItems.get(0)) != null) {
                                        splitTypeValue = sourceItem.getSplitType();
                                    } else {
                                        splitTypeValue = null;
                                    }
                                    intent.putExtra("split_type", splitTypeValue);
                                }
                            }
                            ExpenseRecord currencyRecord = expense.getState().expense;
                            String currencyCode;
                            Currency currency;
                            String currencySymbol;
                            // The symbol is sent only when the record's currency code maps to a
                            // known currency with a symbol; otherwise the record's code is sent, as the details' split sends it.
                            if (currencyRecord != null && (currencyCode = currencyRecord.currencyCode) != null && (currency = expense.getState().findCurrency(currencyCode)) != null && !TextUtils.isEmpty(currency.getCurrency_symbol())) {
                                currencySymbol = currency.getCurrency_symbol();
                            } else {
                                currencySymbol = currencyRecord != null ? currencyRecord.currencyCode : null;
                            }
                            // The extra is null when there is no record, or when the record has no
                            // currency code.
                            intent.putExtra("currency", currencySymbol);
                            // The labelled block puts exactly one "amount" extra: the entered
                            // amount plus tax when tax is exclusive, otherwise the entered text
                            // unchanged.
                            putAmount: {
                                if (!TextUtils.isEmpty(expense.getState().getTaxAmountText())) {
                                    ExpenseRecord taxRecord = expense.getState().expense;
                                    Boolean inclusiveTax;
                                    if (taxRecord != null) {
                                        inclusiveTax = taxRecord.inclusiveTax;
                                    } else {
                                        inclusiveTax = null;
                                    }
                                    NullChecks.checkNotNull(inclusiveTax);
                                    // Tax text present with inclusiveTax null ends in an
                                    // exception, since !inclusiveTax unboxes the value.
                                    if (!inclusiveTax) {
                                        FormLayoutBinding2 formLayoutBinding4 = expense.binding;
                                        if (formLayoutBinding4 == null) {
                                            NullChecks.throwUninitialized("mBinding");
                                            throw null;
                                        }
                                        // Float.parseFloat throws NumberFormatException on text it
                                        // cannot read; it is a separate parse from the parseAmount
                                        // check above.
                                        float enteredAmount = Float.parseFloat(formLayoutBinding4.summarySection.contentLayout.getText().toString());
                                        String taxValue = expense.getState().getTaxAmountText();
                                        Float tax = null;
                                        if (taxValue != null) {
                                            tax = Float.parseFloat(taxValue);
                                        }
                                        NullChecks.checkNotNull(tax);
                                        // With entered text "100" and tax text "18", the sum is
                                        // 118.0f and the extra is "118.0". Float addition can
                                        // round amounts that have many decimal digits.
                                        intent.putExtra("amount", String.valueOf(tax.floatValue() + enteredAmount));
                                        // is_exclusive_tax is put only on this path; the other
                                        // path sends no such key.
                                        intent.putExtra("is_exclusive_tax", true);
                                        break putAmount;
                                    }
                                }
                                FormLayoutBinding2 formLayoutBinding5 = expense.binding;
                                if (formLayoutBinding5 == null) {
                                    NullChecks.throwUninitialized("mBinding");
                                    throw null;
                                }
                                // With inclusive tax or no tax text, the field's text is sent as
                                // typed, so "100" stays "100" with no float formatting.
                                intent.putExtra("amount", formLayoutBinding5.summarySection.contentLayout.getText().toString());
                            }
                            // The creating user is sent only when someone else recorded the expense,
                            // with missing id, name or email sent as empty strings.
                            if (!expense.getState().isCreatedByCurrentUser()) {
                                UserAutoCompleteObj createdUser = new UserAutoCompleteObj();
                                ExpenseRecord idRecord = expense.getState().expense;
                                String userId;
                                if (idRecord == null || (userId = idRecord.userId) == null) {
                                    userId = "";
                                }
                                createdUser.setId(userId);
                                ExpenseRecord nameRecord = expense.getState().expense;
                                String userName;
                                if (nameRecord == null || (userName = nameRecord.userName) == null) {
                                    userName = "";
                                }
                                createdUser.setText(userName);
                                String email = "";
                                ExpenseRecord emailRecord = expense.getState().expense;
                                if (emailRecord != null) {
                                    String userEmail = emailRecord.userEmail;
                                    if (userEmail != null) {
                                        email = userEmail;
                                    }
                                }
                                createdUser.setEmail(email);
                                intent.putExtra("createdUser", createdUser);
                            }
                            // requestCodeAttendees tags the launch, so the split's result comes
                            // back to this activity's onActivityResult under that code.
                            expense.startActivityForResult(intent, expense.requestCodeAttendees);
                            return;
                        }
                        Toast.makeText(expense, expense.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached when the field is empty, or when the parsed amount is zero or less.
                Toast.makeText(expense, expense.getString(R.string.ze_allocate_enter_amount_to_allocate), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                int ignored = ZFMileageGPS.DEFAULT_STATE;
                ZFMileageGPS gps = (ZFMileageGPS) owner;
                NullChecks.checkParameterNotNull(gps, "this$0");
                // Delegates wholly to the GPS screen's own button handler.
                gps.handleButtonClick();
                return;
            }
            case 3: {
                ExpenseDetailsPagerFragment fragment = (ExpenseDetailsPagerFragment) owner;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                fragment.openGpsRouteViewer();
                return;
            }
            case 2: {
                int ignored = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania dratania = (RecordBulkDratania) owner;
                NullChecks.checkParameterNotNull(dratania, "this$0");
                RecordBulkDrataniaBinding recordBulkDrataniaBinding = dratania.binding;
                // The yes option is checked and the no option unchecked explicitly, both before
                // setDrataniaToggle(false) runs. Either binding read being unset ends in an
                // exception.
                if (recordBulkDrataniaBinding != null) {
                    recordBulkDrataniaBinding.drataniaSection.optionGroup.yesOption.setChecked(true);
                    RecordBulkDrataniaBinding recordBulkDrataniaBinding2 = dratania.binding;
                    if (recordBulkDrataniaBinding2 != null) {
                        recordBulkDrataniaBinding2.drataniaSection.optionGroup.noOption.setChecked(false);
                        dratania.setDrataniaToggle(false);
                        return;
                    } else {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("mBinding");
                    throw null;
                }
            }
            case 1: {
                int ignored = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) owner;
                NullChecks.checkParameterNotNull(settings, "this$0");
                // Opens user settings directly, with no connectivity check, unlike the report
                // branch.
                settings.startActivity(new Intent(settings, UserSettingsActivity.class));
                return;
            }
            case 0: 
        }
        // Kind 0 only: builds the arguments for a trip picker bottom sheet on the advance payment
        // screen.
        int ignored = RecordAdvancePayment.DEFAULT_STATE;
        RecordAdvancePayment activity = (RecordAdvancePayment) owner;
        NullChecks.checkParameterNotNull(activity, "this$0");
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_auto_complete", true);
        bundle.putInt("bottomSheetConstant", 1025);
        Payment tripPayment = activity.payment;
        // With no payment loaded, currentSelectionId is stored as null.
        bundle.putString("currentSelectionId", tripPayment != null ? tripPayment.getTrip_id() : null);
        String statusParam = AppUtils.appendUrlEncodedJson("&status=", "approved");
        // A missing payment or user id sends an empty user id rather than omitting the parameter.
        String userId = "";
        Payment payment = activity.payment;
        if (payment != null) {
            String paymentUserId = payment.getUser_id();
            if (paymentUserId != null) {
                userId = paymentUserId;
            }
        }
        // additional_param joins the approved-status filter and the user-id filter into one
        // string, with status first.
        bundle.putString("additional_param", statusParam + AppUtils.appendUrlEncodedJson("&user_id=", userId));
        bundle.putString("title", activity.requireResources().getString(R.string.select_a_trip));
        SelectionBottomSheet selectionBottomSheet = new SelectionBottomSheet();
        selectionBottomSheet.setArguments(bundle);
        // The activity itself is set as the sheet's listener.
        selectionBottomSheet.listener = activity;
        // getTag() on a fragment not yet added returns null, so the sheet is shown with a null
        // tag.
        selectionBottomSheet.showSheet(activity.getSupportFragmentManager(), selectionBottomSheet.getTag());
    }
}
