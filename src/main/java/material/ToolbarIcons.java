package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.components.ComposeValues;

/** A toolbar's icon: Material's Icon of the vector (bit 4 of defaults: no modifier, bit 8: the content colour). */
public final class ToolbarIcons {
    public static void ToolbarIcon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ComposeValues.icon(icon, contentDescription, modifier, tint, defaults, composer, 0);
    }
}
