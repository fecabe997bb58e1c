/*
 * A no-argument action that does nothing and returns Unit, whatever id it was built with.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class EmptyAction implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ EmptyAction(int i) {
        this.$r8$classId = i;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // Both branches return Unit, so the id has no effect on the result.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
