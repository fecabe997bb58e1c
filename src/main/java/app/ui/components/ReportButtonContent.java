package app.ui.components;

import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import kotlin.Unit;
import h2.ButtonScope;
import colors.ColorResources;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * Content of the report button: a white annotated label at 14sp.
 */
public final class ReportButtonContent implements Function3 {
    public static final ReportButtonContent INSTANCE = new ReportButtonContent();

    public ReportButtonContent() {
    }

    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object num) {
        ButtonScope Button = (ButtonScope) buttonScope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // Same skip rule as the enable button: unchanged inputs plus a skipping composer reuse the
        // earlier group.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.AnnotatedLabelText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.report, composer), null, null, ColorResources.colorResource(R.color.white, composer), R.dimen.mt_size_14sp, null, null, 0, 0, composer, 0, 486);
        }
        return Unit.INSTANCE;
    }
}
