package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material's menu (navigation drawer) icon. */
public final class MenuIcon {
    public static ImageVector get() {
        return MenuKt.getMenu(Icons.Filled.INSTANCE);
    }
}
