/*
 * Saves a remind-me-later choice, reports REMIND_LATER_CLICKED with the fragment's current update
 * id and then dismisses the fragment.
 */
package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.UpdateAlertDialogFragment;

public final class RemindMeLaterClickListener implements DialogInterface.OnClickListener {
   public final UpdateAlertDialogFragment fragment;

   public RemindMeLaterClickListener(UpdateAlertDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UpdateAlertDialogFragment fragment = this.fragment;
      AppUpdateHelper.saveRemindMeLater();
      AppUpdateHelper.sendUpdateEvent(fragment.getUpdateData().updateId, AppUpdateHelper.UpdateAction.REMIND_LATER_CLICKED);
      // Dismissal comes last, after the update id has already been read from the fragment.
      fragment.dismiss();
   }
}
