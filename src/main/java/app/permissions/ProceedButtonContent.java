/*
 * Draws the proceed button label inside a CommonButton row: the mt_proceed string in white,
 * rendered through PlainText. The single INSTANCE is wrapped by DialogButtonsHolder.proceedButton.
 */
package app.permissions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.zoho.expense.R;

import components.TeamInviteDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ProceedButtonContent implements Function3 {
    public static final ProceedButtonContent INSTANCE = new ProceedButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope CommonButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int num = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(CommonButton, "$this$CommonButton");
        // If skipping is allowed, the earlier label stays and neither the string nor the colour
        // resource is read.
        if ((num & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_proceed, composer, 0);
        TeamInviteDialogKt.PlainText(text, null, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0), null, null, null, 1, 2, composer, 113246208, 118);
        return Unit.INSTANCE;
    }
}
