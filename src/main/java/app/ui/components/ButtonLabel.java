/*
 * Content lambda for a button label that shows one of two string resources, chosen by the captured
 * isManualTracking flag, in white text.
 */
package app.ui.components;

import com.zoho.expense.R;

import androidx.compose.runtime.Composer;

public final class ButtonLabel implements kotlin.jvm.functions.Function3 {
    public final boolean $isManualTracking;

    public ButtonLabel(boolean isManualTracking) {
        this.$isManualTracking = isManualTracking;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // With mask 81 covering bits 0, 4 and 6, the result is 16 only when bit 4 is set and bits
        // 0 and 6 are clear; then, if the composer is skipping, the label is not drawn.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            int labelRes = this.$isManualTracking ? R.string.mt_manual_tracking_stop_btn_txt : R.string.mt_auto_mileage_disable_btn_txt;
            TextComponents.AnnotatedLabelText(androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), null, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.white, composer, 0), R.dimen.mt_size_15sp, null, null, 0, 0, composer, 0, 486);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
