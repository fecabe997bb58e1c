/*
 * Draws the ic_down_arrow drawable exactly as DropdownArrowIcon does. CardDialogComposables wraps
 * it as dropdownArrowSecondContent.
 */
package app.card.ui;

import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui2.ImagesKt;

public final class DropdownArrowIconSecond implements Function2 {
    public static final DropdownArrowIconSecond INSTANCE = new DropdownArrowIconSecond();

    @Override
    public final Object invoke(Object obj, Object p1) {
        Composer $composer = (Composer) obj;
        // Skips the body only if the flags report no change and the composer is able to skip.
        if ((((Number) p1).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImagesKt.ImageContent(R.drawable.ic_down_arrow, null, null, null, null, $composer, 0, 30);
        }
        return Unit.INSTANCE;
    }
}
