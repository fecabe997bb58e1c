/*
 * Draws the date filter field: a calendar icon tinted with the primary color, then the selected
 * date filter's label in the same color, then a very light grey drop-down arrow. The label comes
 * from the held RalnoNiaUiState, which is final, so showing a different state needs a new
 * instance. The body is skipped when the changed flags and composer.r() allow it.
 */
package mileage.ui;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter;

import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;
import f4.e_2$a_2$a;
import app.ralnonia.RalnoNiaUiState;
import app.ui.theme.ColorPalette;

public final class DateFilterField implements st.p_2 {

    /**
     * Snapshot of the screen state; only selectedDateFilter and dateFormatted are read from it.
     */
    public final RalnoNiaUiState uiState;

    public DateFilterField(RalnoNiaUiState ralnoNiaUiState) {
        this.uiState = ralnoNiaUiState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            // Masking the flags with 11 keeps bits 0, 1 and 3, so only a result of 2 can skip:
            // flags 6 give 2, while flags 7 give 3 and always run the body.
            composer.v();
        } else {
            androidx.compose.ui.g_2.a_2 modifier = androidx.compose.ui.g_2.a_2.r;
            // Both padding values come from dimension resources, so they follow the resource
            // qualifiers of the current configuration.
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
            // If composer.s() returns null, d6.j3_2.e() runs and the method then throws before any
            // content is added.
            if (composer.s() == null) {
                d6.j3_2.e();
                throw null;
            }
            composer.q();
            // composer.l() picks between handing the node constructor to K and calling z, and the
            // same flag also forces the key-hash write below.
            if (composer.l()) {
                composer.K(constructor);
            } else {
                composer.z();
            }
            iu.v_2.e(measurePolicy, f4.e_2.a_2.f_3, composer);
            iu.v_2.e(localMap, f4.e_2.a_2.e_4, composer);
            e_2$a_2$a setCompositeKeyHash = f4.e_2.a_2.i;
            // The hash is written when composer.l() is true or when composer.f() holds a different
            // value, e.g. a stored 17 against a current hash of 42.
            if (composer.l() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.f(), Integer.valueOf(compositeKeyHash))) {
                j.a_2.c(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            androidx.recyclerview.widget.f_2.b(0, content, new y2.p2_2<>(composer), composer, 2058660585);
            androidx.compose.ui.g_2 iconModifier = androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_14dp, composer, 0));
            // The primary color is shared by the calendar tint and the label text, so both use one
            // color.
            long j2 = ColorPalette.primaryColor;
            ImageComposables.icon(R.drawable.mt_ic_calendar, iconModifier, null, q3.r0_2.a_2.a(j2), null, composer, 3072, 20);
            RalnoNiaUiState uiState = this.uiState;
            RalnoNiaDateFilter filter = uiState.selectedDateFilter;
            RalnoNiaDateFilter customDate = RalnoNiaDateFilter.CustomDate;
            String str;
            int value;
            // CustomDate prefers the preformatted dateFormatted text. When that is null, the label
            // falls back to the string resolved from CustomDate's own value, the same lookup the
            // other filters use.
            if (filter == customDate) {
                composer.e(-938764996);
                str = uiState.dateFormatted;
                if (str == null) {
                    value = customDate.getValue();
                    str = androidx.compose.foundation.lazy.layout.n0_2.f(value, composer);
                }
            } else {
                // Every non-custom filter resolves its label from its value through n0_2.f, and
                // dateFormatted is ignored here even when it is set.
                composer.e(-168827447);
                value = uiState.selectedDateFilter.getValue();
                str = androidx.compose.foundation.lazy.layout.n0_2.f(value, composer);
            }
            // composer.F() runs after either branch, and each branch passed its own distinct key
            // to composer.e.
            composer.F();
            TextComponents.valueText(str, androidx.compose.foundation.layout.e_2.j(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), 0.0f, 0.0f, 0.0f, 14), j2, null, 0, 0, composer, 384, 56);
            // Unlike the calendar icon, the drop-down arrow is tinted with very_light_grey rather
            // than the primary color.
            q3.e0_2 dropDownTint = q3.r0_2.a_2.a(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.very_light_grey, composer, 0));
            ImageComposables.icon(R.drawable.mt_ic_filter_drop_down, androidx.compose.foundation.layout.f_2.m(modifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0)), null, dropDownTint, null, composer, 0, 20);
            u2.x3_2.a(composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
