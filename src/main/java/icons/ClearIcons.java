package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The clear ("X") icon once built by the search field, kept for later compositions. */
public final class ClearIcons {
    public static ImageVector clear;

    private ClearIcons() {
    }
}
