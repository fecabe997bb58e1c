/*
 * Replays a FormFieldsKt.tagChip call with the captured label, value, modifier, background color,
 * changed flags and default mask, using the Composer passed to invoke.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class RowLabelLambda implements Function2 {
    public final long $bgColor;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $label;
    public final String $value;

    public RowLabelLambda(String $label, String $value, Modifier $modifier, long $bgColor, int $$changed, int $$default) {
        this.$label = $label;
        this.$value = $value;
        this.$modifier = $modifier;
        this.$bgColor = $bgColor;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        String label = this.$label;
        String value = this.$value;
        // Neither string is null-checked before the call. The changed flags get their lowest bit
        // set and pass through updateChangedFlags, while $$default goes through unchanged.
        FormFieldsKt.tagChip(
                label,
                value,
                this.$modifier,
                this.$bgColor,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
