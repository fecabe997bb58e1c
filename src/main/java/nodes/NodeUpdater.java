package nodes;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The node update of a layout's composite key hash, as the decompiled composables call it: the hash is remembered in
 * the slot table and applied to the node under [block]. The caller checks first that the node is new or the hash
 * changed.
 */
public final class NodeUpdater {

    private NodeUpdater() {
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, Object value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(value, block);
    }
}
