package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the card front with the same arguments when its scope is recomposed alone. */
public final class CardFrontRestart implements Function2<Composer, Integer, Unit> {
    private final CardDetails details;
    private final int changed;

    public CardFrontRestart(CardDetails details, int changed) {
        this.details = details;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CardUiKt.cardFront(details, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
