package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays readOnlyField with the arguments and flags it was first called with when its scope recomposes. */
public final class ReadOnlyFieldRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final String value;
    private final androidx.compose.ui.Modifier modifier;
    private final androidx.compose.ui.Modifier fieldModifier;
    private final String hint;
    private final boolean enabled;
    private final long labelColor;
    private final boolean showDivider;
    private final Color borderColor;
    private final String errorMessage;
    private final int textSizeRes;
    private final int paddingRes;
    private final TextAlign textAlign;
    private final boolean isRequired;
    private final kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent;
    private final int changed;
    private final int changed1;
    private final int defaults;

    public ReadOnlyFieldRestart(String label, String value, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier fieldModifier, String hint, boolean enabled, long labelColor, boolean showDivider, Color borderColor, String errorMessage, int textSizeRes, int paddingRes, TextAlign textAlign, boolean isRequired, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent, int changed, int changed1, int defaults) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.fieldModifier = fieldModifier;
        this.hint = hint;
        this.enabled = enabled;
        this.labelColor = labelColor;
        this.showDivider = showDivider;
        this.borderColor = borderColor;
        this.errorMessage = errorMessage;
        this.textSizeRes = textSizeRes;
        this.paddingRes = paddingRes;
        this.textAlign = textAlign;
        this.isRequired = isRequired;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.readOnlyField(label, value, modifier, fieldModifier, hint, enabled, labelColor, showDivider, borderColor, errorMessage, textSizeRes, paddingRes, textAlign, isRequired, trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
