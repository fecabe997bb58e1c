package app.update.alerts;

import android.content.DialogInterface;

import com.zoho.zennonix.appupdates.c_2;
import com.zoho.zennonix.appupdates.d_2;

/**
 * Marks the update as ignored, logs the event and closes the dialog.
 */
public final class IgnoreUpdateClickListener implements DialogInterface.OnClickListener {
   public final d_2 fragment;

   public IgnoreUpdateClickListener(d_2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      d_2 fragment = this.fragment;
      // The ignored flag set here hides later alerts for the same version, except for types "2"
      // and "3".
      c_2.e();
      c_2.g(fragment.A0().r, c_2.a_2.IGNORE_CLICKED);
      fragment.u0(false, false);
   }
}
