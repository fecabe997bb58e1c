package d5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose's Dialog with the changed flags the Java composables pass (no defaults). */
public final class Dialogs {

    private Dialogs() {
    }

    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, 0);
    }
}
