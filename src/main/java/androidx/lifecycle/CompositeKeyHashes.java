package androidx.lifecycle;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import nodes.NodeUpdater;

/** A layout node's composite key hash written through the composer (Compose's Updater.set of the hash), under the name the mileage screens call. */
public final class CompositeKeyHashes {
    private CompositeKeyHashes() {
    }

    public static void apply(int hash, Composer composer, Object value, Function2 block) {
        NodeUpdater.updateCompositeKeyHash(hash, composer, value, block);
    }
}
