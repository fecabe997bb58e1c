/*
 * Key-event callback that consumes every back-key event and runs the stored back action once per
 * press, on key release.
 */
package app.ui.components;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyHandler implements Function1 {
    public final Function0<Unit> onBack;

    public BackKeyHandler(Function0<Unit> onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ComposeValues.nativeKeyEvent(event);
        Intrinsics.checkNotNullParameter(keyEvent, "it");
        boolean handled;
        // Both ACTION_DOWN and ACTION_UP return true, so neither reaches other handlers, but only
        // ACTION_UP fires onBack: a press gives down→true with no call, then up→true with one
        // call.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                onBack.invoke();
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
