/*
 * Holds what one transaction row needs and, when B is called, renders
 * CardTransactionListScreenKt.TransactionListItem with those values plus an st.a_2 taken from the
 * composer or built as f.h1_2(4, textState). A fixed false and the 36424 and 128 constants go in
 * unchanged.
 */
package app.card.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import card.ui.state.CardViewModel;

import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;

public final class CardTransactionListItemContent implements st.p_2 {
    public final CardViewModel viewModel;
    public final CardTransactionListItemDetails transaction;
    public final androidx.navigation.e_2 navController;
    public final b0.k_2<Intent, ActivityResult> launcher;
    public final String label;
    public final boolean isEditable;
    public final y2.l1_2<String> textState;

    public CardTransactionListItemContent(androidx.navigation.e_2 navController, b0.k_2 launcher,
            CardTransactionListItemDetails transaction, String label, CardViewModel viewModel, y2.l1_2 textState,
            boolean isEditable) {
        this.viewModel = viewModel;
        this.transaction = transaction;
        this.navController = navController;
        this.launcher = launcher;
        this.label = label;
        this.isEditable = isEditable;
        this.textState = textState;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        // 11 = 8 + 2 + 1, so this holds only with the 2 bit set and the 1 and 8 bits clear: 2
        // passes, 3 and 10 fail. With r() also true, v() is called and no item is drawn.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            composer.J(-158466646);
            Object remembered = composer.f();
            // f.h1_2 is built and passed to B only when f() returns y2.j_2.a_2.a; any other value
            // is cast to st.a_2 and used as is.
            if (remembered == y2.j_2.a_2.a) {
                remembered = new f.h1_2(4, this.textState);
                composer.B(remembered);
            }
            st.a_2 function0 = (st.a_2) remembered;
            composer.A();
            CardTransactionListScreenKt.TransactionListItem(this.viewModel, this.transaction, this.navController, function0,
                    this.launcher, this.label, this.isEditable, false, composer, 36424, 128);
        }
        return dt.u_2.a;
    }
}
