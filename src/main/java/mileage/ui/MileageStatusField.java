/*
 * Draws the status filter field: the status label string joined with a colon by p0_2.d, then the
 * selected filter's status name in the primary color, then a very light grey drop-down arrow. The
 * layout setup matches DateFilterField and only the children differ. The arrow's color filter is
 * built here, with one path per Android version.
 */
package mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.zoho.expense.R;

import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import f4.e_2$a_2$a;
import app.ralnonia.RalnoNiaUiState;
import app.ui.theme.ColorPalette;

public final class MileageStatusField implements st.p_2 {

    /**
     * Only selectedFilter is read, and its getStatusName() must be a string resource id.
     */
    public final RalnoNiaUiState uiState;

    public MileageStatusField(RalnoNiaUiState ralnoNiaUiState) {
        this.uiState = ralnoNiaUiState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            // The flags masked with 11 must equal 2 for the skip, e.g. 2 or 6 can skip, while 3
            // always runs the body.
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            float f2 = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_7dp, composer, 0);
            androidx.compose.ui.g_2 m2 = androidx.compose.foundation.layout.e_2.g(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_10dp, composer, 0), f2);
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            composer.e(693286680);
            d4.f0_2 measurePolicy = h2.a2_2.a(h2.b_2.a, verticalAlignment, composer);
            composer.e(-1323940314);
            int compositeKeyHash = composer.C();
            y2.r1_2 localMap = composer.x();
            f4.e_2.c_4.getClass();
            androidx.compose.ui.node.e_2$a constructor = f4.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda content = d4.w_2.a(m2);
            // A null from composer.s() makes d6.j3_2.e() run and the method then throws before any
            // child is added.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() decides between K(constructor) and z(), and also forces the key-hash
            // write below.
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The hash is written when composer.l() is true or when the stored value differs from
            // compositeKeyHash.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            TextComponents.labelText(androidx.appcompat.widget.p0_2.d(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.status, composer, 0), ":"), null, 0L, R.dimen.mt_size_13sp, null, null, 0, null, 0, composer, 0, 502);
            // getStatusName() is used as a string resource id, so the name follows the device
            // locale.
            String statusName = androidx.compose.ui.res.StringResources_androidKt.stringResource(this.uiState.selectedFilter.getStatusName(), composer, 0);
            long j2 = ColorPalette.primaryColor;
            TextComponents.valueText(statusName, androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 0.0f, 0.0f, 14), j2, null, 0, 0, composer, 384, 56);
            long a10 = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.very_light_grey, composer, 0);
            // On API 29 and above the platform filter comes from q3.h0_2.a. Below that, a
            // PorterDuffColorFilter is made from the converted color. Both paths use the mode
            // argument 5.
            q3.e0_2 tintedColorFilter = new q3.e0_2(a10, 5, Build.VERSION.SDK_INT >= 29 ? q3.h0_2.a.a(a10, 5) : new PorterDuffColorFilter(iu.y_2.l(a10), q3.s_2.b(5)));
            ImageComposables.icon(R.drawable.mt_ic_filter_drop_down, androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0)), null, tintedColorFilter, null, composer, 0, 20);
            u2.x3_2.a(composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
