/*
 * Handles the update button. It opens the store for the host activity with the fragment's update
 * data, reports UPDATE_CLICKED with the update id, and dismisses the fragment unless option equals
 * "3", in which case the dialog stays open after the click.
 */
package app.update.alerts;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.zennonix.appupdates.UpdateAlertDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAlertPositiveListener implements DialogInterface.OnClickListener {
   public final UpdateAlertDialogFragment fragment;

   public UpdateAlertPositiveListener(UpdateAlertDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      UpdateAlertDialogFragment fragment = this.fragment;
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      FragmentActivity activity = fragment.requireActivity();
      ZennonixAppUpdateAlertData data = fragment.getUpdateData();
      AppUpdateHelper.openStore(activity, data);
      AppUpdateHelper.sendUpdateEvent(fragment.getUpdateData().updateId, AppUpdateHelper.UpdateAction.UPDATE_CLICKED);
      // Intrinsics.areEqual accepts null, so a null option also leads to dismissal.
      if (!Intrinsics.areEqual(fragment.getUpdateData().option, "3")) {
         fragment.dismiss();
      }
   }
}
