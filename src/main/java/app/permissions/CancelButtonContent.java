/*
 * Draws the content of a cancel button inside a CommonButton row: the mt_cancel string rendered
 * through TeamInviteDialogKt.PlainText. One shared INSTANCE is used, as the class holds no fields.
 */
package app.permissions;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.zoho.expense.R;

import components.TeamInviteDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CancelButtonContent implements Function3 {
    public static final CancelButtonContent INSTANCE = new CancelButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope CommonButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int num = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(CommonButton, "$this$CommonButton");
        // When the incoming flags and the composer allow skipping, the earlier output is kept and
        // the string resource is not read again.
        if ((num & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_cancel, composer, 0);
        TeamInviteDialogKt.PlainText(text, null, null, 0L, null, null, null, 1, 2, composer, 113246208, 126);
        return Unit.INSTANCE;
    }
}
