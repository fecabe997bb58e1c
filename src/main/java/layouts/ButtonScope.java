package layouts;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** A row child's share of the row's free width (RowScope.weight, filling its share). */
public final class ButtonScope {
    private ButtonScope() {
    }

    public static Modifier weighted(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
