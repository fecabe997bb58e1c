/*
 * Holds the arguments of one ImagesKt.UrlImage call and repeats it with the given Composer,
 * returning Unit. The URL and the content description are checked for null before the call; the
 * modifier, the two ints and the optional ColorFilter are passed unchecked.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.ColorFilter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ImageContentLambda implements Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ Modifier f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ ColorFilter f$5;
    /**
     * f$6 is the changed mask and gains bit 0 before updateChangedFlags; f$7 is passed last
     * without modification.
     */
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    public /* synthetic */ ImageContentLambda(String str, String str2, Modifier modifier, int i, int i2, ColorFilter colorFilter, int i3, int i4) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = modifier;
        this.f$3 = i;
        this.f$4 = i2;
        this.f$5 = colorFilter;
        this.f$6 = i3;
        this.f$7 = i4;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.f$0;
        Intrinsics.checkNotNullParameter(str, "$url");
        String str2 = this.f$1;
        Intrinsics.checkNotNullParameter(str2, "$contentDescription");
        // Arguments follow constructor order, with the Composer inserted before the masks;
        // invoke's own int argument is unused.
        ImagesKt.UrlImage(str, str2, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
        return Unit.INSTANCE;
    }
}
