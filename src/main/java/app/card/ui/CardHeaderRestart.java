package app.card.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the card header with the same arguments when its scope is recomposed alone. */
public final class CardHeaderRestart implements Function2<Composer, Integer, Unit> {
    private final CardDetails details;
    private final Function0 authResult;
    private final int changed;

    public CardHeaderRestart(CardDetails details, Function0 authResult, int changed) {
        this.details = details;
        this.authResult = authResult;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CardUiKt.cardHeader(details, authResult, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
