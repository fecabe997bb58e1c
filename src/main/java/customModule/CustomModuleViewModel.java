package customModule;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import androidx.lifecycle.ViewModel;

import app.status.BaseUiState;

import com.zoho.expense.R;

import common.Hilt_AppDelegate;

import app.collections.f0_2;

import gu.i_2;
import gu.j0_2;

import h7.r0_2;
import h7.v1_2;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import listing.ListingRepository;

import y2.m3_2;

public final class CustomModuleViewModel extends ViewModel {

    public final ListingRepository customModuleRepo;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final ParcelableSnapshotMutableState isLoading;
    public String currentQuery;

    public final LinkedHashMap statusFilters;
    public final Object ownershipFilters;
    public final MutableStateFlow pagingState;
    public final j0_2 customModules;

    public CustomModuleViewModel(ListingRepository customModuleRepo, Hilt_AppDelegate context) {
        super();
        Intrinsics.checkNotNullParameter(customModuleRepo, "customModuleRepo");
        Intrinsics.checkNotNullParameter(context, "context");

        this.customModuleRepo = customModuleRepo;
        // uiState is the same object as mutableUiState, so outside code holding uiState could also
        // write to it.
        this.mutableUiState = StateFlowKt.MutableStateFlow(new CustomModuleUiState(0));
        this.uiState = mutableUiState;
        this.isLoading = fw.a_2.q(Boolean.FALSE, m3_2.a);
        this.currentQuery = "";

        this.ownershipFilters = f0_2.v(
                new Pair("My Records", context.getString(R.string.ze_filter_my_records)),
                new Pair("My Approvals", context.getString(R.string.ze_filter_my_approvals))
        );

        // The keys here must match the filter strings used in CustomModuleUiState, such as the
        // "Status.All" default.
        this.statusFilters = f0_2.w(
                new Pair("Status.All", context.getString(R.string.all_status)),
                new Pair("Status.Submitted", context.getString(R.string.ze_pending_label)),
                new Pair("Status.Approved", context.getString(R.string.ze_approved_label)),
                new Pair("Status.Rejected", context.getString(R.string.ze_rejected_label))
        );

        this.pagingState = StateFlowKt.MutableStateFlow(new v1_2<>(
                new i_2(new r0_2.d_2<>(EmptyList.INSTANCE)),
                v1_2.e,
                v1_2.f,
                v1_2.c_2.a.s
        ));

        this.customModules = fq.c_2.a(pagingState);
    }

    public final void handleEvent(CustomModuleEvent event) {
        // Retries until compareAndSet succeeds, so concurrent events are never lost. Each retry
        // recomputes from the latest state.
        while (true) {
            MutableStateFlow stateFlow = this.mutableUiState;
            Object oldValue = stateFlow.getValue();
            CustomModuleUiState currentState = (CustomModuleUiState) oldValue;

            CustomModuleUiState newState;

            if (event instanceof CustomModuleEvent.UpdateFilter) {
                CustomModuleEvent.UpdateFilter updateEvent = (CustomModuleEvent.UpdateFilter) event;
                // Mask 61 replaces only selectedCustomModuleFilter.
                newState = CustomModuleUiState.copy(currentState, null, updateEvent.customModuleFilter, null, false, null, null, 61);
            } else if (event instanceof CustomModuleEvent.ErrorEvent) {
                // Mask 27 (1+2+8+16) keeps every BaseUiState field except the two reset by the 4
                // bit. Only those two take the passed null and false.
                BaseUiState apiState = BaseUiState.copy(currentState.apiState, false, null, null, false, 27);
                // Mask 62 replaces only apiState.
                newState = CustomModuleUiState.copy(currentState, apiState, null, null, false, null, null, 62);
            } else if (event instanceof CustomModuleEvent.UpdateApprovalType) {
                CustomModuleEvent.UpdateApprovalType approvalEvent = (CustomModuleEvent.UpdateApprovalType) event;
                // Mask 57 (1+8+16+32) replaces the filter and the approval type. Changing the
                // approval type always resets the filter to "Status.All".
                newState = CustomModuleUiState.copy(currentState, null, "Status.All", approvalEvent.customModuleApprovalType, false, null, null, 57);
            } else {
                // Reached only by a CustomModuleEvent subclass not handled above.
                throw new NoWhenBranchMatchedException();
            }

            if (stateFlow.compareAndSet(oldValue, newState)) {
                break;
            }
        }
    }
}
