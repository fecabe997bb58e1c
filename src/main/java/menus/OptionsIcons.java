package menus;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The top bar's options icon (Material's filled MoreVert icon). */
public final class OptionsIcons {
    private OptionsIcons() {
    }

    public static ImageVector get() {
        return MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
    }
}
