package app.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The panel's navigation icon slot: the given navigation icon content. */
public final class NavigationIconSlot implements Function2<Composer, Integer, Unit> {
    private final Function2 navigationIcon;

    public NavigationIconSlot(Function2 navigationIcon) {
        this.navigationIcon = navigationIcon;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            navigationIcon.invoke(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
