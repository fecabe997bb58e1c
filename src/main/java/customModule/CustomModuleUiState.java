/*
 * Immutable snapshot of the custom module screen, made up of the API state, the selected filter
 * and approval type, an approval flag, per-filter column headers and a map from filter key to
 * label. Updates never mutate it. Callers build a new instance through the static copy, whose
 * bitmask picks which fields come from the old state, and publish it through a MutableStateFlow.
 * Because equals and hashCode cover every field, the flow does not re-emit an equal state.
 */
package customModule;

import a0.b_2;

import app.status.BaseUiState;

import b2.q2_2;

import com.zoho.expense.expenseV2.ui.customModule.model.HeaderAndSortColumn;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomModuleUiState 
{
    public final BaseUiState apiState;

    public final String selectedCustomModuleFilter;

    public final String selectedApprovalType;

    public final boolean hasApproval;

    /**
     * Column headers keyed by filter key, filled by CustomViewsUpdater from
     * CustomViewsModel.getHeadersByFilter.
     */
    public final Map<String, List<HeaderAndSortColumn>> customViewsWithFilters;

    /**
     * Map from filter key to label, also filled by CustomViewsUpdater.
     */
    public final Map<String, String> customModuleFilters;

    public CustomModuleUiState() 
    {
        this(0);
    }

    /**
     * The flags argument is ignored. Every instance built here starts from BaseUiState(0), the
     * Status.All filter, the My Records approval type, no approval and empty maps, matching keys
     * in CustomModuleViewModel's filter maps.
     */
    public CustomModuleUiState(int flags) 
    {
        this(new BaseUiState(0), "Status.All", "My Records", false, MapsKt.emptyMap(), MapsKt.emptyMap());
    }

    /**
     * Each set bit in defaultsMask keeps the old value instead of the argument: 1 apiState, 2
     * selectedCustomModuleFilter, 4 selectedApprovalType, 8 hasApproval, 16
     * customViewsWithFilters, 32 customModuleFilters. For example, 61 (32+16+8+4+1) leaves bit 2
     * clear, so only the filter argument is used and every other field is copied.
     */
    public static CustomModuleUiState copy(CustomModuleUiState state, BaseUiState apiState, String selectedCustomModuleFilter, String selectedApprovalType, boolean hasApproval, Map customViewsWithFilters, Map customModuleFilters, int defaultsMask) 
    {
        if ((defaultsMask & 1) != 0) 
        {
            apiState = state.apiState;
        }
        
        if ((defaultsMask & 2) != 0) 
        {
            selectedCustomModuleFilter = state.selectedCustomModuleFilter;
        }
        
        if ((defaultsMask & 4) != 0) 
        {
            selectedApprovalType = state.selectedApprovalType;
        }
        
        if ((defaultsMask & 8) != 0) 
        {
            hasApproval = state.hasApproval;
        }
        
        if ((defaultsMask & 16) != 0) 
        {
            customViewsWithFilters = state.customViewsWithFilters;
        }
        
        if ((defaultsMask & 32) != 0) 
        {
            customModuleFilters = state.customModuleFilters;
        }

        // Dereferences state so that a null state fails even when defaultsMask is 0 and no field
        // was read from it.
        state.getClass();
        
        // These checks run after the merge, so a null argument is allowed only when its bit is
        // set; a null for a cleared bit throws.
        Intrinsics.checkNotNullParameter(apiState, "apiState");
        Intrinsics.checkNotNullParameter(selectedCustomModuleFilter, "selectedCustomModuleFilter");
        Intrinsics.checkNotNullParameter(selectedApprovalType, "selectedApprovalType");
        Intrinsics.checkNotNullParameter(customViewsWithFilters, "customViewsWithFilters");
        Intrinsics.checkNotNullParameter(customModuleFilters, "customModuleFilters");

        return new CustomModuleUiState(apiState, selectedCustomModuleFilter, selectedApprovalType, hasApproval, customViewsWithFilters, customModuleFilters);
    }

    public CustomModuleUiState(BaseUiState apiState, String selectedCustomModuleFilter, String selectedApprovalType, boolean hasApproval, Map customViewsWithFilters, Map customModuleFilters) 
    {
        // All reference fields must be non-null, and the maps are stored as given rather than
        // copied.
        Intrinsics.checkNotNullParameter(apiState, "apiState");
        Intrinsics.checkNotNullParameter(selectedCustomModuleFilter, "selectedCustomModuleFilter");
        Intrinsics.checkNotNullParameter(selectedApprovalType, "selectedApprovalType");
        Intrinsics.checkNotNullParameter(customViewsWithFilters, "customViewsWithFilters");
        Intrinsics.checkNotNullParameter(customModuleFilters, "customModuleFilters");

        this.apiState = apiState;
        this.selectedCustomModuleFilter = selectedCustomModuleFilter;
        this.selectedApprovalType = selectedApprovalType;
        this.hasApproval = hasApproval;
        this.customViewsWithFilters = customViewsWithFilters;
        this.customModuleFilters = customModuleFilters;
    }

    @Override
    public final boolean equals(Object o) 
    {
        if (this == o) 
        {
            return true;
        }
        
        if (!(o instanceof CustomModuleUiState)) 
        {
            return false;
        }
        
        CustomModuleUiState other = (CustomModuleUiState) o;

        // apiState equality relies on BaseUiState's own equals.
        if (!Intrinsics.areEqual(this.apiState, other.apiState)) 
        {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.selectedCustomModuleFilter, other.selectedCustomModuleFilter)) 
        {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.selectedApprovalType, other.selectedApprovalType)) 
        {
            return false;
        }
        
        if (this.hasApproval != other.hasApproval) 
        {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.customViewsWithFilters, other.customViewsWithFilters)) 
        {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.customModuleFilters, other.customModuleFilters)) 
        {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() 
    {
        // Combines the six fields in declaration order with a multiplier of 31, covering the same
        // fields that equals compares.
        int result = b_2.b(b_2.b(this.apiState.hashCode() * 31, 31, this.selectedCustomModuleFilter), 31, this.selectedApprovalType);

        int i1 = q2_2.b(result, 31, this.hasApproval);

        int i2 = (this.customViewsWithFilters.hashCode() + i1) * 31;

        return this.customModuleFilters.hashCode() + i2;
    }

    @Override
    public final String toString() 
    {
        StringBuilder sb = new StringBuilder("CustomModuleUiState(apiState=");
        sb.append(this.apiState);
        sb.append(", selectedCustomModuleFilter=");
        sb.append(this.selectedCustomModuleFilter);
        sb.append(", selectedApprovalType=");
        sb.append(this.selectedApprovalType);
        sb.append(", hasApproval=");
        sb.append(this.hasApproval);
        sb.append(", customViewsWithFilters=");
        sb.append(this.customViewsWithFilters);
        sb.append(", customModuleFilters=");
        sb.append(this.customModuleFilters);
        sb.append(")");

        // Lists all six fields in declaration order, in the form CustomModuleUiState(apiState=...,
        // ...).
        return sb.toString();
    }
}
