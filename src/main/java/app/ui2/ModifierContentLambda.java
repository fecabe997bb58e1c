/*
 * Replays FieldComponents.fieldDivider with a stored Modifier, long value and int, plus the
 * Composer it is invoked with.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ModifierContentLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ ModifierContentLambda(Modifier modifier, long j, int i, int i2, int i3) {
        this.f$0 = modifier;
        this.f$1 = j;
        this.f$2 = i;
        this.f$3 = i2;
        this.f$4 = i3;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments keep constructor order. f$3 becomes the changed mask with bit 0 set, f$4
        // passes unchanged, and invoke's own int argument is ignored.
        FieldComponents.fieldDivider(this.f$0, this.f$1, this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1), this.f$4);
        return Unit.INSTANCE;
    }
}
