/*
 * When created, shows a loading dialog that cannot be cancelled and unregisters the device from
 * push if a token is recorded as registered and the network is up. It then starts a logout through
 * the accounts provider with a ForceLogoutListener that holds this activity.
 */
package applock;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.AccountsProvider;
import com.zoho.expense.R;

import app.common.ExpenseUtil;
import app.common.PushRegistrar;

import logout.ForceLogoutListener;

public final class ApplockForceLogoutActivity extends AppCompatActivity {
    public SharedPreferences mPref;
    public ProgressDialog pg;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Mode 0 is Context.MODE_PRIVATE; this preferences file holds the push registration flag
        // read below.
        this.mPref = getSharedPreferences("ServicePrefs", 0);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.pg = progressDialog;
        progressDialog.setMessage(getResources().getString(R.string.zohoinvoice_android_common_loding_message));
        ProgressDialog progressDialog2 = this.pg;
        if (progressDialog2 != null) {
            // A back press or outside tap cannot dismiss the dialog while logout runs.
            progressDialog2.setCancelable(false);
        }
        // Any exception from show() is swallowed, so the unregister and logout steps below still
        // run.
        try {
            ProgressDialog progressDialog3 = this.pg;
            if (progressDialog3 != null) {
                progressDialog3.show();
            }
        } catch (Exception unused) {
        }

        // Unregister the push registration while logout the app
        SharedPreferences sharedPreferences = this.mPref;

        // Unregistering needs both a recorded token and a live connection; if either is missing it
        // is skipped and logout still goes ahead.
        if (sharedPreferences.getBoolean("isGCMTokenRegistered", false) && ExpenseUtil.isNetworkConnected(this)) {
            new PushRegistrar(this).unregisterDevice();
        }

        AccountsProvider.Companion.getInstance(getApplicationContext()).logout(new ForceLogoutListener(this));
    }
}
