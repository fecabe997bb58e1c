/*
 * Stores a CardDetails and an int of flags so that CardUiKt.feedStatusIcon can be run later
 * through B, with the composer taken from B's first argument.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class CardDetailsSecondaryWrapper implements st.p_2 {
    public final CardDetails cardDetails;
    public final int changedFlags;

    public CardDetailsSecondaryWrapper(CardDetails cardDetails, int changedFlags) {
        this.cardDetails = cardDetails;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        // Before e_2.c gets the stored flags, they are OR-ed with 1, so 6 becomes 7.
        CardUiKt.feedStatusIcon(this.cardDetails, composer,
                com.google.android.material.internal.e_2.c(this.changedFlags | 1));
        return dt.u_2.a;
    }
}
