/*
 * Holds the custom module screen state and applies events to it. handleEvent and
 * CustomViewsUpdater both rewrite mutableUiState with a read, copy and compareAndSet loop, so an
 * update made between the read and the write is retried rather than overwritten. pagingState holds
 * the list data and is exposed read-only as customModules. The constructor resolves localized
 * labels for the ownership and status filter keys from the given context.
 */
package customModule;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModel;

import app.status.BaseUiState;

import com.zoho.expense.R;

import common.Hilt_AppDelegate;

import kotlin.collections.MapsKt;

import androidx.paging.PagingData;

import com.zoho.expense.expenseV2.ui.customModule.model.CustomModuleListItem;


import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;

import listing.ListingRepository;


public final class CustomModuleViewModel extends ViewModel {

    public final ListingRepository customModuleRepo;
    public final MutableStateFlow<CustomModuleUiState> mutableUiState;
    /**
     * Refers to the same MutableStateFlow object as mutableUiState, not a read-only wrapper.
     */
    public final MutableStateFlow<CustomModuleUiState> uiState;
    /**
     * Compose state that CustomViewsUpdater sets to false once custom views arrive.
     */
    public final MutableState<Boolean> isLoading;
    public String currentQuery;

    public final LinkedHashMap statusFilters;
    public final Object ownershipFilters;
    public final MutableStateFlow<PagingData<CustomModuleListItem>> pagingState;
    public final StateFlow<PagingData<CustomModuleListItem>> customModules;

    public CustomModuleViewModel(ListingRepository customModuleRepo, Hilt_AppDelegate context) {
        super();
        Intrinsics.checkNotNullParameter(customModuleRepo, "customModuleRepo");
        Intrinsics.checkNotNullParameter(context, "context");

        this.customModuleRepo = customModuleRepo;
        this.mutableUiState = StateFlowKt.MutableStateFlow(new CustomModuleUiState(0));
        this.uiState = mutableUiState;
        this.isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.currentQuery = "";

        // The keys match the approval type values, and My Records is the default in
        // CustomModuleUiState.
        this.ownershipFilters = MapsKt.mapOf(
                new Pair("My Records", context.getString(R.string.ze_filter_my_records)),
                new Pair("My Approvals", context.getString(R.string.ze_filter_my_approvals))
        );

        // linkedMapOf keeps insertion order, so the status filters stay in the order All,
        // Submitted, Approved, Rejected; Status.All matches the CustomModuleUiState default.
        this.statusFilters = MapsKt.linkedMapOf(
                new Pair("Status.All", context.getString(R.string.all_status)),
                new Pair("Status.Submitted", context.getString(R.string.ze_pending_label)),
                new Pair("Status.Approved", context.getString(R.string.ze_approved_label)),
                new Pair("Status.Rejected", context.getString(R.string.ze_rejected_label))
        );

        this.pagingState = StateFlowKt.MutableStateFlow(PagingData.Companion.empty());

        this.customModules = FlowKt.asStateFlow(pagingState);
    }

    public final void handleEvent(CustomModuleEvent event) {
        // Retries until compareAndSet succeeds, and each pass recomputes from a freshly read
        // value, so a change made by another writer in between is kept.
        while (true) {
            MutableStateFlow<CustomModuleUiState> stateFlow = this.mutableUiState;
            CustomModuleUiState oldValue = stateFlow.getValue();
            CustomModuleUiState currentState = (CustomModuleUiState) oldValue;

            CustomModuleUiState newState;

            if (event instanceof CustomModuleEvent.UpdateFilter) {
                CustomModuleEvent.UpdateFilter updateEvent = (CustomModuleEvent.UpdateFilter) event;
                // Mask 61 copies everything except the filter, which comes from the event.
                newState = CustomModuleUiState.copy(currentState, null, updateEvent.customModuleFilter, null, false, null, null, 61);
            } else if (event instanceof CustomModuleEvent.ErrorEvent) {
                BaseUiState apiState = BaseUiState.copy(currentState.apiState, false, null, null, false, 27);
                // Mask 62 copies everything except apiState, which takes the copy built on the
                // line above.
                newState = CustomModuleUiState.copy(currentState, apiState, null, null, false, null, null, 62);
            } else if (event instanceof CustomModuleEvent.UpdateApprovalType) {
                CustomModuleEvent.UpdateApprovalType approvalEvent = (CustomModuleEvent.UpdateApprovalType) event;
                // Mask 57 replaces both the filter and the approval type, so switching the
                // approval type also resets the filter to Status.All.
                newState = CustomModuleUiState.copy(currentState, null, "Status.All", approvalEvent.customModuleApprovalType, false, null, null, 57);
            } else {
                // Reached only by a CustomModuleEvent subclass other than the three handled here.
                throw new NoWhenBranchMatchedException();
            }

            if (stateFlow.compareAndSet(oldValue, newState)) {
                break;
            }
        }
    }
}
