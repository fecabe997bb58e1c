/*
 * Click handler that saves a remind-me-later choice through AppUpdateHelper.saveRemindMeLater,
 * sends REMIND_LATER_CLICKED with the fragment's update id and dismisses the fragment. Its body is
 * the same as RemindMeLaterClickListener's.
 */
package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.UpdateAlertDialogFragment;

public final class RemindMeLaterAltClickListener implements DialogInterface.OnClickListener {
   public final UpdateAlertDialogFragment fragment;

   public RemindMeLaterAltClickListener(UpdateAlertDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UpdateAlertDialogFragment fragment = this.fragment;
      AppUpdateHelper.saveRemindMeLater();
      AppUpdateHelper.sendUpdateEvent(fragment.getUpdateData().updateId, AppUpdateHelper.UpdateAction.REMIND_LATER_CLICKED);
      fragment.dismiss();
   }
}
