package app.layout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** The modifier that makes a column's child fill the space it is given (fillMaxSize). */
public final class ColumnModifiers {
    private ColumnModifiers() {
    }

    public static Modifier fill(Modifier modifier) {
        return SizeKt.fillMaxSize(modifier, 1.0f);
    }
}
