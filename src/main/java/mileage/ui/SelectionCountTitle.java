/*
 * Shows the mileage_logs string as the title outside multi-select; while multi-select is on it
 * shows the count of selected ids over the size of pagingItems.d().t, followed by the mt_selected
 * string. Each branch sits between $composer.e with its own int and $composer.F.
 */
package mileage.ui;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import app.ui.components.TextComponents;
import app.ralnonia.RalnoNiaUiState;

/**
 * Top bar title; shows the selection count while multi-select is on.
 */
public final class SelectionCountTitle implements st.p_2 {
    public final androidx.paging.compose.d_2<RalnoNia> pagingItems;
    public final y2.l1_2 uiState$delegate;

    public SelectionCountTitle(androidx.paging.compose.d_2 pagingItems, y2.l1_2 uiState$delegate) {
        this.pagingItems = pagingItems;
        this.uiState$delegate = uiState$delegate;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        y2.j_2 $composer = (y2.j_2) p0;
        int $changed = ((Number) p1).intValue();
        if (($changed & 11) != 2 || !$composer.r()) {
            y2.l1_2 uiState = this.uiState$delegate;
            String title;
            // The flag is read when B runs, so the title switches as soon as the state changes.
            if (!((RalnoNiaUiState) uiState.getValue()).isMultiSelectEnabled) {
                $composer.e(1815873605);
                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mileage_logs, $composer, 0);
                TextComponents.TitleText(title, null, 0L, null, null, $composer, 0, 30);
                $composer.F();
            } else {
                $composer.e(1815878004);
                // Example: 3 selected ids and 20 entries give 3/20 and a space, then the
                // mt_selected text is appended.
                StringBuilder sb = (new StringBuilder()).append(((RalnoNiaUiState) uiState.getValue()).selectedIds.size()).append('/').append(this.pagingItems.d().t.size()).append(' ');
                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.zoho.expense.R.string.mt_selected, $composer, 0);
                sb.append(title);
                TextComponents.TitleText(sb.toString(), null, 0L, null, null, $composer, 0, 30);
                $composer.F();
            }
        } else {
            $composer.v();
        }

        return kotlin.Unit.INSTANCE;
    }
}
