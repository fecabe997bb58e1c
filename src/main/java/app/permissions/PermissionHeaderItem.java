/*
 * Composable list item that shows the permissions-required subtitle and then a second element.
 * Both are sized with the 10dp dimension resource. It reads no shared state, so what it draws
 * depends only on resources.
 */
package app.permissions;

import com.zoho.expense.R;

import app.ui.components.TextComponents;

public final class PermissionHeaderItem implements st.q_2 {
    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        i2.b_2 item = (i2.b_2) obj;
        y2.j_2 $this$item = (y2.j_2) obj2;
        int i = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$this$item");
        // The content is drawn unless the third argument masked with 81 equals 16 and r() returns
        // true. In that case only v() is called.
        if ((i & 81) != 16 || !$this$item.r()) {
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_permissions_required, $this$item, 0);
            androidx.compose.ui.g_2.a_2 companion = androidx.compose.ui.g_2.a_2.r;
            androidx.compose.ui.g_2 modifier = androidx.compose.foundation.layout.f_2.d(companion, 1.0f);
            k3.d_2.a_2 alignment = k3.b_2.a_2.n;
            TextComponents.SubtitleText(text, androidx.compose.foundation.layout.e_2.f(h2.r_2.a.b(modifier, alignment), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, $this$item, 0)), 0L, null, null, null, $this$item, 0, 60);
            // The 10dp dimension is read again here instead of being reused from the subtitle, so
            // both uses follow the same resource value.
            a0.v0_2.a(androidx.compose.foundation.layout.f_2.m(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, $this$item, 0)), $this$item);
        } else {
            $this$item.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
