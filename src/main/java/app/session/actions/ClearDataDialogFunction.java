/*
 * Restart callback that Compose invokes with a Composer to redraw showAuthDialog, using the
 * context, clear-data callback and change flags captured when the scope ended.
 */
package app.session.actions;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDataDialogFunction implements Function2 {
    public final Context context;
    public final Function0 onClearData;
    public final int changedFlags;

    public ClearDataDialogFunction(Context context, Function0 onClearData, int changedFlags) {
        this.context = context;
        this.onClearData = onClearData;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Context mContext = this.context;
        Intrinsics.checkNotNullParameter(mContext, "$context");
        Intrinsics.checkNotNullParameter(onClearData, "$clearData");
        SessionDialogsKt.showAuthDialog(mContext, onClearData, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
