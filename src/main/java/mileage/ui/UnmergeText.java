/*
 * Shows the unmerge string as a label, leaving every other argument at null or zero. One shared
 * instance is reused.
 */
package mileage.ui;

import app.ui.components.TextComponents;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class UnmergeText implements Function2 {

    public static final UnmergeText INSTANCE = new UnmergeText();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Drawing is skipped only when the masked flags equal 2 and skipping is allowed. Changed 3
        // gives 3 and forces drawing.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_unmerge, composer, 0);

            // The final 510 sets bits 1 to 8, one per argument after the text.
            TextComponents.AnnotatedLabelText(text, null, null, 0L,
                    null, null, null, 0, 0, composer, 0, 510);
        }

        return Unit.INSTANCE;
    }
}
