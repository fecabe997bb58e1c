package app.mileage.ui;

import app.ui.components.TextComponents;
import com.zoho.expense.R;

/**
 * Text content for the schedule screen buttons: save, cancel and confirm. Each is a singleton
 * wrapped once in the static block.
 */
public final class WorkScheduleComposables {

    public static final g3.a_2 saveButtonContent;

    public static final g3.a_2 cancelButtonContent;

    public static final g3.a_2 confirmButtonContent;

    public static final class SaveButtonText implements st.q_2 {

        public static final SaveButtonText INSTANCE = new SaveButtonText();

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            // Skips recomposition when mask 81 shows no change and the composer allows it.
            if ((intValue & 81) == 16 && composer.r()) {
                composer.v();
            } else {
                String text = androidx.compose.foundation.lazy.layout.n0_2.f(R.string.save_work_schedule, composer);
                long textColor = k4.b_2.a(R.color.white, composer);
                // The 1 and 2 are explicit arguments. The last two masks mark which of the
                // remaining parameters take their defaults.
                TextComponents.AnnotatedLabelText(text, null, null, textColor, null, null, null, 1, 2, composer, 113246208, 118);
            }
            return dt.u_2.a;
        }
    }

    public static final class CancelButtonText implements st.q_2 {

        public static final CancelButtonText INSTANCE = new CancelButtonText();

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            if ((intValue & 81) == 16 && composer.r()) {
                composer.v();
            } else {
                TextComponents.PlainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.mt_cancel, composer), null, 0L, null, null, null, composer, 0, 62);
            }
            return dt.u_2.a;
        }
    }

    public static final class ConfirmButtonText implements st.q_2 {

        public static final ConfirmButtonText INSTANCE = new ConfirmButtonText();

        @Override
        public final Object l(Object obj, Object obj2, Object obj3) {
            y2.j_2 composer = (y2.j_2) obj2;
            int intValue = ((Number) obj3).intValue();
            if ((intValue & 81) == 16 && composer.r()) {
                composer.v();
            } else {
                TextComponents.PlainText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.mt_confirm, composer), null, 0L, null, null, null, composer, 0, 62);
            }
            return dt.u_2.a;
        }
    }

    static {
        SaveButtonText saveButtonText = SaveButtonText.INSTANCE;
        saveButtonContent = new g3.a_2(saveButtonText, 747793341, false);
        CancelButtonText cancelButtonText = CancelButtonText.INSTANCE;
        cancelButtonContent = new g3.a_2(cancelButtonText, 2117080363, false);
        ConfirmButtonText confirmButtonText = ConfirmButtonText.INSTANCE;
        confirmButtonContent = new g3.a_2(confirmButtonText, 654691988, false);
    }
}
