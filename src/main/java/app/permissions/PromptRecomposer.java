/*
 * Keeps the two callbacks and the changed bits given to one LocationPrompt call, and makes that
 * call again with them whenever it is invoked with a y2.j_2 and an Integer.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes LocationPrompt when its recompose scope restarts.
public final class PromptRecomposer implements Function2 {
    public final Function0 onDismiss;
    public final Function0 onRequest;
    public final int changed;

    public PromptRecomposer(Function0 onDismiss, Function0 onRequest, int changed) {
        this.onDismiss = onDismiss;
        this.onRequest = onRequest;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer is only unboxed. Bit 1 is set before e_2.c is applied, so a changed of 4
        // becomes 5.
        int updatedChanged = com.google.android.material.internal.e_2.c(this.changed | 1);
        LocationPromptKt.LocationPrompt(this.onDismiss, this.onRequest, (y2.j_2) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
