/*
 * Draws the ic_down_arrow drawable with every optional image argument passed as null.
 * DropdownArrowIconSecond and DropdownArrowIconThird draw the identical icon.
 */
package app.card.ui;

import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui2.ImagesKt;

public final class DropdownArrowIcon implements Function2 {
    public static final DropdownArrowIcon INSTANCE = new DropdownArrowIcon();

    @Override
    public final Object invoke(Object obj, Object p1) {
        Composer $composer = (Composer) obj;
        // Skips the body when the change flags show no change and the composer can skip.
        if ((((Number) p1).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImagesKt.ImageContent(R.drawable.ic_down_arrow, null, null, null, null, $composer, 0, 30);
        }
        return Unit.INSTANCE;
    }
}
