package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes TrackingComposablesKt.showConfirmDialog with the arguments it was drawn with. */
public final class ConfirmSheetRestarter implements Function2<Composer, Integer, Unit> {
    private final boolean prompt;
    private final Function0 confirmAction;
    private final Function0 dismissAction;
    private final int changed;

    public ConfirmSheetRestarter(boolean prompt, Function0 confirmAction, Function0 dismissAction, int changed) {
        this.prompt = prompt;
        this.confirmAction = confirmAction;
        this.dismissAction = dismissAction;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        TrackingComposablesKt.showConfirmDialog(prompt, confirmAction, dismissAction, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
