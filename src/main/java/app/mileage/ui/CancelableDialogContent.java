/*
 * Calls WorkHourScreenKt.TimePickerDialog again with the title, cancel and confirm callbacks and
 * content it was built with, so the composer can rerun that call later from a stored scope.
 */
package app.mileage.ui;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CancelableDialogContent implements Function2 {
    public final String title;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public final int changed;

    public CancelableDialogContent(String str, Function0 function0, Function0 function02, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changedFlags) {
        this.title = str;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.content = composableLambda;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Function0 onCancel = this.onCancel;
        // The second argument is ignored. The stored flags are ORed with 1 and passed through
        // updateChangedFlags, so the rerun uses flags derived from the original call rather than
        // new ones.
        WorkHourScreenKt.TimePickerDialog(this.title, onCancel, this.onConfirm, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
