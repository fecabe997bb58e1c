package customModule.remote;

import app.custommodule.paging.CustomModuleLoader;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import h7.c2_2;

import java.util.ArrayList;

/**
 * Paged store of custom module list items keyed by integer page. The replace and clear calls take
 * a loader as their last argument and may return a suspension marker.
 */
public interface CustomModuleListSource {
    c2_2<Integer, CustomModuleListItem> getPagingSource();

    Object replaceItems(ArrayList arrayList, CustomModuleLoader customModuleLoader);

    Object clearItems(CustomModuleLoader customModuleLoader);
}
