package r2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.AutoMirrored.Filled.ArrowBack under the shrunk name the Java calls it by (r2.a_2.a()). */
public final class a_2 {
    private a_2() {
    }

    public static ImageVector a() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
