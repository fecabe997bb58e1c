/*
 * Click listener shared by three unrelated actions, chosen by type, with first and second cast to
 * the objects each action needs. Type 0 opens an attachment through the advance payment details
 * activity. Type 1 runs the organization dialog action and then dismisses the dialog. Any other
 * value toggles an autocomplete row's checkbox and reports the new state together with the row's
 * adapter position.
 */
package advancepayment.details;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.base.RootActivity;
import activities.organization.CreateOrganization;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.zoho.finance.model.AttachmentDetails;

import app.lookup.CursorRecyclerAdapter;

import viewholders.AutoCompleteViewHolder;

public final class MixedClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public MixedClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        // type selects which of the shared click handlers runs
        switch (type) {
            case 0:
                {
                    AdvancePaymentDetailsFragment fragment = (AdvancePaymentDetailsFragment) first;
                    AttachmentDetails document = (AttachmentDetails) second;
                    RootActivity activity = fragment.getRootActivity();
                    AdvancePaymentsDetailsActivity detailsActivity;
                    // Only a host of this class can open the attachment; any other host leaves the
                    // click without effect.
                    if (activity instanceof AdvancePaymentsDetailsActivity) {
                        detailsActivity = (AdvancePaymentsDetailsActivity) activity;
                    } else {
                        detailsActivity = null;
                    }
                    if (detailsActivity != null) {
                        detailsActivity.openAttachment(document);
                    }
                    return;
                }
            case 1:
                {
                    CreateOrganization organization = (CreateOrganization) first;
                    AlertDialog dialog = (AlertDialog) second;
                    // The action runs before the dismiss, while the dialog is still showing.
                    organization.handleDialogAction();
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    CursorRecyclerAdapter.OnItemStateListener listener = (CursorRecyclerAdapter.OnItemStateListener) first;
                    AutoCompleteViewHolder holder = (AutoCompleteViewHolder) second;
                    // Read before the toggle; RecyclerView reports NO_POSITION (-1) for a holder
                    // that is not bound.
                    int adapterPosition = holder.getAdapterPosition();
                    // Ends as the new state: a checked button is cleared and reports false, an
                    // unchecked one is set and reports true, and with no button the listener still
                    // receives true.
                    boolean checked = true;
                    CompoundButton compoundButton = holder.compoundButton;
                    if (compoundButton != null && compoundButton.isChecked()) {
                        checked = false;
                        compoundButton.setChecked(false);
                    } else if (compoundButton != null) {
                        compoundButton.setChecked(true);
                    }
                    listener.onItemState(adapterPosition, checked);
                    return;
                }
        }
    }
}
