package listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zoho.zennonix.appupdates.AppUpdateDialog;
import com.zoho.zennonix.appupdates.AppUpdateHelper;

/**
 * Click listener whose kind picks the action on its target: 4 puts off the update an AppUpdateDialog offers until later
 * (recorded, then the dialog closes and its back stack entry is popped).
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            AppUpdateDialog dialog = (AppUpdateDialog) target;
            AppUpdateHelper.saveRemindMeLater();
            AppUpdateHelper.sendUpdateEvent(dialog.getAlertData().updateId, AppUpdateHelper.UpdateAction.REMIND_LATER_CLICKED);
            dialog.dismiss();
            dialog.requireActivity().getSupportFragmentManager().popBackStack("appUpdateAlert", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
