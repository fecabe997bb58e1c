/*
 * Contract for loading custom-module data as flows: an endpoint's views as a Result, and its list
 * items as paged data.
 */
package listing;

import androidx.paging.PagingData;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;

import core.result.Result;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ListingRepository {
    Flow<Result<?>> getCustomModule(String api);

    Flow<PagingData<CustomModuleListItem>> fetchItems(String api, String selectedCustomModuleFilter, List fields);
}
