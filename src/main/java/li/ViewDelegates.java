/*
 * Builds an ObservableValue whose change callback invalidates the given view. A property delegated
 * to it therefore asks for a redraw each time it takes a different value.
 */
package li;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ViewDelegates {
    public static final ObservableValue invalidateOnChange(View view, Object initialValue) {
        // The callback captures the view and returns Unit because Function0 must produce a result.
        final class SuspendCallback extends Lambda implements Function0 {
            public SuspendCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                view.invalidate();
                return Unit.INSTANCE;
            }
        }
        return new ObservableValue(initialValue, new SuspendCallback());
    }
}
