package app.card.ui;

import com.zoho.expense.R;

import app.ui2.FormFieldsKt;

public final class TransactionDetailsComposables {
	public static final g3.a_2 titleLambda;

    public static final class TransactionDetailsTitleContent implements st.p_2 {
        public static final TransactionDetailsTitleContent INSTANCE = new TransactionDetailsTitleContent();

        @Override
        public final Object B(Object obj, Object obj2) {
            y2.j_2 composer = (y2.j_2) obj;
            // Mask 11 checks the changed bits of the composer argument; value 2 with a skipping
            // composer means nothing changed and the title is not redrawn.
            if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
                // Font size is the 20sp dimension packed with the 4294967296L unit flag; 494 is
                // the defaults mask for the unused parameters.
                FormFieldsKt.captionText(androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_transaction_details, composer), null, null, 0L, ev.b_2.l(a4.s_2.f(R.dimen.zf_size_20sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0, 494);
            } else {
                composer.v();
            }
            return dt.u_2.a;
        }
    }

    static {
        TransactionDetailsTitleContent content = TransactionDetailsTitleContent.INSTANCE;
        // Single shared lambda instance; the key 382876310 must stay stable so composition keeps
        // its group identity.
        titleLambda = new g3.a_2(content, 382876310, false);
    }
}
