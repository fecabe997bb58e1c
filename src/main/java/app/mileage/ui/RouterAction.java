package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.ReferenceBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function0 whose body is chosen by lambdaId; case 1 returns a binding, the others return Unit.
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
        ReferenceBinding referenceBinding;
        switch (this.lambdaId) {
            case 0:
                MutableState mutableState = (MutableState) this.target;
                Intrinsics.checkNotNullParameter(mutableState, "$showAlertDialog");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) this.target;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                // Tries adapterHolder's reference, then viewState's map section, then
                // presenterState's reference section; null if none is bound.
                if (formBinding2 == null || (referenceBinding = formBinding2.referenceSection) == null) {
                    FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                    if (formLayoutBinding2 != null) {
                        referenceBinding = formLayoutBinding2.mapSection;
                    } else {
                        referenceBinding = null;
                    }
                    if (referenceBinding == null) {
                        FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                        if (formBinding != null) {
                            return formBinding.reference;
                        }
                        return null;
                    }
                }
                return referenceBinding;
            case 2:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                NavController navController = (NavController) this.target;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                // Unlike ViewSupplier case 0, this case requires a non-null controller.
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
