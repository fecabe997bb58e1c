/*
 * No-argument action that does nothing and returns Unit, for places where a callback is required.
 */
package app.card.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0<kotlin.Unit> {
    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
