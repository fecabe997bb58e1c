/*
 * A callback with no arguments whose kind picks one of four actions on the captured target. Kind 0
 * asks for display mode 1, kind 1 tells the view model to delete mileage logs from the server,
 * kind 2 shows a short toast saying internet is needed, and any other kind starts the notification
 * permission request. The target's type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.datefilter;

import android.content.Context;
import android.widget.Toast;

import com.zoho.expense.R;

import kotlin.jvm.internal.Intrinsics;
import app.ralnonia.RalnoNiaVM;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import material.DisplayModeChange;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public MultiActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 onDisplayModeChange = (Function1) this.target;
                Intrinsics.checkNotNullParameter(onDisplayModeChange, "$onDisplayModeChange");
                // Always asks for mode 1, whatever the current mode is.
                onDisplayModeChange.invoke(new DisplayModeChange(1));
                return Unit.INSTANCE;
            case 1:
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) this.target;
                Intrinsics.checkNotNullParameter(ralnoNiaVM, "$ralnoNiaVM");
                ralnoNiaVM.deleteMileageLogsFromServer();
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                Toast.makeText(context, context.getString(R.string.need_internet_perform_action), 0).show();
                return Unit.INSTANCE;
            default:
                ActivityResultLauncher notificationPS = (ActivityResultLauncher) this.target;
                Intrinsics.checkNotNullParameter(notificationPS, "$notificationPS");
                // The launcher must accept a String input, since the permission name is what gets
                // passed.
                notificationPS.launch("android.permission.POST_NOTIFICATIONS");
                return Unit.INSTANCE;
        }
    }
}
