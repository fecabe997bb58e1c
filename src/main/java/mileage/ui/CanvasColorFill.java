/*
 * Receiver callback: q checks its s3.d_2 argument is non-null, then calls s3.d_2.w0 on it with the
 * stored color and fixed remaining arguments.
 */
package mileage.ui;

public final class CanvasColorFill implements st.l_2 {
    public final long color;

    public CanvasColorFill(long j) {
        this.color = j;
    }

    @Override
    public final Object q(Object obj) {
        s3.d_2 Canvas = (s3.d_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        s3.d_2.w0(Canvas, this.color, 0.0F, 0L, null, 0, 126);
        return kotlin.Unit.INSTANCE;
    }
}
