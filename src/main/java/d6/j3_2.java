package d6;

import androidx.compose.runtime.Composer;

import errors.ComposerError;

/**
 * The Compose runtime's currentCompositeKeyHash (d) and invalidApplier (e) under the shrunk name the
 * Java layout code calls them by in full.
 */
public final class j3_2 {
    private j3_2() {
    }

    public static int d(Composer composer) {
        return ComposerError.currentCompositeKeyHash(composer);
    }

    public static void e() {
        ComposerError.invalidApplier();
    }
}
