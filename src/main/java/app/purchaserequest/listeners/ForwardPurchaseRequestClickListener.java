/*
 * Handles the confirm click of the forward dialog. When the description field holds non-blank
 * text, it hides the keyboard, dismisses the dialog, and passes the trimmed description and the
 * selected user's id to the presenter's approveRequest. Blank input does nothing, which leaves the
 * dialog open with no error shown. A missing presenter ends in the uninitialized-property error
 * after the dialog has already closed.
 */
package app.purchaserequest.listeners;

import activities.purchaserequest.PurchaseRequestDetailsActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.binding.EngagementStatsDaoImpl;
import runtime.NullChecks;

import text.StringUtils2;

import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

public final class ForwardPurchaseRequestClickListener implements View.OnClickListener {
    public final PurchaseRequestDetailsActivity activity;
    public final AlertDialog alertDialog;
    /**
     * This binding holds the forward description field, which is read as an EditText at click
     * time.
     */
    public final EngagementStatsDaoImpl binding;
    /**
     * The user picked in the dialog. Only its id is sent.
     */
    public final UserAutoCompleteObj selectedUser;

    public ForwardPurchaseRequestClickListener(EngagementStatsDaoImpl engagementStatsDaoImpl, PurchaseRequestDetailsActivity purchaseRequestDetailsActivity, AlertDialog alertDialog2, UserAutoCompleteObj userAutoCompleteObj) {
        this.binding = engagementStatsDaoImpl;
        this.activity = purchaseRequestDetailsActivity;
        this.alertDialog = alertDialog2;
        this.selectedUser = userAutoCompleteObj;
    }

    @Override
    public final void onClick(View view) {
        int i = PurchaseRequestDetailsActivity.stableMarker;
        EngagementStatsDaoImpl forwardPRBinding = this.binding;
        NullChecks.checkParameterNotNull(forwardPRBinding, "$forwardPRBinding");
        PurchaseRequestDetailsActivity this$0 = this.activity;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        AlertDialog alertDialog = this.alertDialog;
        NullChecks.checkParameterNotNull(alertDialog, "$alertDialog");
        UserAutoCompleteObj selectedUser2 = this.selectedUser;
        NullChecks.checkParameterNotNull(selectedUser2, "$selectedUser");
        EditText editText = (EditText) forwardPRBinding.forwardDescEditText;
        Editable editable = editText.getText();
        NullChecks.checkExpression(editable, "getText(...)");
        // The check trims first, so text of only spaces is treated as empty and the click is
        // ignored.
        if (!TextUtils.isEmpty(StringUtils2.trim(editable))) {
            this$0.hideKeyboard();
            alertDialog.dismiss();
            PurchaseRequestPresenter purchaseRequestPresenter = this$0.mPstr;
            if (purchaseRequestPresenter != null) {
                // The text is read and trimmed a second time, not taken from the check above. Any
                // edit in between would be what gets sent.
                Editable text = editText.getText();
                NullChecks.checkExpression(text, "getText(...)");
                purchaseRequestPresenter.approveRequest(StringUtils2.trim(text).toString(), selectedUser2.getId());
                return;
            }
            NullChecks.throwUninitialized("mPstr");
            throw null;
        }
    }
}
