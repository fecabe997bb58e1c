package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The top app bar's action menu content: the caller's items, given the function that closes the menu. */
public final class ActionSlotContent implements Function3<Function0<Unit>, Composer, Integer, Unit> {
    private final Function3 content;

    public ActionSlotContent(Function3 content) {
        this.content = content;
    }

    @Override
    public Unit invoke(Function0<Unit> dismiss, Composer composer, Integer changed) {
        content.invoke(dismiss, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
