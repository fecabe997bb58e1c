/*
 * A one-argument handler with three behaviours chosen by the construction id. Id 0 stores the
 * upper 32 bits of a packed size into the MutableIntState captured as startMenuWidth. Id 1 sends
 * edited text to a CardEnrollmentViewModel as a CityChanged event. Any other id applies a
 * MatchingExpenseList to a MatchExpenseViewModel: if isFilterSelectionExpanded is set, it first
 * clears one state flag. Then, in a compare-and-set retry loop, it derives a date range and search
 * texts from the first two search criteria, records the range on the view model and replaces the
 * transactions in the UI state.
 */
package app.ui2;

import android.text.TextUtils;

import app.collections.CollectionUtils2;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import strings.StringConcat;
import androidx.compose.ui.unit.IntSize;
import mileage.tracking.DateUtils;
import card.ui.state.CardEvent;
import card.CardEnrollmentViewModel;
import card.ui.state.MatchExpenseUiState;
import card.ui.state.MatchExpenseViewModel;
import com.zoho.expense.expenseV2.common.model.PageDetails;
import com.zoho.expense.expenseV2.common.model.SearchCriteria;
import com.zoho.expense.expenseV2.ui.card.model.MatchingExpenseList;
import common.Hilt_AppDelegate;

import java.util.List;

public final /* synthetic */ class ExpenseListCallback implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ExpenseListCallback(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        SearchCriteria searchCriteria;
        String str;
        String str2;
        String str3;
        String str4;
        switch (this.$r8$classId) {
            case 0:
                long j = app.ui.components.ComposeValues.intSizePacked(obj);
                MutableIntState mutableIntState = (MutableIntState) this.f$0;
                Intrinsics.checkNotNullParameter(mutableIntState, "$startMenuWidth$delegate");
                // (int)(j >> 32) keeps the high half of the packed value, e.g. 0x000000C800000030
                // yields 200.
                mutableIntState.setIntValue((int) (j >> 32));
                return Unit.INSTANCE;
            case 1:
                String str5 = (String) obj;
                CardEnrollmentViewModel flowUiStateViewModel = (CardEnrollmentViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(flowUiStateViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(str5, "it");
                flowUiStateViewModel.onEvent(new CardEvent.CityChanged(str5));
                return Unit.INSTANCE;
            default:
                MatchingExpenseList matchingExpenseList = (MatchingExpenseList) obj;
                MatchExpenseViewModel matchExpenseViewModel = (MatchExpenseViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(matchExpenseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(matchingExpenseList, "data");
                MutableStateFlow stateFlow = matchExpenseViewModel.uiState;
                // This runs only when isFilterSelectionExpanded is true. Mask 8187 (0x1FFB) keeps
                // every copy parameter except the third, which becomes false, and the loop retries
                // until compareAndSet succeeds.
                if (((MatchExpenseUiState) stateFlow.getValue()).isFilterSelectionExpanded) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, MatchExpenseUiState.copy$default((MatchExpenseUiState) value, null, null, false, null, null, null, null, false, false, null, null, null, null, 8187)));
                }
                Object value2;
                MatchExpenseUiState matchExpenseUiState;
                String searchText;
                List matchingTransactions;
                // Everything below is recomputed on each retry, so a lost compareAndSet re-derives
                // the values against the newer state; setSelectedDateRange may therefore run more
                // than once for a single result.
                do {
                    value2 = stateFlow.getValue();
                    matchExpenseUiState = (MatchExpenseUiState) value2;
                    PageDetails pageDetails = matchingExpenseList.getPageDetails();
                    List searchCriteria2 = pageDetails != null ? pageDetails.getSearchCriteria() : null;
                    // The start date is searchText0 of criterion 0, or an empty string when page
                    // details, the list, that element or the text is missing; getOrNull avoids
                    // index errors on short lists.
                    if (searchCriteria2 == null || (searchCriteria = (SearchCriteria) CollectionUtils2.getOrNull(0, searchCriteria2)) == null || (str = searchCriteria.getSearchText0()) == null) {
                        str = "";
                    }
                    // The end date is searchText1 of criterion 0, with the same fallback to an
                    // empty string.
                    if (searchCriteria2 == null || (searchCriteria = (SearchCriteria) CollectionUtils2.getOrNull(0, searchCriteria2)) == null || (str2 = searchCriteria.getSearchText1()) == null) {
                        str2 = "";
                    }
                    // str4 serves only as the emptiness test below; it is searchText0 of criterion
                    // 1, or null when there is no such criterion.
                    if (searchCriteria2 == null || (searchCriteria = (SearchCriteria) CollectionUtils2.getOrNull(1, searchCriteria2)) == null) {
                        str4 = null;
                    } else {
                        str4 = searchCriteria.getSearchText0();
                    }
                    // str3 is "0" when that text is null or empty, otherwise the same text read
                    // again. For example, criterion 1 with searchText0 "5" gives "5", and a list
                    // with one criterion gives "0".
                    if (TextUtils.isEmpty(str4)) {
                        str3 = "0";
                    } else if (searchCriteria2 == null) {
                        str3 = null;
                    } else {
                        searchCriteria = (SearchCriteria) CollectionUtils2.getOrNull(1, searchCriteria2);
                        str3 = searchCriteria != null ? searchCriteria.getSearchText0() : null;
                    }
                    // searchText takes criterion 1's getSearchText when its searchText1 is null or
                    // empty, and its searchText1 otherwise; it is null whenever criterion 1 is
                    // absent.
                    if (TextUtils.isEmpty(searchCriteria2 != null ? (searchCriteria = (SearchCriteria) CollectionUtils2.getOrNull(1, searchCriteria2)) != null ? searchCriteria.getSearchText1() : null : null)) {
                        if (searchCriteria2 == null) {
                            searchText = null;
                        } else {
                            SearchCriteria searchCriteria3 = (SearchCriteria) CollectionUtils2.getOrNull(1, searchCriteria2);
                            if (searchCriteria3 != null) {
                                searchText = searchCriteria3.getSearchText();
                            } else {
                                searchText = null;
                            }
                        }
                    } else if (searchCriteria2 == null) {
                        searchText = null;
                    } else {
                        SearchCriteria searchCriteria4 = (SearchCriteria) CollectionUtils2.getOrNull(1, searchCriteria2);
                        if (searchCriteria4 != null) {
                            searchText = searchCriteria4.getSearchText1();
                        } else {
                            searchText = null;
                        }
                    }
                    Hilt_AppDelegate context = matchExpenseViewModel.context;
                    // The range label is both dates, each formatted by DateUtils with the app
                    // context, joined by " - ".
                    matchExpenseViewModel.setSelectedDateRange(str, str2, StringConcat.of(DateUtils.getDesiredDateFormat(context, str), " - ", DateUtils.getDesiredDateFormat(context, str2)));
                    // Mask 999 (0x3E7) replaces only the 4th, 5th, 11th, 12th and 13th copy
                    // parameters: str3, searchText, the (start, end) Pair, the transactions and an
                    // empty map. Every other field keeps its current value.
                    matchingTransactions = matchingExpenseList.getMatchingTransactions();
                    // A null transaction list becomes an empty list, so this update never stores
                    // null transactions.
                    if (matchingTransactions == null) {
                        matchingTransactions = EmptyList.INSTANCE;
                    }
                } while (!stateFlow.compareAndSet(value2, MatchExpenseUiState.copy$default(matchExpenseUiState, null, null, false, str3, searchText, null, null, false, false, null, new Pair(str, str2), matchingTransactions, MapsKt.emptyMap(), 999)));
                return Unit.INSTANCE;
        }
    }
}
