/*
 * Holds the full argument list of a FormFieldsKt.inputTextField call and replays it when invoked
 * with a Composer. The constructor stores each value as given. invoke forwards the values in
 * declaration order, adds the Composer, then three changed-flag words and the default mask. No
 * parameter is null-checked here, so the text, the callback and every other value reach
 * inputTextField exactly as captured.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.foundation.text.KeyboardOptions;

import options.FieldOptions;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

public final class FormFieldLambda implements Function2 {
    public final String $label;
    public final String $text;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final String $placeholder;
    public final long $textColor;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $singleLine;
    /**
     * A reference rather than a primitive long like $textColor, so a null can be carried through
     * to inputTextField.
     */
    public final Color $backgroundColor;
    public final int $maxLines;
    public final int $minLines;
    /**
     * The line limits and the length limit are not range-checked here; whatever was captured is
     * forwarded.
     */
    public final int $maxLength;
    public final int $imeAction;
    public final TextStyle $textStyle;
    public final KeyboardOptions $keyboardOptions;
    public final boolean $isError;
    public final String $errorText;
    public final FieldOptions $fieldOptions;
    public final Function2 $leadingIcon;
    public final Function2 $trailingIcon;
    /**
     * Three changed words are kept. Only the first has its lowest bit set at replay; the other two
     * pass through updateChangedFlags unmodified.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    /**
     * Forwarded as the last argument without change.
     */
    public final int $$default;

    public FormFieldLambda(String $label, String $text, Function1 $onValueChange, Modifier $modifier, String $placeholder, long $textColor, boolean $enabled, boolean $readOnly, boolean $singleLine, Color $backgroundColor, int $maxLines, int $minLines, int $maxLength, int $imeAction, TextStyle $textStyle, KeyboardOptions $keyboardOptions, boolean $isError, String $errorText, FieldOptions $fieldOptions, Function2 $leadingIcon, Function2 $trailingIcon, int $$changed, int $$changed1, int $$changed2, int $$default) {
        this.$label = $label;
        this.$text = $text;
        this.$onValueChange = $onValueChange;
        this.$modifier = $modifier;
        this.$placeholder = $placeholder;
        this.$textColor = $textColor;
        this.$enabled = $enabled;
        this.$readOnly = $readOnly;
        this.$singleLine = $singleLine;
        this.$backgroundColor = $backgroundColor;
        this.$maxLines = $maxLines;
        this.$minLines = $minLines;
        this.$maxLength = $maxLength;
        this.$imeAction = $imeAction;
        this.$textStyle = $textStyle;
        this.$keyboardOptions = $keyboardOptions;
        this.$isError = $isError;
        this.$errorText = $errorText;
        this.$fieldOptions = $fieldOptions;
        this.$leadingIcon = $leadingIcon;
        this.$trailingIcon = $trailingIcon;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The text and the callback are copied to locals but not checked for null before the call.
        String text = this.$text;
        Function1 onValueChange = this.$onValueChange;
        // The argument order must match inputTextField's signature exactly. Swapping two values of
        // the same type, such as $maxLines and $minLines or the two icon slots, would still
        // compile but would pass the wrong values.
        FormFieldsKt.inputTextField(
                this.$label,
                text,
                onValueChange,
                this.$modifier,
                this.$placeholder,
                this.$textColor,
                this.$enabled,
                this.$readOnly,
                this.$singleLine,
                this.$backgroundColor,
                this.$maxLines,
                this.$minLines,
                this.$maxLength,
                this.$imeAction,
                this.$textStyle,
                this.$keyboardOptions,
                this.$isError,
                this.$errorText,
                this.$fieldOptions,
                this.$leadingIcon,
                this.$trailingIcon,
                (Composer) obj,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed2),
                this.$$default
        );
        return Unit.INSTANCE;
    }
}
