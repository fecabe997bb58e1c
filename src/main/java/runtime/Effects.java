package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** Compose's LaunchedEffect: the block runs in the composition's scope and again whenever the key changes. */
public final class Effects {
    private Effects() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void LaunchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Object key, Function2 block, Composer composer) {
        LaunchedEffect(key, block, composer);
    }
}
