/*
 * Repeats an ActionTiles.clickableIconLabel call with stored arguments and the Composer it gets,
 * returning Unit. The painter and the text are null-checked before the call; the click callback,
 * the long value, the modifier and the string f$4 are passed as stored.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class PainterTextLambda implements Function2 {
    public final /* synthetic */ Function0 f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ Painter f$2;
    public final /* synthetic */ Modifier f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ int f$6;

    public /* synthetic */ PainterTextLambda(Function0 function0, long j, Painter painter, Modifier modifier, String str, String str2, int i) {
        this.f$0 = function0;
        this.f$1 = j;
        this.f$2 = painter;
        this.f$3 = modifier;
        this.f$4 = str;
        this.f$5 = str2;
        this.f$6 = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Function0 function0 = this.f$0;
        Painter painter = this.f$2;
        Intrinsics.checkNotNullParameter(painter, "$painter");
        String str = this.f$5;
        Intrinsics.checkNotNullParameter(str, "$text");
        // Arguments keep constructor order, with the Composer inserted before the mask. f$6 gets
        // bit 0 set and goes through updateChangedFlags, and invoke's own int argument is ignored.
        ActionTiles.clickableIconLabel(function0, this.f$1, painter, this.f$3, this.f$4, str, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1));
        return Unit.INSTANCE;
    }
}
