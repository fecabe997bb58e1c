/*
 * Restyles one tab of the attendee tab strip in the expense screen's selection bottom sheet. It
 * walks from the tab view group to its first child, takes the child at childIndex, sizes that
 * tab's text1 label to zf_size_18sp and makes the tab wrap its width. Each lookup tolerates null,
 * so a missing binding, a first child that is not a LinearLayout, or an index out of range
 * (getChildAt gives null) leaves the tabs as they are.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.SelectionBottomSheetBinding;

import com.zoho.expense.R;

public final class ExpenseTabStyleRunnable implements Runnable {
    public final BaseRecordExpense expense;
    /**
     * Position of the tab inside the strip's first child.
     */
    public final int childIndex;

    public ExpenseTabStyleRunnable(BaseRecordExpense baseRecordExpense, int childIndex) {
        this.expense = baseRecordExpense;
        this.childIndex = childIndex;
    }

    @Override
    public final void run() {
        int requestCode = BaseRecordExpense.REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expense, "this$0");
        SelectionBottomSheetBinding selectionBottomSheetBinding = expense.getSelectionBottomSheetBinding();
        ViewGroup viewGroup = selectionBottomSheetBinding != null ? selectionBottomSheetBinding.attendeeTab : null;
        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
        ViewGroup viewGroup2 = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
        View childAt2 = viewGroup2 != null ? viewGroup2.getChildAt(childIndex) : null;
        TextView textView = childAt2 != null ? (TextView) childAt2.findViewById(android.R.id.text1) : null;
        if (textView == null) {
            textView = null;
        }
        if (textView != null) {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than an sp unit.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expense.requireResources().getDimension(R.dimen.zf_size_18sp));
        }
        ViewGroup.LayoutParams layoutParams = childAt2 != null ? childAt2.getLayoutParams() : null;
        LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tab takes only the width its
            // content needs.
            layoutParams2.width = -2;
        }
        if (childAt2 != null) {
            // The params are assigned back and a layout is requested so the new width is applied.
            childAt2.setLayoutParams(layoutParams2);
        }
        if (childAt2 != null) {
            childAt2.requestLayout();
        }
    }
}
