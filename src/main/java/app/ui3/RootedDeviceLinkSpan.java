/*
 * Text span bound to one activity, which supplies both the string resources and the context used
 * to start the chooser and show the toast. A missing handler is reported to the user and, when
 * diagnostics are on, recorded as a non-fatal; no other exception is caught.
 */
package app.ui3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import json.AppLogger;

/**
 * ClickableSpan that opens the rooted device link through a browser chooser.
 * Shows a toast when no browser app is available.
 */
public final class RootedDeviceLinkSpan extends ClickableSpan {
    public final AppCompatActivity activity;

    public RootedDeviceLinkSpan(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        Context context = activity;
        // The link is read from resources on every click rather than once at construction.
        String link = context.getString(R.string.zf_rooted_device_link);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Because the chooser wraps the view intent, the picker is shown each time even if a
            // default browser is set.
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_browser)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.no_browser), Toast.LENGTH_LONG).show();
            AppLogger logger = BaseAppDelegate.logger;
            BaseAppDelegate instance = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
            // The non-fatal is recorded only when a delegate exists with diagnostics enabled; the
            // toast is shown either way.
            if (instance != null) {
                if (instance.diagnosticsEnabled) {
                    ZennonixNonFatals.INSTANCE.record(e, null);
                }
            }
        }
    }

    /**
     * Draws the link without an underline.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint text) {
        text.setUnderlineText(false);
    }
}
