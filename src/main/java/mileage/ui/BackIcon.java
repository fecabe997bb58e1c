/*
 * Supplies the toolbar back arrow in two forms: get() returns the auto-mirrored Material arrow
 * vector, and the shared INSTANCE, called with a composer and change flags, draws that same vector
 * through ComposeValues.icon with the R.string.back text as its description.
 */
package mileage.ui;

import com.zoho.expense.R;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.components.ComposeValues;

public final class BackIcon implements kotlin.jvm.functions.Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    /** The back arrow the toolbars show (Material's auto-mirrored one). */
    public static androidx.compose.ui.graphics.vector.ImageVector get() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // 0xB keeps bits 0, 1 and 3, so the skip path runs only when they read exactly 2 (flags 2
        // or 6 pass, 3 or 10 do not) and the composer reports it can skip.
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeValues.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, composer, 0),
                    null,
                    0L,
                    12,
                    composer,
                    0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
