package arrows;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The top bar's back arrow (Material's filled ArrowBack icon). */
public final class BackIcons {
    private BackIcons() {
    }

    public static ImageVector get() {
        return ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE);
    }
}
