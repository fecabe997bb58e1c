package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.FormFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays labelWithValue with the arguments and flags it was first called with when its scope recomposes. */
public final class LabelWithValueRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final String value;
    private final androidx.compose.ui.Modifier modifier;
    private final int changed;

    public LabelWithValueRestart(String label, String value, androidx.compose.ui.Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.labelWithValue(RecomposeScopeImplKt.updateChangedFlags(changed | 1), modifier, label, value, composer);
        return Unit.INSTANCE;
    }
}
