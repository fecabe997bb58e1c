/*
 * Renders one row of a lazy list for a given index, drawing rows from the paging items captured at
 * construction. The module and UI state are passed through to ListItemView, so every row uses the
 * same module and the state value current at composition time. A row whose item is not yet
 * available renders nothing, and a row can be skipped when its inputs are unchanged.
 */
package app.customModule.ui;

import androidx.paging.compose.LazyPagingItems;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import customModule.CustomModule;
import customModule.CustomModuleUiState;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class CustomModuleItemsContent implements Function4 {
    public final LazyPagingItems<CustomModuleListItem> items;
    public final CustomModule module;
    public final MutableState uiState;

    public CustomModuleItemsContent(LazyPagingItems items, CustomModule module, MutableState uiState) {
        this.items = items;
        this.module = module;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope scope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        // The change flags decide skipping below: if bits 0x70 are clear, the composer is asked
        // whether the index changed, adding 32 if it did or 16 if not, and the skip path needs the
        // masked result to equal 144.
        int changed = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$items");
        // Skip this item when its index is unchanged and the composer allows skipping.
        if ((((changed & 0x70) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x2d1) == 144 && composer.getSkipping()) {
            // Skipping leaves whatever this row emitted last time in place and does not read the
            // paging items or the UI state.
            composer.skipToGroupEnd();
        } else {
            // Reading by index goes through LazyPagingItems, which records the access and may
            // trigger loading of further pages.
            CustomModuleListItem item = this.items.get(index);
            // A null entry, for example a page still loading, emits no UI for this index rather
            // than a placeholder row.
            if (item != null) {
                // The state is read here on each composition of the row, so every row sees the
                // same current UI state value.
                CustomModuleUiState value = (CustomModuleUiState) this.uiState.getValue();
                CustomModuleListScreenKt.ListItemView(item, this.module, value, composer, 512);
            }
        }
        return Unit.INSTANCE;
    }
}
