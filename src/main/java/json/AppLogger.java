package json;

import android.util.Log;

import com.zoho.finance.common.BaseAppDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The application's shared logger, held by BaseAppDelegate.logger.
 */
public final class AppLogger {

    /** Runs the event only when the user lets the app send diagnostic details. */
    public void diagnosticsEvent(Function0<Unit> event, BaseAppDelegate app) {
        if (app != null && app.diagnosticsEnabled) {
            event.invoke();
        }
    }

    public void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
