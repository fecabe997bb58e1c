package app.ui.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens (kind 1) or closes (any other kind) a context menu by its saved expanded flag. */
public final class ContextMenuVisibilitySetter implements Function0<Unit> {
    private final MutableState<Boolean> expanded;
    private final int kind;

    public ContextMenuVisibilitySetter(MutableState<Boolean> expanded, int kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        expanded.setValue(kind == 1);
        return Unit.INSTANCE;
    }
}
