/*
 * Draws a transparent top app bar over a brush-painted background. It uses the shared title lambda
 * and a close button that navigates back through the held controller.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.components.ComposeValues;

public final class ScaffoldContent implements Function2 {
    /**
     * Despite its name, $modifier is the Brush that paints the bar's background.
     */
    public final Brush $modifier;
    public final androidx.navigation.NavController $navController;

    public ScaffoldContent(Brush modifier, androidx.navigation.NavController navController) {
        this.$modifier = modifier;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer $composer = (Composer) o;
        if ((((Number) obj2).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The brush fills a rectangle at full alpha and starts from an empty Modifier, so no
            // caller modifier chain is applied here.
            Modifier defaultModifier = BackgroundKt.background(Modifier.Companion, this.$modifier, RectangleShapeKt.getRectangleShape(), 1.0F);
            // The close button is wrapped as a composable lambda around CloseButtonContent, which
            // holds the same nav controller.
            ComposeValues.transparentTopAppBar(TransactionDetailsComposables.titleLambda, defaultModifier, ComposableLambdaKt.composableLambda($composer, -1475531752, true, new CloseButtonContent(this.$navController)), $composer, 0);
        }
        return Unit.INSTANCE;
    }
}
