package app.ui.components;

import com.zoho.expense.R;

import androidx.compose.runtime.Composer;

/**
 * Button label whose text depends on whether manual tracking is active.
 */
public final class ButtonLabel implements st.Function3 {
    public final boolean $isManualTracking;

    public ButtonLabel(boolean isManualTracking) {
        this.$isManualTracking = isManualTracking;
    }

    @Override // st.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // 81 masks the composer and scope pair. A value of 16 means nothing changed, so the label
        // is skipped when the composer allows it.
        if ((changed & 81) != 16 || !composer.r()) {
            int labelRes = this.$isManualTracking ? R.string.mt_manual_tracking_stop_btn_txt : R.string.mt_auto_mileage_disable_btn_txt;
            TextComponents.AnnotatedLabelText(androidx.compose.foundation.lazy.layout.n0_2.f(labelRes, composer), null, null, k4.b_2.a(R.color.white, composer), R.dimen.mt_size_15sp, null, null, 0, 0, composer, 0, 486);
        } else {
            composer.v();
        }
        return dt.Unit.INSTANCE;
    }
}
