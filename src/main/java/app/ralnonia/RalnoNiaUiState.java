package app.ralnonia;

import kotlin.collections.EmptyList;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaDateFilter;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNiaStatusFilter;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;

import hashing.HashCombiner;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import strings.StringBuilders;

import app.base.viewmodel.BaseUiState;

// Class: app.ralnonia.RalnoNiaUiState
public final class RalnoNiaUiState implements Serializable {

    public final BaseUiState apiState;
    public final String bottomSheet;
    public final boolean isMultiSelectEnabled;
    public final List<String> selectedIds;
    public final List<String> uploadedIds;
    /**
     * A mutable flow kept in an otherwise immutable state, so search updates skip the copy step.
     */
    public final MutableStateFlow<ApiState> searchUiState;
    public final boolean canShowNotesProgressBar;
    public final boolean canShowAddressProgressBar;
    public final Pair<String, String> dateRange;
    public final String dateFormatted;
    public final RalnoNiaListState mileageLogsListState;
    public final List<String> logIdsToDelete;
    public final List<String> hiddenLogIds;
    public final String currentSnackbar;
    public final RalnoNia ralnoNiaState;
    public final List<RalnoNiaLocationEntity> offlineCoordinates;
    public final RalnoNiaStatusFilter selectedFilter;
    public final RalnoNiaDateFilter selectedDateFilter;
    public final String fetchedAddress;

    public RalnoNiaUiState() {
        this(0);
    }

    /**
     * Each bit of i keeps the current value of one field: bit 1 is apiState, 2 is bottomSheet, and
     * so on up to 262144 for fetchedAddress. For example, i = 3 keeps apiState and bottomSheet and
     * takes the rest from the arguments.
     */
    public static RalnoNiaUiState copy$default(RalnoNiaUiState ralnoNiaUiState,
            BaseUiState baseUiState, String str, boolean z, List list, List list2,
            boolean z2, boolean z3, Pair pair, String str2, RalnoNiaListState ralnoNiaListState,
            List list3, List list4, String str3, RalnoNia ralnoNia, List list5,
            RalnoNiaStatusFilter ralnoNiaStatusFilter, RalnoNiaDateFilter ralnoNiaDateFilter,
            String str4, int i) {
        BaseUiState baseUiState2 = (i & 1) != 0 ? ralnoNiaUiState.apiState : baseUiState;
        String str5 = (i & 2) != 0 ? ralnoNiaUiState.bottomSheet : str;
        boolean z4 = (i & 4) != 0 ? ralnoNiaUiState.isMultiSelectEnabled : z;
        List selectedIds2 = (i & 8) != 0 ? ralnoNiaUiState.selectedIds : list;
        List uploadedIds2 = (i & 16) != 0 ? ralnoNiaUiState.uploadedIds : list2;
        // Bit 32 is never read; the flow always carries over, so every copy shares the same
        // searchUiState.
        MutableStateFlow searchUiState2 = ralnoNiaUiState.searchUiState;
        boolean z5 = (i & 64) != 0 ? ralnoNiaUiState.canShowNotesProgressBar : z2;
        boolean z6 = (i & 128) != 0 ? ralnoNiaUiState.canShowAddressProgressBar : z3;
        Pair pair2 = (i & 256) != 0 ? ralnoNiaUiState.dateRange : pair;
        String str6 = (i & 512) != 0 ? ralnoNiaUiState.dateFormatted : str2;
        RalnoNiaListState ralnoNiaListState2 = (i & 1024) != 0 ? ralnoNiaUiState.mileageLogsListState : ralnoNiaListState;
        List list6 = (i & 2048) != 0 ? ralnoNiaUiState.logIdsToDelete : list3;
        List list7 = (i & 4096) != 0 ? ralnoNiaUiState.hiddenLogIds : list4;
        String str7 = (i & 8192) != 0 ? ralnoNiaUiState.currentSnackbar : str3;
        RalnoNia ralnoNia2 = (i & 16384) != 0 ? ralnoNiaUiState.ralnoNiaState : ralnoNia;
        List offlineCoordinates2 = (32768 & i) != 0 ? ralnoNiaUiState.offlineCoordinates : list5;
        RalnoNiaStatusFilter selectedFilter2 = (65536 & i) != 0 ? ralnoNiaUiState.selectedFilter : ralnoNiaStatusFilter;
        RalnoNiaDateFilter selectedDateFilter2 = (131072 & i) != 0 ? ralnoNiaUiState.selectedDateFilter : ralnoNiaDateFilter;
        String fetchedAddress2 = (i & 262144) != 0 ? ralnoNiaUiState.fetchedAddress : str4;
        ralnoNiaUiState.getClass();
        // Only these fields must be non-null; the other references may be null.
        Intrinsics.checkNotNullParameter(baseUiState2, "apiState");
        Intrinsics.checkNotNullParameter(selectedIds2, "selectedIds");
        Intrinsics.checkNotNullParameter(uploadedIds2, "uploadedIds");
        Intrinsics.checkNotNullParameter(searchUiState2, "searchUiState");
        Intrinsics.checkNotNullParameter(list7, "hiddenLogIds");
        Intrinsics.checkNotNullParameter(selectedFilter2, "selectedFilter");
        Intrinsics.checkNotNullParameter(selectedDateFilter2, "selectedDateFilter");
        return new RalnoNiaUiState(baseUiState2, str5, z4, selectedIds2, uploadedIds2, searchUiState2, z5, z6, pair2, str6, ralnoNiaListState2, list6, list7, str7, ralnoNia2, offlineCoordinates2, selectedFilter2, selectedDateFilter2, fetchedAddress2);
    }

    @Override
    public final boolean equals(Object object) {
        // Compares every field, including the shared flow by reference through its equals.
        if (this == object) {
            return true;
        }
        if (!(object instanceof RalnoNiaUiState)) {
            return false;
        }
        RalnoNiaUiState ralnoNiaUiState = (RalnoNiaUiState) object;
        if (!Intrinsics.areEqual(this.apiState, ralnoNiaUiState.apiState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottomSheet, ralnoNiaUiState.bottomSheet)) {
            return false;
        }
        if (this.isMultiSelectEnabled != ralnoNiaUiState.isMultiSelectEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedIds, ralnoNiaUiState.selectedIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadedIds, ralnoNiaUiState.uploadedIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchUiState, ralnoNiaUiState.searchUiState)) {
            return false;
        }
        if (this.canShowNotesProgressBar != ralnoNiaUiState.canShowNotesProgressBar) {
            return false;
        }
        if (this.canShowAddressProgressBar != ralnoNiaUiState.canShowAddressProgressBar) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateRange, ralnoNiaUiState.dateRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFormatted, ralnoNiaUiState.dateFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mileageLogsListState, ralnoNiaUiState.mileageLogsListState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logIdsToDelete, ralnoNiaUiState.logIdsToDelete)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hiddenLogIds, ralnoNiaUiState.hiddenLogIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSnackbar, ralnoNiaUiState.currentSnackbar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ralnoNiaState, ralnoNiaUiState.ralnoNiaState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offlineCoordinates, ralnoNiaUiState.offlineCoordinates)) {
            return false;
        }
        // Both filters are compared by identity, which holds for enum constants.
        if (this.selectedFilter != ralnoNiaUiState.selectedFilter) {
            return false;
        }
        if (this.selectedDateFilter != ralnoNiaUiState.selectedDateFilter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fetchedAddress, ralnoNiaUiState.fetchedAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Field-by-field hash that steps by 31, with nullable fields counted as 0 to stay consistent
     * with equals.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.apiState.hashCode() * 31;
        int i = 0;
        String str = this.bottomSheet;
        // The flag is mixed in through HashCombiner, not added as a raw value.
        int b = HashCombiner.combine((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.isMultiSelectEnabled);
        int a = (this.selectedIds.hashCode() + b) * 31;
        int a2 = (this.uploadedIds.hashCode() + a) * 31;
        int a3 = HashCombiner.combine(HashCombiner.combine((this.searchUiState.hashCode() + a2) * 31, 31, this.canShowNotesProgressBar), 31, this.canShowAddressProgressBar);
        Pair<String, String> pair = this.dateRange;
        int hashCode2 = (a3 + (pair == null ? 0 : pair.hashCode())) * 31;
        String str2 = this.dateFormatted;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        RalnoNiaListState ralnoNiaListState = this.mileageLogsListState;
        int hashCode4 = (hashCode3 + (ralnoNiaListState == null ? 0 : ralnoNiaListState.hashCode())) * 31;
        List<String> list = this.logIdsToDelete;
        int i17 = (hashCode4 + (list == null ? 0 : list.hashCode())) * 31;
        int a4 = (this.hiddenLogIds.hashCode() + i17) * 31;
        String str3 = this.currentSnackbar;
        int i18 = (a4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        RalnoNia ralnoNia = this.ralnoNiaState;
        int i19 = (i18 + (ralnoNia == null ? 0 : ralnoNia.hashCode())) * 31;
        List<RalnoNiaLocationEntity> list2 = this.offlineCoordinates;
        int i20 = (i19 + (list2 == null ? 0 : list2.hashCode())) * 31;
        int i21 = (this.selectedFilter.hashCode() + i20) * 31;
        int hashCode5 = (this.selectedDateFilter.hashCode() + i21) * 31;
        String str4 = this.fetchedAddress;
        return hashCode5 + (str4 != null ? str4.hashCode() : i);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RalnoNiaUiState(apiState=");
        sb.append(this.apiState);
        // The label reads showBottomSheet, but the value comes from bottomSheet.
        sb.append(", showBottomSheet=");
        sb.append(this.bottomSheet);
        sb.append(", isMultiSelectEnabled=");
        sb.append(this.isMultiSelectEnabled);
        sb.append(", selectedIds=");
        sb.append(this.selectedIds);
        sb.append(", uploadedIds=");
        sb.append(this.uploadedIds);
        sb.append(", searchUiState=");
        sb.append(this.searchUiState);
        sb.append(", canShowNotesProgressBar=");
        sb.append(this.canShowNotesProgressBar);
        sb.append(", canShowAddressProgressBar=");
        sb.append(this.canShowAddressProgressBar);
        sb.append(", dateRange=");
        sb.append(this.dateRange);
        sb.append(", dateFormatted=");
        sb.append(this.dateFormatted);
        sb.append(", mileageLogsListState=");
        sb.append(this.mileageLogsListState);
        sb.append(", logIdsToDelete=");
        sb.append(this.logIdsToDelete);
        sb.append(", hiddenLogIds=");
        sb.append(this.hiddenLogIds);
        sb.append(", currentSnackbar=");
        sb.append(this.currentSnackbar);
        sb.append(", ralnoNiaState=");
        sb.append(this.ralnoNiaState);
        sb.append(", offlineCoordinates=");
        sb.append(this.offlineCoordinates);
        sb.append(", selectedFilter=");
        sb.append(this.selectedFilter);
        sb.append(", selectedDateFilter=");
        sb.append(this.selectedDateFilter);
        sb.append(", fetchedAddress=");
        return StringBuilders.appendAndBuild(sb, this.fetchedAddress, ")");
    }

    /**
     * Throws if apiState, selectedIds, uploadedIds, searchUiState, hiddenLogIds or either filter
     * is null.
     */
    public RalnoNiaUiState(BaseUiState baseUiState, String str, boolean z, List<String> list,
            List<String> list2, MutableStateFlow<ApiState> searchUiState, boolean z2, boolean z3, Pair<String, String> pair,
            String str2, RalnoNiaListState ralnoNiaListState, List<String> list3, List<String> list4, String str3,
            RalnoNia ralnoNia, List<RalnoNiaLocationEntity> list5, RalnoNiaStatusFilter ralnoNiaStatusFilter,
            RalnoNiaDateFilter ralnoNiaDateFilter, String str4) {
        Intrinsics.checkNotNullParameter(baseUiState, "apiState");
        Intrinsics.checkNotNullParameter(list, "selectedIds");
        Intrinsics.checkNotNullParameter(list2, "uploadedIds");
        Intrinsics.checkNotNullParameter(searchUiState, "searchUiState");
        Intrinsics.checkNotNullParameter(list4, "hiddenLogIds");
        Intrinsics.checkNotNullParameter(ralnoNiaStatusFilter, "selectedFilter");
        Intrinsics.checkNotNullParameter(ralnoNiaDateFilter, "selectedDateFilter");
        this.apiState = baseUiState;
        this.bottomSheet = str;
        this.isMultiSelectEnabled = z;
        this.selectedIds = list;
        this.uploadedIds = list2;
        this.searchUiState = searchUiState;
        this.canShowNotesProgressBar = z2;
        this.canShowAddressProgressBar = z3;
        this.dateRange = pair;
        this.dateFormatted = str2;
        this.mileageLogsListState = ralnoNiaListState;
        this.logIdsToDelete = list3;
        this.hiddenLogIds = list4;
        this.currentSnackbar = str3;
        this.ralnoNiaState = ralnoNia;
        this.offlineCoordinates = list5;
        this.selectedFilter = ralnoNiaStatusFilter;
        this.selectedDateFilter = ralnoNiaDateFilter;
        this.fetchedAddress = str4;
    }

    /**
     * Default state: list loading, search idle, empty id lists, filter unexpensed and date
     * AsOfNow. The int argument is ignored.
     */
    public RalnoNiaUiState(int i) {
        // logIdsToDelete begins as null, not as an empty list, so code reading it must handle
        // null.
        this(new BaseUiState(0), (String) null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, StateFlowFactory.create(ApiState.Idle.INSTANCE), false, false, (Pair<String, String>) null, (String) null, RalnoNiaListState.Loading.INSTANCE, (List<String>) null, EmptyList.INSTANCE, (String) null, (RalnoNia) null, (List<RalnoNiaLocationEntity>) null, RalnoNiaStatusFilter.unexpensed, RalnoNiaDateFilter.AsOfNow, (String) null);
    }
}
