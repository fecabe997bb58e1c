/*
 * Small dispatch action whose lambdaId picks one of three bodies over a single target. Id 0 sets a
 * dialog's MutableState to false, id 2 runs the target as a Function0, and every other id,
 * including 1, pops a NavController's back stack.
 */
package app.mileage.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function0 whose body is chosen by lambdaId; each returns Unit.
 */
public final class RouterAction implements Function0 {
    public final int lambdaId;
    public final Object target;

    public RouterAction(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(mutableState, "$showAlertDialog");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
