/*
 * Shows the delete string as a label tinted with the red label colour, matching the red delete
 * icon. One shared instance is reused.
 */
package mileage.ui;

import app.ui.components.TextComponents;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import colors.ColorResources;

public final class DeleteText implements Function2 {

    public static final DeleteText INSTANCE = new DeleteText();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Drawing is skipped only when the masked flags equal 2 and the composer can skip. For
        // example, changed 10 gives 10 and the label is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0);

            final var colorRed = ColorResources.colorResource(R.color.red_label, composer);

            // The final 502 is 510 with bit 3 cleared. Bit 3 matches the fourth argument, the
            // colour, which is the only one given here besides the text.
            TextComponents.AnnotatedLabelText(text, null, null, colorRed,
                    null, null, null, 0, 0, composer, 0, 502);
        }

        return Unit.INSTANCE;
    }
}
