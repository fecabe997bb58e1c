package h2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy under the shrunk name the Java files call it by in full (h2.a2_2.a). */
public final class a2_2 {
    private a2_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowMeasurePolicies.rowMeasurePolicy(arrangement, alignment, composer);
    }
}
