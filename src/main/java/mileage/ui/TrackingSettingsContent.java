/*
 * Composable that draws a snackbar's text button. Its content colour is Palette.labelColor, its
 * click handler is a SnackbarAction remembered per SnackbarData, and its label is a
 * TextButtonLabel showing the stored message. Like the other bodies here, it skips when the flags
 * show no change and skipping is allowed.
 */
package mileage.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.Palette;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import listeners.ViewLookupProvider;
import androidx.compose.material3.ButtonColors;
import material.ButtonComposables;
import material.ButtonDefaults;
import androidx.compose.material3.SnackbarData;

public final class TrackingSettingsContent implements Function2 {
    public final String message;

    public final SnackbarData state;
    public TrackingSettingsContent(SnackbarData textSource, String str) {
        this.state = textSource;
        this.message = str;
    }
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long j = Palette.labelColor;
            // Only the content colour is supplied, as Palette.labelColor.
            ButtonColors textButtonColors = ButtonDefaults.textButtonColors(0L, j, composer, 13);
            composer.startReplaceableGroup(1563322830);
            SnackbarData state = this.state;
            // A new SnackbarAction is built on first composition or when the SnackbarData changes;
            // otherwise the remembered one is reused.
            boolean changed = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SnackbarAction(state);
                composer.updateRememberedValue(rememberedValue);
            }
            // Reusing the same instance gives TextButton an unchanged onClick across
            // recompositions.
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceableGroup();
            // The label is a tracked composable lambda with a fixed key, so it stays the same
            // across recompositions while the message is unchanged.
            ButtonComposables.TextButton(onClick, null, false, null, textButtonColors, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1324928048, true, new TextButtonLabel(this.message)), composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
