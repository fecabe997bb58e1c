/*
 * Restart lambda for CardWebPage: it reruns that composable with the three captured arguments and
 * the original flags.
 */
package app.card.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ExpenseTransactionContent implements Function2 {
    public final String $cardId;
    public final String $actionId;
    public final ActivationAction $callback;
    public final int $$changed;

    public ExpenseTransactionContent(String messageText, String actionId, ActivationAction $callback, int $changed) {
        // Despite its name, $cardId holds the first constructor argument, which goes back out as
        // CardWebPage's status.
        this.$cardId = messageText;
        this.$actionId = actionId;
        this.$callback = $callback;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object o, Object obj2) {
        Composer $composer = (Composer) o;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updateChangedFlags, which forces the rerun instead of letting it
        // skip.
        CardScreenKt.CardWebPage(this.$cardId, this.$actionId, this.$callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
