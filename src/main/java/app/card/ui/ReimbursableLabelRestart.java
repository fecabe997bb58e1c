package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the reimbursable label with the same arguments when its scope is recomposed alone. */
public final class ReimbursableLabelRestart implements Function2<Composer, Integer, Unit> {
    private final CardDetails details;
    private final int changed;

    public ReimbursableLabelRestart(CardDetails details, int changed) {
        this.details = details;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        CardUiKt.reimbursableLabel(details, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
