package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays tagChip with the arguments and flags it was first called with when its scope recomposes. */
public final class TagChipRestart implements Function2<Composer, Integer, Unit> {
    private final String definition;
    private final String label;
    private final androidx.compose.ui.Modifier modifier;
    private final long fontSize;
    private final int changed;
    private final int defaults;

    public TagChipRestart(String definition, String label, androidx.compose.ui.Modifier modifier, long fontSize, int changed, int defaults) {
        this.definition = definition;
        this.label = label;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.tagChip(definition, label, modifier, fontSize, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
