package d6;

import androidx.compose.runtime.Composer;

import errors.ComposerError;

/**
 * The Compose runtime's currentCompositeKeyHash (d) and invalidApplier (e) under the shrunk name the
 * Java layout code calls them by in full; b is the advance search screen (SearchScaffold).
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

    public static void b(androidx.navigation.NavController navController, String placeholder,
            advancepayment4.AdvancePaymentViewModel viewModel,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        SearchScaffoldKt.SearchScaffold(navController, placeholder, viewModel, content, composer, changed);
    }
}
