/*
 * Composable body that wraps the dialog's inner layout in a raised, rounded surface. It resolves
 * the theme's extra large shape and an elevation from the mt_dimen_6dp resource. It sizes the
 * surface to the minimum intrinsic width and height of its content and paints the theme surface
 * colour behind it in the same shape. Inside, it nests a WorkHourContentLambda that receives all
 * five captured values unchanged.
 */
package app.mileage.ui;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function0;

public final class WorkHourBoxContentLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final ComposableLambda $content;
    public final MutableState $uiState$delegate;
    public final Function0<kotlin.Unit> $onCancel;
    public final Function0<kotlin.Unit> $onConfirm;

    public WorkHourBoxContentLambda(String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, MutableState mutableState, Function0 function0, Function0 function02) {
        this.$text = str;
        this.$content = composableLambda;
        this.$uiState$delegate = mutableState;
        this.$onCancel = function0;
        this.$onConfirm = function02;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) $composer;
        // Skips when the masked $changed bits equal 2 and the composer allows skipping. For
        // example, $changed 2 gives 2 & 0xb = 2, so the previous output is kept, while $changed 0
        // gives 0 and the body runs again.
        if ((((Number) $changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Shape shape = ComposeValues.themeExtraLargeShape(composer, 0);
            float elevation = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_6dp, composer, 0);
            // Intrinsic minimum width and height make the surface shrink to what its content needs
            // instead of taking whatever size the dialog offers.
            Modifier sizedModifier = IntrinsicKt.height(IntrinsicKt.width(Modifier.Companion, IntrinsicSize.Min),
                    IntrinsicSize.Min);
            Shape backgroundShape = ComposeValues.themeExtraLargeShape(composer, 0);
            Modifier modifier = ComposeValues.background(sizedModifier, ComposeValues.themeSurface(composer, 0), backgroundShape);
            androidx.compose.runtime.internal.ComposableLambda content = this.$content;
            Function0<kotlin.Unit> onConfirm = this.$onConfirm;
            String text = this.$text;
            MutableState uiState = this.$uiState$delegate;
            Function0<kotlin.Unit> onCancel = this.$onCancel;
            // The inner composable lambda is keyed 1021200226 and tracked, so Compose keeps one
            // instance for this group across recompositions; the captures are passed straight
            // through.
            ComposeValues.tonalSurface(modifier, shape, elevation, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1021200226, true, new WorkHourContentLambda(text, content, uiState, onCancel, onConfirm)), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
