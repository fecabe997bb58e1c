package app.ui.components;

/**
 * Restart lambda that re-invokes TitleText with the captured arguments when its scope is
 * invalidated.
 */
public final class StyledTextContent implements st.p_2 {
    public final long $color;
    public final int $changedFlags;
    public final int $changedFlagsExtra;
    public final Integer $lineLimit;
    public final androidx.compose.ui.g_2 $modifier;
    public final String $text;
    public final y4.h_2 $textAlign;

    public StyledTextContent(String text, androidx.compose.ui.g_2 modifier, long textColor, Integer lineLimit, y4.h_2 textAlignment, int i, int i2) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = textColor;
        this.$lineLimit = lineLimit;
        this.$textAlign = textAlignment;
        this.$changedFlags = i;
        this.$changedFlagsExtra = i2;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        // The low bit is forced on so the rerun treats the captured changed flags as forced
        // recomposition.
        TextComponents.TitleText(this.$text, this.$modifier, this.$color, this.$lineLimit, this.$textAlign, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1), this.$changedFlagsExtra);
        return dt.u_2.a;
    }
}
