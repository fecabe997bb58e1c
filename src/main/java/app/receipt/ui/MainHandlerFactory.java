/*
 * Builds a new Handler on the main looper each time it is invoked, so work posted to it runs on
 * the UI thread.
 */
package app.receipt.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory implements Function0<Handler> {
    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
