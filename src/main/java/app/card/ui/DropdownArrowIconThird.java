/*
 * Draws the same ic_down_arrow drawable as the other two arrow classes. CardDialogComposables
 * wraps it as dropdownArrowThirdContent.
 */
package app.card.ui;

import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui2.ImagesKt;

public final class DropdownArrowIconThird implements Function2 {
    public static final DropdownArrowIconThird INSTANCE = new DropdownArrowIconThird();

    @Override
    public final Object invoke(Object obj, Object p1) {
        Composer $composer = (Composer) obj;
        // Skips the body when the flags report no change and the composer allows skipping.
        if ((((Number) p1).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ImagesKt.ImageContent(R.drawable.ic_down_arrow, null, null, null, null, $composer, 0, 30);
        }
        return Unit.INSTANCE;
    }
}
