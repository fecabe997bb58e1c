/*
 * Captures the arguments of one ImagesKt.ClickableIcon call and repeats that call with whatever
 * Composer it is given, returning Unit. The click callback is null-checked first, so a null
 * onClick fails here with the parameter name $onClick instead of inside ClickableIcon.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ClickableComposable implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ float f$4;
    public final /* synthetic */ float f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ int f$7;
    /**
     * Passed unchanged as ClickableIcon's last argument, unlike f$7, which is rewritten as a
     * changed mask.
     */
    public final /* synthetic */ int f$8;

    public /* synthetic */ ClickableComposable(int i, Modifier modifier, long j, String str, float f, float f2, Function0 function0, int i2, int i3) {
        this.f$0 = i;
        this.f$1 = modifier;
        this.f$2 = j;
        this.f$3 = str;
        this.f$4 = f;
        this.f$5 = f2;
        this.f$6 = function0;
        this.f$7 = i2;
        this.f$8 = i3;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Function0 function0 = this.f$6;
        Intrinsics.checkNotNullParameter(function0, "$onClick");
        // The int given as invoke's second argument is ignored; only f$7, with bit 0 set, goes
        // through updateChangedFlags.
        ImagesKt.ClickableIcon(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$7 | 1), this.f$8);
        return Unit.INSTANCE;
    }
}
