package mileage.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

/**
 * App bar slot for the mileage logs screen; the bar is shown only when the logs list is non-null
 * and non-empty.
 */
public final class MileageLogsAppBarContent implements Function3 {
    public final MutableState mileageLogsState;
    public final Context context;
    public final RalnoNiaVM ralnoNiaVM;

    public MileageLogsAppBarContent(MutableState mileageLogsState, Context context, RalnoNiaVM ralnoNiaVM) {
        this.mileageLogsState = mileageLogsState;
        this.context = context;
        this.ralnoNiaVM = ralnoNiaVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope CustomAppBar = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(CustomAppBar, "$this$CustomAppBar");
        // Skips recomposition when nothing changed and the composer allows it.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Collection collection = (Collection) (List) this.mileageLogsState.getValue();
            if (collection != null && !collection.isEmpty()) {
                // A new nav icon is created on each composition, capturing the current context and
                // view model.
                MileageLogsNavIcon MileageLogsNavIcon = new MileageLogsNavIcon(this.context, this.ralnoNiaVM);
                androidx.compose.material3.ButtonKt.TextButton(MileageLogsNavIcon, null, false, null, null, null, null, null, null, SyncRetryComposables.retryAllButton, composer, 805306368, 510);
            }
        }
        return Unit.INSTANCE;
    }
}
