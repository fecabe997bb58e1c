/*
 * Draws the label of the enable-mileage button inside a CommonButton row. It renders the
 * mt_enable_mileage_text string in white through PlainText, passing the mt_dimen_16dp resource.
 * WhatsNewContents wraps the single INSTANCE.
 */
package app.permissions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.zoho.expense.R;

import components.TeamInviteDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EnableMileageButtonContent implements Function3 {
    public static final EnableMileageButtonContent INSTANCE = new EnableMileageButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope CommonButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int num = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(CommonButton, "$this$CommonButton");
        // When nothing needs recomposing, the old label is kept and neither the string nor the
        // colour resource is read.
        if ((num & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_enable_mileage_text, composer, 0);
        long a = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0);
        TeamInviteDialogKt.PlainText(text, null, null, a, R.dimen.mt_dimen_16dp, null, null, 0, 0, composer, 0, 486);
        return Unit.INSTANCE;
    }
}
