/*
 * Casts its argument to Integer and returns that same object; a null or non-Integer argument
 * throws.
 */
package app.cards.navigation;

import kotlin.jvm.functions.Function1;

// Returns the given integer unchanged.
public final class IdentityIntegerMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer it = (Integer) obj;
        it.intValue();
        return it;
    }
}
