/*
 * Carries one packed color value; q, given a s3.d_2 scope, passes $color to s3.d_2.w0 with every
 * other argument fixed, then returns Unit.
 */
package mileage.ui;

public final class BackgroundDrawer implements st.l_2 {
    public final long $color;

    public BackgroundDrawer(long j) {
        this.$color = j;
    }

    @Override
    public final Object q(Object obj) {
        s3.d_2 drawScope = (s3.d_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        s3.d_2.w0(drawScope, this.$color, 0.0f, 0L, null, 0, 126);
        return kotlin.Unit.INSTANCE;
    }
}
