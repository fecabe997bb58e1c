/*
 * Ignores the content of the result it receives: any bf.h_2 marks location settings as handled on
 * the shared ResultCallback and then sets askNextPermission to TRUE.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;
import androidx.compose.runtime.MutableState;


// Result callback for the location settings launcher: records that the settings step was handled
// and moves on to the next permission.
public final class PermissionDismissHandler implements Function1 {
    public final ResultCallback permissionRequester;
    public final MutableState askNextPermissionState;

    public PermissionDismissHandler(ResultCallback permissionRequester, MutableState askNextPermissionState) {
        this.permissionRequester = permissionRequester;
        this.askNextPermissionState = askNextPermissionState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value that is not a bf.h_2 fails here with ClassCastException, while a null passes the
        // cast and is otherwise unused.
        bf.h_2 result = (bf.h_2) obj;
        MutableState askNextPermission = this.askNextPermissionState;
        Intrinsics.checkNotNullParameter(askNextPermission, "$askNextPermission$delegate");

        // The flag is written before the state changes, so anything reacting to askNextPermission
        // already sees it set.
        this.permissionRequester.setLocationSettingsHandled(true);
        askNextPermission.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
