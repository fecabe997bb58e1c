package layout;

/** Compose's arrangements under the names the Java composables read. */
public final class Arrangement {
    private Arrangement() {
    }

    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical Center =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();

    public static final androidx.compose.foundation.layout.Arrangement.Vertical top =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    public static final androidx.compose.foundation.layout.Arrangement.Horizontal Start =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
}
