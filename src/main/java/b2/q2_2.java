package b2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The hash step the state classes' hashCode methods call under this shrunk name: adds a flag's
 * hash to the running hash and multiplies by the factor. Written from its callers.
 */
public final class q2_2 {
    private q2_2() {
    }

    public static int b(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A string resource read inside its own replaceable group (the group key comes from the caller). */
    public static String c(Composer composer, int key, int id, Composer resourceComposer) {
        composer.startReplaceableGroup(key);
        String text = StringResources_androidKt.stringResource(id, resourceComposer, 0);
        composer.endReplaceableGroup();
        return text;
    }
}
