/*
 * Shows the document form's caption at zf_size_18sp. It uses ze_create_document when the stored
 * text is null or blank after trimming, and ze_edit_document otherwise.
 */
package app.itinerary.ui2;

import android.text.TextUtils;

import b2.q2_2;

import app.ui2.FormFieldsKt;

public final class DocumentTitle implements st.p_2 {
    public final String text;

    public DocumentTitle(String text) {
        this.text = text;
    }

    @Override
    public final Object B(Object composerArg, Object changedArg) {
        y2.j_2 composer = (y2.j_2) composerArg;
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            String text = this.text;
            int groupKey;
            int titleRes;
            // A blank name means a new document is being created
            if (TextUtils.isEmpty(text != null ? kotlin.text.StringsKt.trim(text).toString() : null)) {
                // Each branch passes its own group key together with its string resource to
                // q2_2.c.
                groupKey = -1567319753;
                titleRes = com.zoho.expense.R.string.ze_create_document;
            } else {
                groupKey = -1567318187;
                titleRes = com.zoho.expense.R.string.ze_edit_document;
            }
            FormFieldsKt.captionText(q2_2.c(composer, groupKey, titleRes, composer), androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.g_2.a_2.r, 1.0F),
                    null, 0L, ev.b_2.l(a4.s_2.f(com.zoho.expense.R.dimen.zf_size_18sp, composer), 4294967296L), 0L, 0L, 0,
                    null, composer, 48, 492);
        }
        return dt.u_2.a;
    }
}
