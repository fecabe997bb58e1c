package layouts;

/** Compose's arrangements under the names the filter composables read: a row's start, a column's top. */
public final class Arrangement {
    private Arrangement() {
    }

    /** A column's vertical arrangement, as the column policy takes it. */
    public static final class VerticalArrangement {
        public final androidx.compose.foundation.layout.Arrangement.Vertical vertical;

        public VerticalArrangement(androidx.compose.foundation.layout.Arrangement.Vertical vertical) {
            this.vertical = vertical;
        }
    }

    public static final androidx.compose.foundation.layout.Arrangement.Horizontal start =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

    public static final VerticalArrangement top =
            new VerticalArrangement(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());
}
