/*
 * Composable content lambda that shows ModuleErrorDialog for a module, passing along the view
 * model, the paging items and the current loading flag. The loading flag is read from the view
 * model each time the group composes instead of being captured at construction. When the change
 * flags allow it, the whole group is skipped and nothing is re-read.
 */
package app.customModule.ui;

import androidx.paging.compose.LazyPagingItems;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import customModule.CustomModule;
import customModule.CustomModuleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class CustomModuleListContent2 implements Function2 {
    public final CustomModuleViewModel viewModel;
    public final CustomModule module;
    public final LazyPagingItems<CustomModuleListItem> items;

    public CustomModuleListContent2(CustomModuleViewModel viewModel, CustomModule module, LazyPagingItems<CustomModuleListItem> items) {
        this.viewModel = viewModel;
        this.module = module;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Skip this group when nothing changed and the composer allows skipping.
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CustomModuleViewModel viewModel = this.viewModel;
            // The value is cast to Boolean and unboxed, so a null loading value would throw here
            // instead of being treated as false.
            boolean booleanValue = ((Boolean) viewModel.isLoading.getValue()).booleanValue();
            // The dialog receives the loading flag as a plain boolean snapshot, so it changes only
            // when this group composes again.
            CustomModuleListScreenKt.ModuleErrorDialog(viewModel, this.module, this.items, booleanValue, composer, 520);
        }
        return Unit.INSTANCE;
    }
}
