package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays InputTextField with the arguments and flags it was first called with when its scope recomposes. */
public final class InputTextFieldRestart implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final String value;
    private final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChange;
    private final androidx.compose.ui.Modifier modifier;
    private final String hint;
    private final long labelColor;
    private final boolean enabled;
    private final boolean readOnly;
    private final boolean showDivider;
    private final Color borderColor;
    private final int maxLines;
    private final int keyboardType;
    private final int textSizeRes;
    private final int paddingRes;
    private final TextAlign textAlign;
    private final FocusRequester focusRequester;
    private final boolean isRequired;
    private final String errorMessage;
    private final Dp fieldHeight;
    private final kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> leadingContent;
    private final kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent;
    private final int changed;
    private final int changed1;
    private final int changed2;
    private final int defaults;

    public InputTextFieldRestart(String label, String value, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChange, androidx.compose.ui.Modifier modifier, String hint, long labelColor, boolean enabled, boolean readOnly, boolean showDivider, Color borderColor, int maxLines, int keyboardType, int textSizeRes, int paddingRes, TextAlign textAlign, FocusRequester focusRequester, boolean isRequired, String errorMessage, Dp fieldHeight, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> leadingContent, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> trailingContent, int changed, int changed1, int changed2, int defaults) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.hint = hint;
        this.labelColor = labelColor;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.showDivider = showDivider;
        this.borderColor = borderColor;
        this.maxLines = maxLines;
        this.keyboardType = keyboardType;
        this.textSizeRes = textSizeRes;
        this.paddingRes = paddingRes;
        this.textAlign = textAlign;
        this.focusRequester = focusRequester;
        this.isRequired = isRequired;
        this.errorMessage = errorMessage;
        this.fieldHeight = fieldHeight;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        FormFieldsKt.InputTextField(label, value, onValueChange, modifier, hint, labelColor, enabled, readOnly, showDivider, borderColor, maxLines, keyboardType, textSizeRes, paddingRes, textAlign, focusRequester, isRequired, errorMessage, fieldHeight, leadingContent, trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
        return Unit.INSTANCE;
    }
}
