/*
 * Replays StatusMessageKt.showLoading with a stored string and the given Composer, returning Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ParamsContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ ParamsContentLambda(String str, int i) {
        this.f$0 = str;
        this.f$1 = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored int, with bit 0 set, becomes the changed mask; the int passed to invoke is
        // discarded.
        StatusMessageKt.showLoading(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1));
        return Unit.INSTANCE;
    }
}
