/*
 * Wraps a composable content function for use as a slot: it either skips the current group or
 * calls the wrapped content with changed flags of 0.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda2 implements Function2 {
    public final Function2<Composer, Integer, Unit> content;


    public ContentSlotLambda2(Function2<? super Composer, ? super Integer, Unit> function2) {
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skipping needs the masked bits to equal 2 and a skipping composer: 2 & 11 = 2 and 6 & 11
        // = 2 both skip, while 3 & 11 = 3 composes.
        if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
