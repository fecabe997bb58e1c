/*
 * Restart lambda that calls TextComponents.SubtitleText again with the text, modifier, packed
 * color, leading and trailing icon resources and text alignment it captured. It holds two changed
 * words, treated differently on each call.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final long $textColor;
    public final int $$changed;
    public final int $$changed1;
    public final Integer $leadingIconRes;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $text;
    public final androidx.compose.ui.text.style.TextAlign $textAlignment;
    public final Integer $trailingIconRes;

    public TextContent(String text, androidx.compose.ui.Modifier modifier, long textColor, Integer leadingIconRes, androidx.compose.ui.text.style.TextAlign textAlignment, Integer trailingIconRes, int changed, int changed1) {
        this.$text = text;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$leadingIconRes = leadingIconRes;
        this.$textAlignment = textAlignment;
        this.$trailingIconRes = trailingIconRes;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is read; the second Function2 argument is ignored.
        Composer composer = (Composer) obj;
        String text = this.$text;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        long textColor = this.$textColor;
        Integer leadingIconRes = this.$leadingIconRes;
        androidx.compose.ui.text.style.TextAlign textAlignment = this.$textAlignment;
        Integer trailingIconRes = this.$trailingIconRes;
        // The first changed word gets bit 0 set and goes through updateChangedFlags, matching the
        // other restart lambdas here; the second word, $$changed1, is forwarded exactly as it was
        // given.
        TextComponents.SubtitleText(text, modifier, textColor, leadingIconRes, textAlignment, trailingIconRes, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
