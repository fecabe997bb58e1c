package material;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Material 3's SnackbarHost: shows the host state's snackbars through the given content (a null modifier is the default). */
public final class SnackbarViews {
    private SnackbarViews() {
    }

    public static void SnackbarHost(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed) {
        SnackbarHostKt.SnackbarHost(hostState, modifier == null ? Modifier.Companion : modifier, snackbar, composer, changed, 0);
    }
}
