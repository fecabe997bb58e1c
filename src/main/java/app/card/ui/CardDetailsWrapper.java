/*
 * Captures a CardDetails and a flags int, then on invoke wraps the given androidx Composer in
 * ComposerAliases and calls CardScreensKt.showCardHolderInfo with them.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;

public final class CardDetailsWrapper implements kotlin.jvm.functions.Function2 {
    public final CardDetails cardDetails;
    public final int changedFlags;

    public CardDetailsWrapper(CardDetails cardDetails, int changedFlags) {
        this.cardDetails = cardDetails;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        ((Integer) obj2).intValue();
        // The flags are OR-ed with 1 before e_2.c gets them, so 0 becomes 1 and 4 becomes 5; Unit
        // is returned after the call.
        CardScreensKt.showCardHolderInfo(this.cardDetails, composer,
                com.google.android.material.internal.e_2.c(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
