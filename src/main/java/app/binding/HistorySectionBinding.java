package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding for an included layout/history_section: the expense details' history section
 * (ExpenseDetailBinding.historySection). Its callers read no view inside it, so it holds only the
 * root.
 */
public final class HistorySectionBinding {
    public final LinearLayout root;

    private HistorySectionBinding(LinearLayout root) {
        this.root = root;
    }

    public static HistorySectionBinding bind(View view) {
        return new HistorySectionBinding((LinearLayout) view);
    }
}
