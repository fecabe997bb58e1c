package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.graphics.TintFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ActionComposables.iconLabel with the arguments it was drawn with. */
public final class IconLabelRestart implements Function2<Composer, Integer, Unit> {
    private final int icon;
    private final String text;
    private final Modifier modifier;
    private final long textColor;
    private final TintFilter tintFilter;
    private final int changed;

    public IconLabelRestart(int icon, String text, Modifier modifier, long textColor, TintFilter tintFilter, int changed) {
        this.icon = icon;
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.tintFilter = tintFilter;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        ActionComposables.iconLabel(icon, text, modifier, textColor, tintFilter, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
