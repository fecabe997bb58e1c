/*
 * Builds a Material3 IconButton for the stored click handler, whose content is a
 * LabelledIconContent showing the stored icon and description.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconButtonContent implements Function2 {
    public final Function0<Unit> onClick;
    public final ImageVector icon;
    public final String contentDescription;

    public IconButtonContent(Function0<Unit> function0, ImageVector icon, String str) {
        this.onClick = function0;
        this.icon = icon;
        this.contentDescription = str;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default mask 30 is binary 11110, so modifier, enabled, colors and interactionSource
            // take IconButton's defaults and the false is not applied; the content is wrapped as a
            // keyed, tracked composable lambda.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 1849959792, true, new LabelledIconContent(this.icon, this.contentDescription)), composer, 196608, 30);
        }
        return Unit.INSTANCE;
    }
}
