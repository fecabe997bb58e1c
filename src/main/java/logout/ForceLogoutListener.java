package logout;

import android.content.Intent;
import android.widget.Toast;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.expense.R;

import applock.ApplockForceLogoutActivity;

import app.ui3.PasscodeReset;

/**
 * Ends the forced logout: once the account is signed out, the app lock and the signed-in
 * organisation settings are cleared and the app starts again from its launch screen.
 */
public final class ForceLogoutListener implements IAMOAuth2SDK.OnLogoutListener {
    public final ApplockForceLogoutActivity activity;

    public ForceLogoutListener(ApplockForceLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLogoutSuccess() {
        PasscodeReset.resetPasscodeSettings();
        activity.mPref.edit().clear().commit();
        if (activity.pg != null && activity.pg.isShowing()) {
            activity.pg.dismiss();
        }
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(launchIntent);
        }
        activity.finishAffinity();
    }

    @Override
    public final void onLogoutFailed() {
        if (activity.pg != null && activity.pg.isShowing()) {
            activity.pg.dismiss();
        }
        Toast.makeText(activity, R.string.zohoinvoice_android_common_networkErrorTitle, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
