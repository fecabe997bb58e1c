package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.c_2;
import com.zoho.zennonix.appupdates.d_2;

/**
 * Records a remind-later click, logs the event and closes the dialog.
 */
public final class RemindMeLaterClickListener implements DialogInterface.OnClickListener {
   public final d_2 fragment;

   public RemindMeLaterClickListener(d_2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      d_2 fragment = this.fragment;
      // Updates the remind-later state first; the remind count is what later turns type "2" into
      // type "3".
      c_2.h();
      c_2.g(fragment.A0().r, c_2.a_2.REMIND_LATER_CLICKED);
      fragment.u0(false, false);
   }
}
