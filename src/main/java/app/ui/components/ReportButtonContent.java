/*
 * Supplies the row content of a Button. It renders the report label in the white color resource at
 * the 14sp size through TextComponents.AnnotatedLabelText, with all other styling arguments left
 * null or zero.
 */
package app.ui.components;

import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ReportButtonContent implements Function3 {
    public static final ReportButtonContent INSTANCE = new ReportButtonContent();

    public ReportButtonContent() {
    }

    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object num) {
        RowScope Button = (RowScope) buttonScope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Uses the same mask-81 test as the other button content. The result must equal 16 with
        // bit 0 clear, and the composer must allow skipping. Otherwise the string and color are
        // looked up again.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report, composer, 0), null, null, ColorResources_androidKt.colorResource(R.color.white, composer, 0), R.dimen.mt_size_14sp, null, null, 0, 0, composer, 0, 486);
        }
        return Unit.INSTANCE;
    }
}
