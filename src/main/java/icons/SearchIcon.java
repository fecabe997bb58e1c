package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material's search icon. */
public final class SearchIcon {
    public static ImageVector get() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }
}
