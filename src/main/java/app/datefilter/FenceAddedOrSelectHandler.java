/*
 * One Function1 class that serves two separate callbacks, chosen by kind. Kind 0 treats the target
 * as a picker state and applies the display mode carried by the argument. Any other kind treats
 * the target as a Context and launches a debug-log append with the text "Fence added", and it does
 * not read its argument.
 */
package app.datefilter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import concurrency.ApplicationScope;

import mileage.tracking.AppendDebugLogLambda;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.DatePickerState;
import material.DisplayModeChange;

public final class FenceAddedOrSelectHandler implements Function1 {
    public final int kind;
    public final Object target;

    public FenceAddedOrSelectHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The target's runtime type must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                // For kind 0 the target is the picker state (a date or a date range picker).
                DisplayModeChange segment = (DisplayModeChange) obj;
                // The int value of the change becomes the picker's new display mode.
                app.ui.components.ComposeValues.setDisplayMode(this.target, segment.value);
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Launches the log write as a coroutine and returns Unit without waiting for it.
                ApplicationScope.launch(new AppendDebugLogLambda(context, null, "Fence added"));
                return Unit.INSTANCE;
        }
    }
}
