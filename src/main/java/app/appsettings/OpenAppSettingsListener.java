/*
 * Opens the system details-settings screen for this app when a view is clicked. The click builds a
 * settings intent aimed at the owner's own package. It then either launches that intent through
 * the owner with the stored request code, or hands it to the callback when one was given. If no
 * activity can handle the intent, the failure is reported through x0_2.e with the
 * unable_to_open_settings string instead of crashing.
 */
package app.appsettings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.listeners.x0_2;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsListener implements View.OnClickListener {
    public final AttachmentBaseController owner;
    public final d0.b_2 callback;
    public final Integer requestCode;

    public OpenAppSettingsListener(AttachmentBaseController owner, d0.b_2 callback, Integer requestCode) {
        this.owner = owner;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        Integer requestCode = this.requestCode;
        AttachmentBaseController owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = owner.context;
        // The package: URI with a null fragment names this app's own package; owner.context must
        // be non-null here or getPackageName throws.
        Uri packageUri = Uri.fromParts("package", context.getPackageName(), (String) null);
        intent.setData(packageUri);

        final d0.b_2 launcher = this.callback;
        try {
            if (launcher == null) {
                owner.startActivityForResult(intent, requestCode, null);
            } else {
                launcher.a(intent);
            }
        } catch (ActivityNotFoundException e) {
            x0_2.e(context, R.string.unable_to_open_settings, context, 0);
        }
    }
}
