/*
 * Click handler for one choice in a selection. It writes its option string into the MutableState
 * it holds, which makes that option the selected value. Anything reading the state during
 * composition is recomposed.
 */
package app.card.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SelectOptionAction implements Function0 {
    public final String option;
    public final MutableState selectedOption;

    public SelectOptionAction(String option, MutableState selectedOption) {
        this.option = option;
        this.selectedOption = selectedOption;
    }

    @Override
    public final Object invoke() {
        String option = this.option;
        Intrinsics.checkNotNullParameter(option, "$option");
        MutableState selectedOption = this.selectedOption;
        Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption$delegate");
        // A repeated click stores the same string again.
        selectedOption.setValue(option);
        return Unit.INSTANCE;
    }
}
