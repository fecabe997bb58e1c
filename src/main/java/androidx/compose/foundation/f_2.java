package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;

/** ClickableKt's clickable under the shrunk name the Java files call it by in full (the int: the compiled defaults mask). */
public final class f_2 {
    private f_2() {
    }

    public static Modifier c(Modifier modifier, boolean enabled, Function0 onClick, int defaults) {
        return ComposeValues.clickable(modifier, enabled, onClick, defaults);
    }
}
