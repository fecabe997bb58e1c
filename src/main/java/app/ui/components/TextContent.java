package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda that re-invokes SubtitleText with the arguments it captured.
 */
public final class TextContent implements st.Function2 {
    public final long $textColor;
    public final int $$changed;
    public final int $$changed1;
    public final Integer $leadingIconRes;
    public final androidx.compose.ui.g_2 $modifier;
    public final String $text;
    public final y4.h_2 $textAlignment;
    public final Integer $trailingIconRes;

    public TextContent(String text, androidx.compose.ui.g_2 modifier, long textColor, Integer leadingIconRes, y4.h_2 textAlignment, Integer trailingIconRes, int changed, int changed1) {
        this.$text = text;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$leadingIconRes = leadingIconRes;
        this.$textAlignment = textAlignment;
        this.$trailingIconRes = trailingIconRes;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String text = this.$text;
        androidx.compose.ui.g_2 modifier = this.$modifier;
        long textColor = this.$textColor;
        Integer leadingIconRes = this.$leadingIconRes;
        y4.h_2 textAlignment = this.$textAlignment;
        Integer trailingIconRes = this.$trailingIconRes;
        // ORing in 1 forces recomposition when restarted. The second mask is passed through
        // unchanged.
        TextComponents.SubtitleText(text, modifier, textColor, leadingIconRes, textAlignment, trailingIconRes, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return dt.Unit.INSTANCE;
    }
}
