/*
 * Shows the report-issue string as a label, leaving every other argument at null or zero. One
 * shared instance is reused.
 */
package mileage.ui;

import app.ui.components.TextComponents;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ReportIssueText implements Function2 {

    public static final ReportIssueText INSTANCE = new ReportIssueText();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Changed 2 skips when the composer allows it. Changed 3 gives 3, so the label is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_report_issue, composer, 0);

            // The final 510 sets bits 1 to 8, one per argument after the text.
            TextComponents.AnnotatedLabelText(text, null, null, 0L,
                    null, null, null, 0, 0, composer, 0, 510);
        }

        return Unit.INSTANCE;
    }
}
