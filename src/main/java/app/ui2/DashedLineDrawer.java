/*
 * Draws one horizontal dashed line across a Canvas, in the captured color, along the vertical
 * middle of the drawing area. The stroke width equals the full height, so the dashes cover the
 * canvas from top to bottom.
 */
package app.ui2;

import android.graphics.DashPathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import app.geometry.SizeUtils;
import androidx.compose.ui.graphics.AndroidPathEffect;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.geometry.OffsetKt;

public final /* synthetic */ class DashedLineDrawer implements Function1 {
    public final /* synthetic */ long f$0;

    public /* synthetic */ DashedLineDrawer(long j) {
        this.f$0 = j;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Dash intervals of 10 px drawn and 10 px skipped, starting at phase 0.
        AndroidPathEffect pathEffect = new AndroidPathEffect(new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f));
        float f = 2;
        // Both end points sit at y = height / 2; for a 300 by 8 canvas the line runs from (0, 4)
        // to (300, 4).
        long of = OffsetKt.Offset(0.0f, SizeUtils.getHeight(drawScope.getSize()) / f);
        long of2 = OffsetKt.Offset(SizeUtils.getWidth(drawScope.getSize()), SizeUtils.getHeight(drawScope.getSize()) / f);
        // Mask 464 (binary 111010000) leaves cap, alpha, color filter and blend mode at their
        // defaults, so the zeros in those slots are ignored.
        DrawScope.drawLine$default(drawScope, this.f$0, of, of2, SizeUtils.getHeight(drawScope.getSize()), 0, pathEffect, 0, 464);
        return Unit.INSTANCE;
    }
}
