/*
 * Returns a view or performs navigation, depending on lambdaId and the target it was given. Id 0
 * pops a NavController's back stack when one is present. Id 1 looks up a ScrollView from whichever
 * form binding is set on a BaseRecordExpenseBinding. Any other id returns the loading state view
 * from a ZFMileageGPS binding.
 */
package app.mileage.ui;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.ScrollView;

import androidx.navigation.NavController;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import com.zoho.finance.gps.activity.ZFMileageGPS;

import app.ui.binding.DetailsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewSupplier implements Function0 {
    public final int lambdaId;
    public final Object target;

    public ViewSupplier(int lambdaId, Object target) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // lambdaId selects which of the merged lambda bodies runs.
        switch (this.lambdaId) {
            case 0:
                NavController navController = (NavController) this.target;
                // A null controller is allowed here and is simply skipped; either way this case
                // returns Unit, not a view.
                if (navController != null) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            case 1:
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) this.target;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                // Bindings are tried in a fixed order: viewState, then adapterHolder, then
                // presenterState. For the first two, a null ScrollView moves on to the next
                // binding, but presenterState's scrollView is returned even when it is null, and
                // null comes back when all three bindings are absent.
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                if (formLayoutBinding2 != null) {
                    ScrollView scrollView = formLayoutBinding2.scrollView;
                    if (scrollView != null) {
                        return scrollView;
                    }
                }
                FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                if (formBinding2 != null && formBinding2.scrollView != null) {
                    return formBinding2.scrollView;
                }
                FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                if (formBinding != null) {
                    return formBinding.scrollView;
                }
                return null;
            default:
                ZFMileageGPS zFMileageGPS = (ZFMileageGPS) this.target;
                Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
                DetailsBinding detailsBinding = zFMileageGPS.mBinding;
                if (detailsBinding != null) {
                    return detailsBinding.loadingState;
                }
                // An unset mBinding throws UninitializedPropertyAccessException instead of
                // returning null; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
        }
    }
}
