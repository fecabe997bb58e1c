/*
 * Stores the request, click handler, changed bits and flags of one PermissionsUi.PermissionItem
 * call and, each time it is invoked with a y2.j_2 and an Integer, makes that call again with the
 * stored values.
 */
package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Re-invokes PermissionsUi.PermissionItem when its recompose scope restarts.
public final class ActionRecomposer implements Function2 {
    public final PermissionData request;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public ActionRecomposer(PermissionData request, Function0 onClick, int changed, int flags) {
        this.request = request;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The Integer argument is only unboxed and otherwise ignored, so a value that is not an
     * Integer fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is set before e_2.c is applied, so a stored changed of 6 is passed on as 7.
        int updatedChanged = com.google.android.material.internal.e_2.c(this.changed | 1);
        PermissionData request = this.request;
        Function0 onClick = this.onClick;
        PermissionsUi.PermissionItem(request, onClick, (y2.j_2) obj, updatedChanged, this.flags);
        return Unit.INSTANCE;
    }
}
