package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.FrameLayout;

import androidx.navigation.NavController;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;
import app.binding.LoadingSpinnerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 finds a loading spinner root from the form bindings; any other kind calls the nav
 * controller.
 */
public final class FrameLayoutSupplier implements Function0 {
    public final int kind;
    public final Object captured;

    public FrameLayoutSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            case 0:
                int flag = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) value;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                FrameLayout root;
                // The view state's currency section is tried first, then the adapter holder's
                // amount binding, then the presenter's loading spinner binding.
                if (formLayoutBinding2 != null) {
                    LoadingSpinnerBinding currencySection = formLayoutBinding2.currencySection;
                    if (currencySection != null) {
                        root = currencySection.root;
                        if (root != null) {
                            return root;
                        }
                    }
                }
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                LoadingSpinnerBinding amountBinding;
                if (formBinding2 != null && (amountBinding = formBinding2.amountBinding) != null) {
                    root = amountBinding.root;
                } else {
                    root = null;
                }
                if (root == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    if (formBinding != null) {
                        LoadingSpinnerBinding loadingSpinnerBinding = formBinding.loadingSpinnerBinding;
                        if (loadingSpinnerBinding != null) {
                            return loadingSpinnerBinding.root;
                        }
                    }
                    // Reached only when the presenter or its spinner binding is missing, so the
                    // result is null.
                    root = null;
                }
                return root;
            default:
                NavController navController = (NavController) value;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
