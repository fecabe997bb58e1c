/*
 * View click handler whose behaviour is picked by the type code given at construction. Type 0
 * treats the target as the record details fragment and the payload as a detail action, and runs
 * that action by id. Any other type treats the target as the main navigation activity and the
 * payload as an item id: it closes the activity's alert dialog if one exists, then opens that
 * item. The target and payload must match the type, or the casts throw.
 */
package app.customfields;

import android.view.View;

import androidx.appcompat.app.u_2;

import com.zoho.finance.core.model.DetailActions;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import main.MainNavigationActivity;

public final class ActionOrPopupClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Serializable payload;

    public ActionOrPopupClickListener(Object target, Serializable payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CmRecordDetailsFragment fragment = (CmRecordDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DetailActions actions = (DetailActions) this.payload;
                String actionId;
                // A missing action or id falls back to an empty string, as in the menu item
                // listener.
                if (actions == null || (actionId = actions.getActionId()) == null) {
                    actionId = "";
                }
                fragment.handleTransactionAction(actionId);
                return;
            }
            default: {
                int i = MainNavigationActivity.NO_REQUEST;
                MainNavigationActivity activity = (MainNavigationActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String id = (String) this.payload;
                Intrinsics.checkNotNullParameter(id, "$id");
                u_2 dialog = activity.alertDialog;
                // The dialog may never have been created, so it is dismissed only when present,
                // before the item opens.
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.openItem(id);
                return;
            }
        }
    }
}
