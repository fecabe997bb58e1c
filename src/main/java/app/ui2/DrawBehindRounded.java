/*
 * Function1 run as a drawBehind block: it casts its argument to the draw scope, rejects null,
 * passes the white theme colour and a radius pair built from C0(11) to I0, then returns Unit.
 */
package app.ui2;

import e2.b2_2;

public final class DrawBehindRounded implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        s3.d_2 drawScope = (s3.d_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        long color = theme.AppColors.white;
        float radius = drawScope.C0(11);
        s3.d_2.I0(drawScope, color, 0L, 0L, b2_2.b(radius, radius), null, 246);
        return kotlin.Unit.INSTANCE;
    }
}
