package app.ui.layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Modifiers of the rows inside the action buttons' columns. */
public final class ModifierPolicies {

    private ModifierPolicies() {
    }

    /** The row centred across its column (ColumnScope.align with CenterHorizontally). */
    public static Modifier wrap(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.align(modifier, Alignment.Companion.getCenterHorizontally());
    }
}
