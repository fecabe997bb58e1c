/*
 * Two-argument Kotlin function that casts its arguments to an Integer and a String, then returns
 * Unit.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgLambda implements Function2 {
    public StringArgLambda() {
    }

    @Override 
    public final Object invoke(Object p1, Object p2) {
        ((Integer)p1).intValue();
        String str = (String)p2;
        return Unit.INSTANCE;
    }
}
