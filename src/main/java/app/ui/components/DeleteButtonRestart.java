package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.graphics.TintColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes ActionComposables.deleteButton with the arguments it was drawn with. */
public final class DeleteButtonRestart implements Function2<Composer, Integer, Unit> {
    private final int icon;
    private final String text;
    private final boolean isFaded;
    private final TintColor tintColor;
    private final Function0<Unit> onClick;
    private final int changed;
    private final int defaults;

    public DeleteButtonRestart(int icon, String text, boolean isFaded, TintColor tintColor, Function0<Unit> onClick,
            int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.isFaded = isFaded;
        this.tintColor = tintColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        ActionComposables.deleteButton(icon, text, isFaded, tintColor, onClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
