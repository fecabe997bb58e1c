/*
 * Re-runs CardUiKt.CardSummary with the stored card details each time it is invoked as a
 * two-argument function. The first argument must be the Composer, the second is never read, and
 * the result is always Unit.
 */
package app.card.ui;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.google.android.material.internal.e_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class CardDetailsContent2 implements Function2 {
    public final CardDetails cardDetails;
    public final int changed;

    public CardDetailsContent2(CardDetails cardDetails, int changed) {
        this.cardDetails = cardDetails;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The stored changed value gets its lowest bit forced on before it goes to e_2.c, so 6
        // becomes 7 and 7 stays 7.
        CardUiKt.CardSummary(this.cardDetails, (Composer) obj, e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
