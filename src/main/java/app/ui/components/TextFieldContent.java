package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda that re-invokes AnnotatedLabelText with the arguments it captured.
 */
public final class TextFieldContent implements st.Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Integer $leadingIconRes;
    public final int $maxLines;
    public final int $minLines;
    public final androidx.compose.ui.g_2 $modifier;
    public final String $text;
    public final n4.b_2 $textStyle;
    public final long $textColor;
    public final y4.h_2 $textAlignment;
    public final Integer $trailingIconRes;

    public TextFieldContent(String text, n4.b_2 textStyle, androidx.compose.ui.g_2 modifier, long textColor, Integer leadingIconRes, y4.h_2 textAlignment, Integer trailingIconRes, int maxLines, int minLines, int changed, int changed1) {
        this.$text = text;
        this.$textStyle = textStyle;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$leadingIconRes = leadingIconRes;
        this.$textAlignment = textAlignment;
        this.$trailingIconRes = trailingIconRes;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String text = this.$text;
        n4.b_2 textStyle = this.$textStyle;
        androidx.compose.ui.g_2 modifier = this.$modifier;
        long textColor = this.$textColor;
        Integer leadingIconRes = this.$leadingIconRes;
        y4.h_2 textAlignment = this.$textAlignment;
        Integer trailingIconRes = this.$trailingIconRes;
        int maxLines = this.$maxLines;
        int minLines = this.$minLines;
        // ORing in 1 sets the force bit, so the restarted call does not skip. The second mask is
        // passed unchanged.
        TextComponents.AnnotatedLabelText(text, textStyle, modifier, textColor, leadingIconRes, textAlignment, trailingIconRes, maxLines, minLines, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return dt.Unit.INSTANCE;
    }
}
