package app.customModule.ui;

import kotlin.Unit;

import s2.a_2;


import u2.v8;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class AddItemContent implements Function2 {

    public static final AddItemContent INSTANCE = new AddItemContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skips the label when the changed bits report no new input and the composer allows
        // skipping.
        Composer composer = (Composer) obj;
        // Skip when the changed flags show nothing to recompose
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            v8.b(a_2.a(), "Add Item", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
