/*
 * A zero-argument action whose behavior depends on kind. Kind 0 pops the NavController back stack
 * and sets the AdvancePaymentViewModel search query to the empty string. Any other kind calls
 * unexcludeLogs on a RalnoNiaVM with a copy of the selected IDs. target and payload are cast
 * inside each branch, so they must match kind.
 */
package app.composables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import advancepayment4.AdvancePaymentViewModel;
import app.ralnonia.RalnoNiaVM;

public final class NavigateOrSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public NavigateOrSelectAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                androidx.navigation.NavController navController = (androidx.navigation.NavController) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "$navController");
                AdvancePaymentViewModel onAction = (AdvancePaymentViewModel) this.payload;
                // The back stack is popped first, and only then is the query reset.
                navController.popBackStack();
                onAction.updateSearchQuery("");
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                RalnoNiaVM onAction2 = (RalnoNiaVM) this.target;
                List selectedIds = (List) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedIds, "$selectedIds");
                // A new ArrayList copy is passed, so later changes to selectedIds do not reach the
                // view model. The first boolean is fixed at true and the last at false.
                onAction2.unexcludeLogs(true, new ArrayList<>((Collection) selectedIds), false);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
