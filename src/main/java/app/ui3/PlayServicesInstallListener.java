package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The Play Services prompt's "proceed" button: opens the store's page of Google Play Services so
 * the user can install or update it.
 */
public final class PlayServicesInstallListener implements DialogInterface.OnClickListener {
    public final PlayServicesChecker checker;

    public PlayServicesInstallListener(PlayServicesChecker checker) {
        this.checker = checker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            checker.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        } catch (ActivityNotFoundException e) {
            checker.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
        }
    }
}
