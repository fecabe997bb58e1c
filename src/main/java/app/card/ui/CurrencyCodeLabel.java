/*
 * Renders the organisation's default currency code as a richText label. On each render that is not
 * skipped, it reads the code from the ServicePrefs shared preferences. The label uses a 16sp font
 * size, the ze_field_border_color colour, and a modifier built from the 8dp, 10dp and 12dp
 * dimension resources.
 */
package app.card.ui;

import a4.s_2;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.foundation.c_2;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.ui.g_2.a_2;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import y2.j_2;

public final class CurrencyCodeLabel implements Function2 {
    /**
     * This context is used only to open the preferences file, and it stays held for as long as
     * this lambda is.
     */
    public final Context context;

    public CurrencyCodeLabel(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // Render unless the composer can skip this group
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            Context context = this.context;
            // Mode 0 is Context.MODE_PRIVATE, and the value is read afresh each time the label
            // draws.
            SharedPreferences sharedPreferences = context.getSharedPreferences("ServicePrefs", 0);
            // A missing key yields the empty default; a null preferences object yields null.
            String string = sharedPreferences != null ? sharedPreferences.getString("org_default_currency_code", "") : null;
            // Either path ends with empty text rather than a null reaching richText.
            if (string == null) {
                string = "";
            }
            long fontSize = ev.b_2.l(s_2.f(R.dimen.zf_size_16sp, composer), 4294967296L);
            FormFieldsKt.richText(string, e_2.g(c_2.b(e_2.j(a_2.r, 0.0f, 0.0f, s_2.f(R.dimen.zf_size_10dp, composer), 0.0f, 11), k4.b_2.a(R.color.ze_field_border_color, composer), m2.f_2.b(s_2.f(R.dimen.zf_size_8dp, composer), 0.0f, 0.0f, s_2.f(R.dimen.zf_size_8dp, composer), 6)), s_2.f(R.dimen.zf_size_10dp, composer), s_2.f(R.dimen.zf_size_12dp, composer)), null, 0L, fontSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
