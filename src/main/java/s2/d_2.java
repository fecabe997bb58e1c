package s2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.Filled.ArrowBack under the shrunk name the Java calls it by (s2.d_2.a()). */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("deprecation")
    public static ImageVector a() {
        return ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }
}
