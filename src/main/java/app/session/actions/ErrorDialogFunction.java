/*
 * Restart callback that Compose invokes to rerun showErrorDialog with the captured error code,
 * message, OK callback and change flags.
 */
package app.session.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogFunction implements Function2 {
    public final int errorKind;
    public final String errorMessage;
    public final Function0 onOkClick;
    public final int changedFlags;

    public ErrorDialogFunction(int errorKind, String errorMessage, Function0 onOkClick, int changedFlags) {
        this.errorKind = errorKind;
        this.errorMessage = errorMessage;
        this.onOkClick = onOkClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String errorMessage = this.errorMessage;
        // Null checks guard the two captured references; errorKind is a plain int and needs none.
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Function0 onOkClick = this.onOkClick;
        Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");
        int updateChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SessionDialogsKt.showErrorDialog(errorKind, errorMessage, onOkClick, composer, updateChanged);
        return Unit.INSTANCE;
    }
}
