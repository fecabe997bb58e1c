package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.c_2;
import com.zoho.zennonix.appupdates.d_2;

/**
 * Second remind-later button; it behaves the same as RemindMeLaterClickListener.
 */
public final class RemindMeLaterAltClickListener implements DialogInterface.OnClickListener {
   public final d_2 fragment;

   public RemindMeLaterAltClickListener(d_2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      d_2 fragment = this.fragment;
      // Does the same remind-later update as the first button, so both buttons count toward the
      // forced-update threshold.
      c_2.h();
      c_2.g(fragment.A0().r, c_2.a_2.REMIND_LATER_CLICKED);
      fragment.u0(false, false);
   }
}
