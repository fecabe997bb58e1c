package app.ui2;

/**
 * Composable lambda wrapper that forwards the composer to the wrapped content, skipping when the
 * composer allows it.
 */
public final class ContentWrapper implements st.p_2 {
    public final g3.a_2 content;

    public ContentWrapper(g3.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Bits 0 and 1 plus bit 3 (mask 11) equal 2 only when nothing changed, so the content can
        // be skipped.
        if ((((Number) obj2).intValue() & 11) == 2) {
            if (composer.r()) {
                composer.v();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Passes zero change flags, so the wrapped content re-checks its own inputs.
        Integer changed = 0;
        this.content.B(composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
