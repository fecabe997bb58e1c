package app.composables;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The menu's items: the section's content in the menu's column (the menu's expanded flag is kept with it). */
public final class ToggleSwitchMenu implements Function3<ColumnScope, Composer, Integer, Unit> {
    private final Function3 content;
    private final MutableState<Boolean> expanded;

    public ToggleSwitchMenu(Function3 content, MutableState<Boolean> expanded) {
        this.content = content;
        this.expanded = expanded;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.invoke(scope, composer, changed & 14);
        }
        return Unit.INSTANCE;
    }
}
