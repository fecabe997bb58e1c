package k3;

import androidx.compose.ui.Alignment;

/** Alignment.Companion under the shrunk name the Java files call it by in full (k3.b_2.a_2). */
public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
        public static final Alignment.Vertical j = Alignment.Companion.getTop();
        public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
        public static final Alignment.Horizontal m = Alignment.Companion.getStart();

        private a_2() {
        }
    }
}
