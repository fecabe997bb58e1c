/*
 * Callback that loads a CustomViewsModel into CustomModuleViewModel. It clears the loading flag,
 * then uses a compareAndSet loop to merge the per-filter headers, plus a filter map built from the
 * default filters, into the UI state. Only after that does it start the list fetch, so the fetch
 * always sees the stored filters.
 */
package customModule;

import androidx.lifecycle.ViewModelKt;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomViewsModel;
import com.zoho.expense.expenseV2.ui.customModule.model.DefaultFilter;
import com.zoho.expense.expenseV2.ui.customModule.model.HeaderAndSortColumn;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CustomViewsUpdater 
        implements Function1 
{
    public final CustomModuleViewModel viewModel;

    public CustomViewsUpdater(CustomModuleViewModel viewModel) 
    {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) 
    {
        // The cast accepts null, so the null check below is what rejects a missing argument.
        CustomViewsModel data = (CustomViewsModel) argument;

        CustomModuleViewModel viewModel = this.viewModel;

        Intrinsics.checkNotNullParameter(data, "data");
        
        viewModel.isLoading.setValue(Boolean.FALSE);

        MutableStateFlow stateFlow;
        Object oldValue;
        CustomModuleUiState updatedState;

        do 
        {
            stateFlow = viewModel.mutableUiState;
            oldValue = stateFlow.getValue();

            CustomModuleUiState viewState = (CustomModuleUiState) oldValue;
            
            Map<String, List<HeaderAndSortColumn>> headersByFilter = data.getHeadersByFilter();
            
            Iterable defaultFilters = (Iterable) data.getDefaultFilters();

            ArrayList list = new ArrayList();

            Iterator iterator = defaultFilters.iterator();

            while (iterator.hasNext()) 
            {
                DefaultFilter filter = (DefaultFilter) iterator.next();

                Pair pair = null;

                // Skips filters that lack a key or a value, and skips the Status.MyApprovals
                // entry. Each kept filter is stored inverted, value to key, so key Pending with
                // value Status.Submitted becomes Status.Submitted mapped to Pending.
                if (filter.getKey() != null && filter.getValue() != null && !Intrinsics.areEqual(filter.getValue(), "Status.MyApprovals")) 
                {
                    pair = new Pair(filter.getValue(), filter.getKey());
                }
                
                if (pair != null) 
                {
                    list.add(pair);
                }
            }

            // Mask 15 keeps apiState, the filter, the approval type and hasApproval, and replaces
            // both maps. MapsKt.toMap keeps the last pair when two filters share a value.
            updatedState = CustomModuleUiState.copy(viewState, null, null, null, false,  headersByFilter, MapsKt.toMap(list), 15);
        } 
        while (!stateFlow.compareAndSet(oldValue, updatedState));

        CustomModuleFetchContinuationKt.fetchCustomModuleList(viewModel);
        
        return Unit.INSTANCE;
    }
}
