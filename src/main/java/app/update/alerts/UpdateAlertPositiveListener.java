package app.update.alerts;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;
import com.zoho.zennonix.appupdates.d_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Update button of the alert fragment; it starts the update flow and then logs the click.
 */
public final class UpdateAlertPositiveListener implements DialogInterface.OnClickListener {
   public final d_2 fragment;

   public UpdateAlertPositiveListener(d_2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      d_2 fragment = this.fragment;
      FragmentActivity activity = fragment.requireActivity();
      ZennonixAppUpdateAlertData data = fragment.A0();
      c_2.f(activity, data);
      c_2.g(fragment.A0().r, c_2.a_2.UPDATE_CLICKED);
      // Type "3" keeps the dialog open; every other type closes it.
      if (!Intrinsics.areEqual(fragment.A0().y, "3")) {
         fragment.u0(false, false);
      }
   }
}
