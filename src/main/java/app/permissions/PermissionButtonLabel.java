/*
 * Composable content for a button label whose text follows the shared allPermissionsGranted state.
 * When that state is true it shows the enable-mileage text; otherwise it shows the
 * allow-permissions text. Either text is drawn in white through TextComponents.AnnotatedLabelText.
 */
package app.permissions;

import com.zoho.expense.R;

import h2.b2_2;
import app.ui.components.TextComponents;
import up.ResultCallback;

public final class PermissionButtonLabel implements st.q_2 {
    public final ResultCallback viewModel;

    public PermissionButtonLabel(ResultCallback viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3) {
        b2_2 CommonButton = (b2_2) obj;
        y2.j_2 $this$CommonButton = (y2.j_2) obj2;
        int i = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(CommonButton, "$this$CommonButton");
        // The label is drawn unless the third argument masked with 81 equals 16 and r() returns
        // true on the composer. In that case only v() is called.
        if ((i & 81) != 16 || !($this$CommonButton.r())) {
            int annType;
            // allPermissionsGranted must hold a non-null Boolean, because the value is unboxed
            // directly.
            if (((Boolean) this.viewModel.allPermissionsGranted.getValue()).booleanValue()) {
                $this$CommonButton.e(1545028042);
                annType = R.string.mt_enable_mileage_text;
            } else {
                $this$CommonButton.e(1545029896);
                annType = R.string.mt_allow_permissions;
            }
            // The string id chosen in either branch is resolved through the same composer.
            String annText = androidx.compose.foundation.lazy.layout.n0_2.f(annType, $this$CommonButton);
            $this$CommonButton.F();
            TextComponents.AnnotatedLabelText(annText, null, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, $this$CommonButton, 0), null, null, null, 1, 2, $this$CommonButton, 113246208, 118);
        } else {
            $this$CommonButton.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}
