/*
 * Composes a Material3 IconButton whose content is BackButtonHolder.backLambda. Its click runs
 * NavigateOrSelectAction with kind 0, built from the captured controller and view model. The body
 * is skipped when the composer allows it.
 */
package app.composables;

import advancepayment4.AdvancePaymentViewModel;

import androidx.compose.material3.IconButtonKt;

public final class ScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final f7.w_2 navController;
    public final AdvancePaymentViewModel onAction;

    public ScaffoldContent(f7.w_2 navController, AdvancePaymentViewModel onAction) {
        this.navController = navController;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        AdvancePaymentViewModel onAction = this.onAction;
        f7.w_2 navController = this.navController;
        // A new click action is created on each composition. The f7.w_2 controller is cast to
        // NavController only when the click fires.
        IconButtonKt.IconButton(new NavigateOrSelectAction(0, navController, onAction), null, false, null, null, BackButtonHolder.backLambda, composer, 196608, 30);
        return kotlin.Unit.INSTANCE;
    }
}
