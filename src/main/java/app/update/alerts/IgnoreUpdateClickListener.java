/*
 * Dialog button handler. It records an ignored update through AppUpdateHelper.ignoreUpdate, sends
 * an IGNORE_CLICKED event with the fragment's update id, then dismisses the fragment.
 */
package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.UpdateAlertDialogFragment;

public final class IgnoreUpdateClickListener implements DialogInterface.OnClickListener {
   public final UpdateAlertDialogFragment fragment;

   public IgnoreUpdateClickListener(UpdateAlertDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UpdateAlertDialogFragment fragment = this.fragment;
      AppUpdateHelper.ignoreUpdate();
      // The update id is read from the fragment at click time, after ignoreUpdate has run.
      AppUpdateHelper.sendUpdateEvent(fragment.getUpdateData().updateId, AppUpdateHelper.UpdateAction.IGNORE_CLICKED);
      fragment.dismiss();
   }
}
