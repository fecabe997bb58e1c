package app.receipt.ui;

import y2.p2_2;

public final class ComposeUtils {
    /**
     * Runs the composable lambda with start as its flags, then passes changed to composer.e.
     */
    public static void renderItem(int start, g3.a_2 composableLambda, p2_2 paddingContent, y2.k_2 composer, int changed) {
        composableLambda.l(paddingContent, composer, start);
        composer.e(changed);
    }
}
