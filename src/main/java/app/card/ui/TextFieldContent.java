/*
 * Restart lambda for FilterChip: it reruns that composable with the held text, the match-expense
 * view model and the original flags.
 */
package app.card.ui;

import card.ui.state.MatchExpenseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final MatchExpenseViewModel viewModel;
    public final int $changed;

    public TextFieldContent(String text, MatchExpenseViewModel viewModel, int $changed) {
        this.text = text;
        this.viewModel = viewModel;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        ((Integer) obj2).intValue();
        String text = this.text;
        // text and viewModel are null-checked, so a null one throws before FilterChip runs.
        Intrinsics.checkNotNullParameter(text, "$text");
        MatchExpenseViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // Bit 0 is set on the stored flags before they pass through
        // com.google.android.material.internal.e_2.c.
        MatchExpenseWithTransactionScreenKt.FilterChip(text, viewModel, composer, com.google.android.material.internal.e_2.c(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
