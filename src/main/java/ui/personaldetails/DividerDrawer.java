/*
 * Canvas callback that draws one line in the stored color from (0, 0) to (0, f), with f taken from
 * the draw scope's b() through f_2.b and the width that C0 returns for 3.
 */
package ui.personaldetails;

import bh.x_2;

import p3.f_2;

import s3.d_2;

public final class DividerDrawer implements st.l_2 {
    public final long color;

    public DividerDrawer(long j) {
        this.color = j;
    }

    @Override
    public final Object q(Object obj) {
        d_2 drawScope = (d_2) obj;
        tt.l_2.g(drawScope, "$this$Canvas");
        long d = x_2.a(0.0f, 0.0f);

        float f = f_2.b(drawScope.b());
        long curve = x_2.a(0.0f, f);
        float c0 = drawScope.C0(3);

        d_2.d0(drawScope, this.color, d, curve, c0, 0, null, 0, 496);
        return dt.u_2.a;
    }
}
