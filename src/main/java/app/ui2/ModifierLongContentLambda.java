/*
 * Replays FieldComponents.drawFieldBorder with the captured values and the given Composer,
 * returning Unit.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ModifierLongContentLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;

    public /* synthetic */ ModifierLongContentLambda(Modifier modifier, long j, int i, int i2) {
        this.f$0 = modifier;
        this.f$1 = j;
        this.f$2 = i;
        this.f$3 = i2;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // drawFieldBorder takes its parameters in a different order from the constructor: first
        // the int f$2 and the adjusted mask, then the long and the Modifier, with the Composer
        // last.
        FieldComponents.drawFieldBorder(this.f$2, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1), this.f$1, this.f$0, composer);
        return Unit.INSTANCE;
    }
}
