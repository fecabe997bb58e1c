/*
 * Draws the app's search drawable as an Image described as "Search Icon", coloured with the
 * current content colour via ComposeValues.tint, unless Compose lets the body skip.
 */
package app.ui2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppColors;

public final class SearchIconContent implements Function2 {
    public static final SearchIconContent INSTANCE = new SearchIconContent();

    public SearchIconContent() {
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.zoho.expense.R.drawable.ic_search, composer, 0);
            // In the Image call below, default mask 60 is binary 111100, so modifier, alignment,
            // contentScale and alpha take Image's defaults and the 0.0F alpha has no effect.
            long contentColor = AppColors.resolveContentColor(composer);
            // Tint the icon; API 29+ uses a blend-mode filter, older versions a PorterDuff filter
            androidx.compose.foundation.ImageKt.Image(painter, "Search Icon", null, null, null, 0.0F, app.ui.components.ComposeValues.tint(contentColor), composer, 56, 60);
        }
        return Unit.INSTANCE;
    }
}
