package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding for an included layout/reschedule_history: an expense's menu
 * (MainExpenseBinding.menuLayout). Its callers read no view inside it, so it holds only the root.
 */
public final class RescheduleHistoryBinding {
    public final LinearLayout root;

    private RescheduleHistoryBinding(LinearLayout root) {
        this.root = root;
    }

    public static RescheduleHistoryBinding bind(View view) {
        return new RescheduleHistoryBinding((LinearLayout) view);
    }
}
