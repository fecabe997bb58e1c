package app.composables;

/**
 * Wraps a composable lambda so it can be passed where a two-argument content slot is expected.
 */
public final class ContentHost implements st.p_2 {
    public final g3.a_2 content;

    public ContentHost(g3.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
            return kotlin.Unit.INSTANCE;
        }
        // Passes zero change flags, so the inner content always treats its inputs as possibly
        // changed.
        Integer it = 0;
        this.content.B(composer, it);
        return kotlin.Unit.INSTANCE;
    }
}
