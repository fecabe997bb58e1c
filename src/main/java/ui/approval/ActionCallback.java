package ui.approval;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.binding.FormBinding2;
import bindings.RecordExpenseBinding;
import bindings.RecordMileageBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import main.MainNavigationActivity;

import app.ralnonia.RalnoNiaVM;

import kotlin.Unit;

/**
 * One callback type serving several roles; kind selects the branch in invoke and fixes how target
 * is cast, so kind and target must be chosen together at construction.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    @Override // functions.Function0
    public final Object invoke() {
        Object obj = null;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ApprovalFragment approvalFragment = (ApprovalFragment) obj2;
                Intrinsics.checkNotNullParameter(approvalFragment, "this$0");
                FragmentActivity activity = approvalFragment.getActivity();
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity == null) {
                    // Returns null instead of Unit when the host activity is not a
                    // MainNavigationActivity, so the drawer toggle is silently skipped.
                    return null;
                }
                mainNavigationActivity.toggleNavigationDrawer();
                return Unit.INSTANCE;
            case 1:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding baseRecordExpenseBinding = (BaseRecordExpenseBinding) obj2;
                Intrinsics.checkNotNullParameter(baseRecordExpenseBinding, "this$0");
                RecordExpenseBinding recordExpenseBinding = baseRecordExpenseBinding.viewState;
                LinearLayout linearLayout;
                // Tries the notes layout first, then the category layout, then the summary layout;
                // the first non-null one wins and null comes back only when all three are missing.
                if (recordExpenseBinding == null || (linearLayout = recordExpenseBinding.notesLayout) == null) {
                    RecordMileageBinding recordMileageBinding = baseRecordExpenseBinding.presenterState;
                    linearLayout = recordMileageBinding != null ? recordMileageBinding.categoryLayout : null;
                    if (linearLayout == null) {
                        FormBinding2 formBinding2 = baseRecordExpenseBinding.adapterHolder;
                        if (formBinding2 != null) {
                            obj = formBinding2.summaryLayout;
                        }
                        return obj;
                    }
                }
                return linearLayout;
            case 2:
                ((RalnoNiaVM) obj2).showWhatsNew.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 treats target as a click handler and forwards the
                // call to it.
                Function0 function0 = (Function0) obj2;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }

    public ActionCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
