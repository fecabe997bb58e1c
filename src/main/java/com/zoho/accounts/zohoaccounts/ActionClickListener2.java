/*
 * Dispatches button clicks for several unrelated screens from one listener. The action number
 * chosen at construction picks a branch, and the held host object is cast to the screen type that
 * branch expects. Each branch then works on that screen's own fields, bindings or presenter.
 * Examples are closing an account-removal bar, asking to resync app data, opening an expiry date
 * picker, posting a comment, unlinking a purchase request from an expense, or resubmitting after
 * an error. A host of the wrong type fails with a ClassCastException at the cast.
 */
package com.zoho.accounts.zohoaccounts;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.RecordBulkDratania;
import activities.expense.record.RecordExpense;
import activities.expense.splitexpense.SplitExpenseActivity;
import activities.purchaserequest.PurchaseRequestDetailsActivity;
import activities.receipt.ReceiptPhotoUploadActivity;
import activities.user.CreateUserActivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.AbstractFormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.RecordBulkDrataniaBinding;

import com.zoho.expense.R;
import com.zoho.finance.util.CustomTagSpan;

import app.autocomplete.CommentsFragment;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import app.ui.listeners.ExpenseFormPresenter;

import app.expense.list.ExpenseListFragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.listeners2.TravelOptionClickListener;

import listeners.ExpenseRecord;

import app.purchaserequest.listeners.PurchaseRequestPresenter;

import settings.Settings;
import settings.traveldocuments.model.TravelDocumentDetails;

import app.travel.settings.ExpiryDateSetListener;
import app.travel.settings.TravelDocumentFormFragment;
import app.travel.settings.TravelDocumentViewModel;

import app.listeners.ViewUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch. The values 0 to 7, 9 and 10 have their own branches, and any other
     * value, 8 included, falls to the default branch.
     */
    public final int actionType;
    /**
     * The screen instance the branch acts on. Its required type depends on actionType, and the
     * default branch needs a CreateUserActivity.
     */
    public final Object host;

    public ActionClickListener2(int i, Object obj) {
        this.actionType = i;
        this.host = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TravelDocumentDetails travelDocumentDetails;
        // actionType selects the screen handler; host is the screen instance it acts on
        switch (this.actionType) {
            case 0:
                // Shows the top bar again and hides the remove-account layout (visibility 0 is
                // VISIBLE, 8 is GONE). Both views must already be set.
                AccountChooserSheet this$0 = (AccountChooserSheet) this.host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View topBar = this$0.topBar;
                Intrinsics.checkNotNull(topBar);
                topBar.setVisibility(0);
                View removeAccountLayout = this$0.removeAccountLayout;
                Intrinsics.checkNotNull(removeAccountLayout);
                removeAccountLayout.setVisibility(8);
                return;
            case 1:
                Settings this$02 = (Settings) this.host;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Syncing needs the network. When offline, only a short toast is shown and no
                // dialog is built.
                if (ExpenseUtil.isNetworkConnected(this$02)) {
                    DialogHelper dialogHelper = DialogHelper.instance;
                    String string = this$02.getResources().getString(R.string.ze_sync_app_data);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = this$02.getResources().getString(R.string.refresh_app_warning);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = this$02.getResources().getString(R.string.ze_sync_label);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = this$02.getResources().getString(R.string.zohoinvoice_android_common_cancel);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    TravelOptionClickListener travelOptionClickListener = new TravelOptionClickListener(0, this$02);
                    String string5 = this$02.getResources().getString(R.string.drop_offline_data);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // The dialog is stored on the Settings screen before it is shown. The helper
                    // receives the title, warning, button labels and checkbox label, along with a
                    // TravelOptionClickListener built with action 0 and bound to that screen.
                    androidx.appcompat.app.AlertDialog syncDialog = this$02.dialog = dialogHelper.showDialogWithCheckbox(this$02, false, string, string2, string3, string4, travelOptionClickListener, null, true, string5);
                    // Any exception from show is swallowed, so a failed display leaves the stored
                    // dialog unshown without crashing the click.
                    try {
                        syncDialog.show();
                    } catch (Exception unused) {
                    }
                } else {
                    Toast.makeText(this$02, this$02.getResources().getString(R.string.need_internet_perform_action), 0).show();
                }
                return;
            case 2:
                BaseRecordExpense this$03 = (BaseRecordExpense) this.host;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                DialogHelper dialogHelper2 = DialogHelper.instance;
                String string6 = this$03.getString(R.string.ze_gps_date_restriction_subtitle);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                // Only a one-button warning is shown; the expense itself is not changed.
                dialogHelper2.showSingleButtonWarning(this$03, string6, null).show();
                return;
            case 3:
                RecordBulkDratania this$04 = (RecordBulkDratania) this.host;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                RecordBulkDrataniaBinding recordBulkDrataniaBinding = this$04.binding;
                if (recordBulkDrataniaBinding != null) {
                    // Selects the true option of the toggle. The binding must already be set, or
                    // an UninitializedPropertyAccessException names it.
                    this$04.setToggleState(true, recordBulkDrataniaBinding.toggleLayout.trueOption);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 4:
                TravelDocumentFormFragment this$05 = (TravelDocumentFormFragment) this.host;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Context requireContext = this$05.requireContext();
                int i = this$05.validYear;
                int i2 = this$05.validMonth;
                int i3 = this$05.validDay;
                ExpiryDateSetListener expiryDateSetListener = this$05.imageClickListener;
                // The picker opens on the saved validity year, month and day, and picked dates go
                // to the screen's ExpiryDateSetListener.
                this$05.datePickerDialog = new DatePickerDialog(requireContext, expiryDateSetListener, i, i2, i3);
                AbstractFormBinding abstractFormBinding = this$05.mBinding;
                if (abstractFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TravelDocumentViewModel travelDocumentViewModel = abstractFormBinding.viewModel;
                // When the document being edited already has an issued date, the earliest
                // selectable day becomes the value from getTravelDocDateMillis(false). A missing
                // view model or document skips this limit.
                if (((travelDocumentViewModel == null || (travelDocumentDetails = travelDocumentViewModel.travelDocument) == null) ? null : travelDocumentDetails.getIssuedDate()) != null) {
                    DatePickerDialog datePickerDialog = this$05.datePickerDialog;
                    if (datePickerDialog != null) {
                        DatePicker datePicker = datePickerDialog.getDatePicker();
                        if (datePicker != null) {
                            datePicker.setMinDate(this$05.getTravelDocDateMillis(false));
                        }
                    }
                }
                AlertDialog alertDialog2 = this$05.datePickerDialog;
                if (alertDialog2 != null) {
                    // -1 is the positive button and -2 the negative one. The DatePickerDialog
                    // itself is passed as their click handler, so its own button handling stays in
                    // place behind the relabelled buttons.
                    alertDialog2.setButton(-1, this$05.requireActivity().getString(R.string.zohoinvoice_android_common_ok), this$05.datePickerDialog);
                }
                AlertDialog alertDialog3 = this$05.datePickerDialog;
                if (alertDialog3 != null) {
                    alertDialog3.setButton(-2, this$05.requireActivity().getString(R.string.zohoinvoice_android_common_cancel), this$05.datePickerDialog);
                }
                Dialog dialog = this$05.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 5:
                CommentsFragment this$06 = (CommentsFragment) this.host;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                EditText editText = this$06.commentInput;
                Spanned text = null;
                String trim = StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString();
                // With tagging on, a copy of the input is rewritten so each tag span becomes its
                // stored token. Both the raw input text and the rewritten copy are then passed to
                // addComment.
                if (this$06.tagFeature) {
                    EditText editText3 = this$06.commentInput;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(editText3 != null ? editText3.getText() : null);
                    EditText editText4 = this$06.commentInput;
                    CustomTagSpan[] customTagSpanArr = (editText4 == null || (text = editText4.getText()) == null) ? null : (CustomTagSpan[]) text.getSpans(0, spannableStringBuilder.length(), CustomTagSpan.class);
                    if (customTagSpanArr != null) {
                        Iterator iterate = kotlin.jvm.internal.ArrayIteratorKt.iterator(customTagSpanArr);
                        while (iterate.hasNext()) {
                            Object next = iterate.next();
                            CustomTagSpan customTagSpan = (CustomTagSpan) next;
                            // Positions are read from the copy after earlier replacements, so each
                            // later tag is found at its shifted place. For example, "Hi Bob" with
                            // a tag on "Bob" whose id is 42 becomes "Hi @[user#42]".
                            int spanStart = spannableStringBuilder.getSpanStart(customTagSpan);
                            int spanEnd = spannableStringBuilder.getSpanEnd(customTagSpan);
                            spannableStringBuilder.removeSpan(next);
                            // Tagged users are stored as "@[user#<id>]" in the submitted text
                            spannableStringBuilder.replace(spanStart, spanEnd, ViewUtils.concat3("@[user#", customTagSpan.id, "]"));
                        }
                        String spannableStringBuilder2 = spannableStringBuilder.toString();
                        EditText editText5 = this$06.commentInput;
                        Editable text2 = editText5 != null ? editText5.getText() : null;
                        this$06.addComment(text2 != null ? text2.toString() : null, spannableStringBuilder2);
                        return;
                    }
                    // If the input view is null, the span array is null and nothing is posted.
                    return;
                }
                // Without tagging, the trimmed text is posted with null as the second argument.
                this$06.addComment(trim, null);
                return;
            case 6:
                RecordExpense this$07 = (RecordExpense) this.host;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Each of the six purchase-request fields is blanked to an empty string. The
                // expense is reread from state before each write, and the write is skipped when it
                // is null.
                ExpenseRecord expenseRecord = this$07.getState().expense;
                if (expenseRecord != null) {
                    expenseRecord.purchaseRequestId = "";
                }
                ExpenseRecord expenseRecord2 = this$07.getState().expense;
                if (expenseRecord2 != null) {
                    expenseRecord2.purchaseRequestItemId = "";
                }
                ExpenseRecord expenseRecord3 = this$07.getState().expense;
                if (expenseRecord3 != null) {
                    expenseRecord3.purchaseRequestNumber = "";
                }
                ExpenseRecord expenseRecord4 = this$07.getState().expense;
                if (expenseRecord4 != null) {
                    expenseRecord4.purchaseRequestItemName = "";
                }
                ExpenseRecord expenseRecord5 = this$07.getState().expense;
                if (expenseRecord5 != null) {
                    expenseRecord5.purchaseRequestItemAccountName = "";
                }
                ExpenseRecord expenseRecord6 = this$07.getState().expense;
                if (expenseRecord6 != null) {
                    expenseRecord6.purchaseRequestItemAmountFormatted = "";
                }
                FormLayoutBinding2 formLayoutBinding2 = this$07.mBinding;
                if (formLayoutBinding2 != null) {
                    // The linked request's label in that row is cleared after unlinking.
                    formLayoutBinding2.exchangeRateSection.titleText.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 7:
                SplitExpenseActivity this$08 = (SplitExpenseActivity) this.host;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Closes any open error dialog, then resubmits the split expenses through the
                // presenter and rebuilds the options menu. An unset presenter throws.
                AppCompatDialog appCompatDialog = this$08.errorDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                ExpenseFormPresenter expenseFormPresenter = this$08.mPstr;
                if (expenseFormPresenter != null) {
                    expenseFormPresenter.submitExpenses();
                    this$08.invalidateOptionsMenu();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            case 9:
                PurchaseRequestDetailsActivity this$010 = (PurchaseRequestDetailsActivity) this.host;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Collapses the sheet, clears the error dialog and shows progress before
                // resubmitting. The clicked view must carry a tag; its string form is sent with
                // false, while NavigationClickListener sends true after a network check.
                this$010.collapseBottomSheet();
                AppCompatDialog appCompatDialog2 = this$010.errorDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                }
                this$010.setProgressVisible(true);
                PurchaseRequestPresenter purchaseRequestPresenter = this$010.mPstr;
                if (purchaseRequestPresenter != null) {
                    purchaseRequestPresenter.submitRequestAction(view.getTag().toString(), false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                    throw null;
                }
            case 10:
                ReceiptPhotoUploadActivity this$011 = (ReceiptPhotoUploadActivity) this.host;
                int i4 = ReceiptPhotoUploadActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Dismisses any error dialog, then calls finishCapture(true, false) on the upload
                // screen.
                AppCompatDialog appCompatDialog3 = this$011.errorDialog;
                if (appCompatDialog3 != null) {
                    appCompatDialog3.dismiss();
                }
                this$011.finishCapture(true, false);
                return;
            default:
                // Clears the designation by passing two empty strings to setDesignation.
                CreateUserActivity this$012 = (CreateUserActivity) this.host;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                this$012.setDesignation("", "");
                return;
        }
    }
}
