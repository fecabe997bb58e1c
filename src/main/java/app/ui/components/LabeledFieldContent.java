/*
 * Function2 that calls ImageComposables.ResourceImage again with the icon id, modifier, label,
 * colors and text style captured at construction. The stored flags are passed unchanged. Only the
 * composer comes from the caller, whose int argument is unboxed and otherwise unused.
 */
package app.ui.components;

public final class LabeledFieldContent implements functions.Function2 {
    public final int icon;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final graphics.ColorFilter colors;
    public final layout.TextStyle textStyle;
    public final int changed;
    public final int flags;

    public LabeledFieldContent(int icon, androidx.compose.ui.Modifier modifier, String label, graphics.ColorFilter colors, layout.TextStyle textStyle, int changed, int flags) {
        this.icon = icon;
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.Composer composerParam = (runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set on the stored changed mask before conversion, so a stored 0 goes in as 1.
        int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        layout.TextStyle textStyleValue = this.textStyle;
        int flagsValue = this.flags;
        ImageComposables.ResourceImage(icon, modifier, label, colors, textStyleValue, composerParam, changed1, flagsValue);
        return lang.Unit.INSTANCE;
    }
}
