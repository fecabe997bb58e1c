/*
 * Packs several small deferred computations into one Function0, using the id fixed at construction
 * to choose a branch and casting target to the type that branch expects. Id 0 returns the
 * repository's local paging source. Id 2 answers whether the advance-create action applies. Any
 * other id, including 1, sets a status_filter message on a view model and returns Unit.
 */
package advancepayment2;

import activities.report.ReportDetails;

import android.content.Context;

import com.zoho.expense.R;

import common.AppDelegate;

import kotlin.jvm.functions.Function0;

import java.util.Dictionary;

import kotlin.Unit;

import app.ralnonia.RalnoNiaVM;

public final class DeferredAction implements Function0 {

    public final int id;

    public final Object target;

    public DeferredAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object target = this.target;
        // A target whose type does not match its id fails with ClassCastException at the cast.
        switch (id) {
            case 0: {
                AdvancePaymentRepository repository = (AdvancePaymentRepository) target;
                return repository.localSource.getPagingSource();
            }
            case 2: {
                Context context = (ReportDetails) target;
                java.util.Map dictionary = AppDelegate.InstanceAccess.getInstance().getEmployeeAdvancePermissions();
                // The result is true only when the permission map is non-empty, can_create is
                // true, and the ServicePrefs flag is_advance_approval_enabled is false or absent.
                // For example, {can_create=true} with the flag unset gives true, and setting the
                // flag makes it false.
                return dictionary.size() > 0 && ((Boolean) dictionary.get("can_create")).booleanValue()
                        && !context.getSharedPreferences("ServicePrefs", 0)
                        .getBoolean("is_advance_approval_enabled", false);
            }
            default: {
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) target;
                ralnoNiaVM.setMessage("status_filter");
                return Unit.INSTANCE;
            }
        }
    }
}
