/*
 * Replays FieldComponents.verticalSpacer with a stored float and the Composer it is given,
 * returning Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class FloatIntContentLambda implements Function2 {
    public final /* synthetic */ float f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;

    public /* synthetic */ FloatIntContentLambda(float f, int i, int i2) {
        this.f$0 = f;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // f$1 gets bit 0 set and goes through updateChangedFlags, f$2 is passed unchanged, and the
        // int argument of invoke is ignored.
        FieldComponents.verticalSpacer(this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1), this.f$2);
        return Unit.INSTANCE;
    }
}
