package h2;

import androidx.compose.ui.Modifier;

/** RowScope's weight (filled) under the shrunk name the Java files call it by in full (h2.b2_2.a). */
public final class b2_2 {
    private b2_2() {
    }

    public static Modifier a(Modifier modifier, float weight) {
        return RowWeights.weight(modifier, weight);
    }
}
