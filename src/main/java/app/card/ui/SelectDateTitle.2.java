package app.card.ui;

import a4.s_2;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.g_2.a_2;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y2.j_2;

/**
 * Title lambda with no receiver scope, so its change flags arrive in the second argument.
 */
public final class SelectDateTitle implements Function2 {
    public static final SelectDateTitle INSTANCE = new SelectDateTitle();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Render unless the composer can skip this group
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            String title = n0_2.f(R.string.ze_select_date, composer);
            long fontSize = ev.b_2.l(s_2.f(R.dimen.text_size_19sp, composer), 4294967296L);
            // Twenty dp of start and top padding; the trailing 12 marks the end and bottom
            // paddings as defaults.
            FormFieldsKt.captionText(title, e_2.j(a_2.r, s_2.f(R.dimen.zf_size_20dp, composer), s_2.f(R.dimen.zf_size_20dp, composer), 0.0f, 0.0f, 12), null, 0L, fontSize, 0L, 0L, 0, null, composer, 0, 492);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
