package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The top app bar's default action click: does nothing. */
public final class OnClickAction implements Function0<Unit> {

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
