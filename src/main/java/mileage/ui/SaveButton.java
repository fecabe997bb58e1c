/*
 * Renders the save button content inside a TextButton row: a check-mark vector icon followed by
 * the R.string.mt_save label. Both are in the q3.q0_2.e color and placed through buttonScope.b
 * with the same alignment. The icon vector is built the first time the content draws and is kept
 * in the static field s2.f_2.a, so later calls, and any other reader of that field, reuse the same
 * object. The incoming flags are first adjusted from composer.I(buttonScope) and then decide
 * whether composer.v() replaces the drawing.
 */
package mileage.ui;

import java.util.ArrayList;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.TextComponents;
import app.ui.components.ComposeValues;

public final class SaveButton implements st.q_2 {
    public static final SaveButton INSTANCE = new SaveButton();

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        h2.b2_2 buttonScope = (h2.b2_2) obj;
        y2.j_2 composer = (y2.j_2) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
        int intValue;
        // When bits 1 to 3 (mask 14) are clear, the result of composer.I(buttonScope) adds 4 if
        // true or 2 if false, so flags of 16 become 20 or 18.
        if ((((Number) obj3).intValue() & 14) == 0) {
            intValue = ((Number) obj3).intValue() | (composer.I(buttonScope) ? 4 : 2);
        } else {
            intValue = ((Number) obj3).intValue();
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6. A value of 18 passes and may skip, but 20 reads 16
        // and always draws.
        if ((intValue & 91) == 18 && composer.r()) {
            composer.v();
        } else {
            // Build the "Done" icon once and cache it for later calls
            u3.d_2 doneIcon = s2.f_2.a;
            if (doneIcon == null) {
                // The builder gets the name Filled.Done and four 24.0F values; the path below is
                // seven nodes plus the closing u3.g_2.b_2.c node.
                u3.d_2.a_2 builder = new u3.d_2.a_2("Filled.Done", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = u3.l_2.a;
                q3.d2_2 fill = new q3.d2_2(q3.q0_2.b);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new u3.g_2.f_2(9.0F, 16.2F));
                pathNodes.add(new u3.g_2.e_2(4.8F, 12.0F));
                pathNodes.add(new u3.g_2.m_2(-1.4F, 1.4F));
                pathNodes.add(new u3.g_2.e_2(9.0F, 19.0F));
                pathNodes.add(new u3.g_2.e_2(21.0F, 7.0F));
                pathNodes.add(new u3.g_2.m_2(-1.4F, -1.4F));
                pathNodes.add(new u3.g_2.e_2(9.0F, 16.2F));
                pathNodes.add(u3.g_2.b_2.c);
                u3.d_2.a_2.a(builder, pathNodes, fill);
                doneIcon = builder.b();
                s2.f_2.a = doneIcon;
            }
            // The same mt_save string serves as the icon's description here and as the visible
            // text below, where it is read a second time.
            String saveLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_save, composer, 0);
            Modifier.Companion composeUiCompanion = Modifier.Companion;
            Modifier iconSize = androidx.compose.foundation.layout.f_2.m(composeUiCompanion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_15dp, composer, 0));
            k3.d_2.b_2 verticalAlignment = k3.b_2.a_2.k;
            Modifier modifyAlign = buttonScope.b(iconSize, verticalAlignment);
            long contentColor = q3.q0_2.e;
            ComposeValues.icon(doneIcon, saveLabel, modifyAlign, contentColor, 0, composer, 3072);
            Modifier modifyAlign2 = buttonScope.b(androidx.compose.foundation.layout.e_2.h(composeUiCompanion,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_5dp, composer, 0), 0.0F, 2), verticalAlignment);
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_save, composer, 0),
                    null,
                    modifyAlign2,
                    contentColor,
                    null,
                    null,
                    null,
                    0,
                    0,
                    composer,
                    3072,
                    498);
        }
        return kotlin.Unit.INSTANCE;
    }
}
