/*
 * Zero-argument providers chosen by lambdaId. One looks up a divider or header view from whichever
 * form binding a BaseRecordExpenseBinding holds; the other forwards to a back-press handler and
 * returns kotlin Unit.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.view.View;

import kotlin.Unit;

import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ViewProvider implements Function0 {
    public final int lambdaId;
    public final Object first;
    public ViewProvider(int lambdaId, Object first) {
        this.lambdaId = lambdaId;
        this.first = first;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) this.first;
                int defaultFlag = BaseRecordExpenseBinding.DEFAULT_FLAG;
                // Throws when invoked if the captured binding is null, before any lookup.
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                FormLayoutBinding2 formLayoutBinding2 = baseRecordExpenseBinding.viewState;
                // Lookup order is viewState's dividerView, then presenterState's headerView, then
                // adapterHolder's divider. The first non-null view wins, and null is returned only
                // when none is found.
                View view = formLayoutBinding2 != null ? formLayoutBinding2.dividerView : null;
                if (view == null) {
                    FormBinding formBinding = baseRecordExpenseBinding.presenterState;
                    view = formBinding != null ? formBinding.headerView : null;
                    if (view == null) {
                        FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                        return formBinding2 != null ? formBinding2.divider : null;
                    }
                    return view;
                }
                return view;
            // Reached for every lambdaId other than 0. The handler's result is discarded.
            default:
                Function0 function0 = (Function0) this.first;
                Intrinsics.checkNotNullParameter(function0, "$handleBackPressed");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
