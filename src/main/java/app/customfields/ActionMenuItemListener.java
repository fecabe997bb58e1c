/*
 * Menu-item click handler that runs one detail action on the record details fragment: on click it
 * reads the action's id, passes it to handleTransactionAction and reports the click as consumed.
 */
package app.customfields;

import android.view.MenuItem;

import com.zoho.finance.core.model.DetailActions;

import kotlin.jvm.internal.Intrinsics;

public final class ActionMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final CmRecordDetailsFragment fragment;
    public final DetailActions action;

    public ActionMenuItemListener(CmRecordDetailsFragment fragment, DetailActions action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        CmRecordDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        DetailActions action = this.action;
        String actionId;
        // A null action or a null id becomes the empty string, so handleTransactionAction never
        // receives null.
        if (action == null || (actionId = action.getActionId()) == null) {
            actionId = "";
        }
        fragment.handleTransactionAction(actionId);
        // Returning true marks the click as handled.
        return true;
    }
}
