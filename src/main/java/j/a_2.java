package j;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import nodes.NodeUpdater;

/** The layout node's composite-key-hash update under the shrunk name the Java files call it by in full (j.a_2.c). */
public final class a_2 {
    private a_2() {
    }

    public static void c(int hash, Composer composer, Object value, Function2 block) {
        NodeUpdater.updateCompositeKeyHash(hash, composer, value, block);
    }
}
