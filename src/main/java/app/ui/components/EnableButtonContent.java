package app.ui.components;

import dimens.DimensionResources;
import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import kotlin.Unit;
import h2.ButtonScope;
import colors.ColorResources;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * Content of the enable text button: a white subtitle label with horizontal padding.
 */
public final class EnableButtonContent implements Function3 {
    public static final EnableButtonContent INSTANCE = new EnableButtonContent();

    public EnableButtonContent() {
    }

    @Override
    public final Object invoke(Object buttonScope, Object composerArg, Object num) {
        ButtonScope TextButton = (ButtonScope) buttonScope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Compose change flags: when bits 81 show no changed input (value 16) and the composer
        // allows skipping, the previous output is reused.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.mt_enable, composer);
            long white = ColorResources.colorResource(R.color.white, composer);
            // Padding applies only horizontally; the trailing 2 marks the vertical argument as
            // defaulted.
            TextComponents.SubtitleText(label, androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.g_2.a_2.r, DimensionResources.dimensionResource(R.dimen.mt_dimen_5dp, composer), 0.0f, 2), white, R.dimen.mt_size_17sp, null, null, composer, 0, 48);
        }
        return Unit.INSTANCE;
    }
}
