/*
 * Holds the seven arguments of one ActionTiles.dualTabBar call and replays that call each time it
 * is invoked with a Composer, returning Unit. The values are stored in constructor order and
 * passed to dualTabBar in that same order, with the Composer added before the stored int, which is
 * adjusted into a changed mask.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ActionContentLambda implements Function2 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function3 f$1;
    public final /* synthetic */ Function3 f$2;
    public final /* synthetic */ Function0 f$3;
    public final /* synthetic */ Function0 f$4;
    public final /* synthetic */ ComposableLambda f$5;
    /**
     * The changed mask for dualTabBar; invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final /* synthetic */ int f$6;

    public /* synthetic */ ActionContentLambda(boolean z, Function3 function3, Function3 function32, Function0 function0, Function0 function02, ComposableLambda composableLambda, int i) {
        this.f$0 = z;
        this.f$1 = function3;
        this.f$2 = function32;
        this.f$3 = function0;
        this.f$4 = function02;
        this.f$5 = composableLambda;
        this.f$6 = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number and unboxed, but its value is discarded, so the
        // stored mask f$6 alone decides the flags.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposableLambda composableLambda = this.f$5;
        Function0 function0 = this.f$3;
        Function0 function02 = this.f$4;
        Function3 function3 = this.f$1;
        Function3 function32 = this.f$2;
        // f$6 | 1 sets bit 0 of the mask before updateChangedFlags adjusts it for the callee, e.g.
        // 0b100 becomes 0b101.
        ActionTiles.dualTabBar(this.f$0, function3, function32, function0, function02, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1));
        return Unit.INSTANCE;
    }
}
