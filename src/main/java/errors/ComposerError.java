package errors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;

/** Compose's failure for a node composed without an applier, and the current composite key hash. */
public final class ComposerError {

    private ComposerError() {
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static void throwError() {
        invalidApplier();
    }

    public static void fail() {
        invalidApplier();
    }

    public static void e() {
        invalidApplier();
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }
}
