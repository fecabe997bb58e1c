package alignment;

import androidx.compose.ui.BiasAlignment;

/** Compose's alignments (as Alignment.Companion holds them) under the names the filter composables read. */
public final class Alignments {
    private Alignments() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static final BiasAlignment TOP_START = new BiasAlignment(-1f, -1f);
        public static final BiasAlignment CENTER = new BiasAlignment(0f, 0f);
        public static final BiasAlignment.Vertical TOP = new BiasAlignment.Vertical(-1f);
        public static final BiasAlignment.Vertical CENTER_VERTICALLY = new BiasAlignment.Vertical(0f);
        public static final BiasAlignment.Horizontal START = new BiasAlignment.Horizontal(-1f);
    }
}
