/*
 * Checks whether Google Play services can be used from an activity. When services are missing,
 * need an update or are disabled, it shows a Proceed/Cancel dialog and returns false; Proceed goes
 * to the listener built at construction. When services are available on API 26 or higher, it first
 * registers the mileage-tracking notification channel, then returns true.
 */
package app.ui3;

import android.content.DialogInterface;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zoho.expense.R;

import com.google.android.gms.common.GoogleApiAvailability;

public final class PlayServicesChecker {
    public final FragmentActivity activity;
    public final PlayServicesInstallListener installClickListener;

    public PlayServicesChecker(FragmentActivity activity) {
        this.activity = activity;
        // Created once per checker and given this instance; every dialog this checker shows uses
        // it for Proceed.
        installClickListener = new PlayServicesInstallListener(this);
    }

    public final boolean isAvailable() {
        GoogleApiAvailability googleApiAvailabilityHelper = GoogleApiAvailability.getInstance();
        int playServicesGlobalVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        FragmentActivity fragmentActivity = this.activity;
        int status = googleApiAvailabilityHelper.isGooglePlayServicesAvailable(fragmentActivity, playServicesGlobalVersion);
        boolean available = true;
        // 0 is ConnectionResult.SUCCESS, and 1, 2 and 3 are service missing, update required and
        // disabled. Any other failure code shows nothing and still returns true.
        if (status != 0) {
            if (status == 1 || status == 2 || status == 3) {
                String string = fragmentActivity.getString(R.string.zf_common_install_gps);
                PlayServicesInstallListener listener = this.installClickListener;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
                builder.setMessage(string);
                AlertDialog dialogFragmentCreate = builder.create();
                // -1 is the positive button and -2 the negative; Cancel has no listener, so it
                // only dismisses the dialog.
                dialogFragmentCreate.setButton(-1, fragmentActivity.getString(R.string.proceed), listener);
                dialogFragmentCreate.setButton(-2, fragmentActivity.getString(R.string.zohoinvoice_android_common_cancel), (DialogInterface.OnClickListener) null);
                dialogFragmentCreate.show();
                available = false;
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26, and this channel is registered only on
            // the success path.
            AppUtils.registerNotificationChannel(fragmentActivity, AppUtils.createChannel(fragmentActivity, "zf-mileage", R.string.notification_channel_mileage_tracking_name, 2, 1, false));
        }
        return available;
    }
}
