/*
 * Runs one of two deferred tasks picked by caseId, reading target and argument as the task's
 * inputs. Case 0 sets the entity label of a BaseRecordExpense's autocomplete fragment to the
 * String held in argument. Any other caseId passes target and argument, cast to b_2 and
 * LongSparseArray, to b_2.k_2.a.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.util.LongSparseArray;

import app.autocomplete3.AutocompleteFragment;

/** Runnable shared by several screens; caseId selects the task, target and argument are its inputs. */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int caseId;
    public final Object argument;

    public SwitchRunnable(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.caseId) {
            case 0:
                int i = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                String multiSelectEntity = (String) obj;
                // A null label throws here, before the fragment is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(multiSelectEntity, "$multiSelectEntity");
                AutocompleteFragment autocompleteFragment = baseRecordExpense.autocompleteFragment;
                // When the screen has no autocomplete fragment, the label is dropped rather than
                // kept for later.
                if (autocompleteFragment != null) {
                    autocompleteFragment.setEntityLabel(multiSelectEntity);
                    return;
                }
                return;
            default:
                // For every caseId other than 0, target must be a b_2 and argument a
                // LongSparseArray, or the casts throw ClassCastException.
                androidx.compose.ui.platform.b_2.k_2.a((androidx.compose.ui.platform.b_2) obj2, (LongSparseArray) obj);
                return;
        }
    }
}
