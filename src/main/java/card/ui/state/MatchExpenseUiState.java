/*
 * Immutable snapshot of the screen that matches a card transaction to expenses. It holds the
 * amount filters, the transaction and its amount, the date range filter, the candidate list, the
 * chosen matches, the API status and the field errors. Every change goes through copy$default,
 * which takes each field either from the source or from its argument, as chosen by one mask bit
 * per field. The constructor rejects null for five of the fields. equals and hashCode both use all
 * thirteen fields, so a MutableStateFlow holding it treats an equal copy as no change.
 */
package card.ui.state;

import app.status.BaseUiState;
import b2.q2_2;
import com.zoho.expense.expenseV2.ui.card.model.MatchingTransactions;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class MatchExpenseUiState {
    public final BaseUiState apiState;
    public final MatchExpenseFieldError fieldError;
    public final boolean isFilterSelectionExpanded;
    /**
     * minAmount, maxAmount, transactionId, transactionAmount and selectedDateRangeFilterFormatted
     * are not null-checked and may be null; hashCode counts a null one as 0.
     */
    public final String minAmount;
    public final String maxAmount;
    public final String transactionId;
    public final String transactionAmount;
    /**
     * Set by the view model to true only when the saved "is_personal" string equals "true".
     */
    public final boolean isPersonalCard;
    /**
     * Set from a ToCloseCurrentScreen event in the view model's handleAction.
     */
    public final boolean toCloseCurrentScreen;
    public final String selectedDateRangeFilterFormatted;
    /**
     * Holds the start and end dates given to setSelectedDateRange; either may be null, but the
     * pair itself is checked non-null.
     */
    public final Pair<String, String> selectedDateRangeFilter;
    public final List<MatchingTransactions> matchingExpenseList;
    /**
     * Maps each selected transaction id to its amount, as toggled by handleAction; it starts
     * empty.
     */
    public final Map<String, String> matchedExpenseList;

    public MatchExpenseUiState(BaseUiState apiState, MatchExpenseFieldError fieldError, boolean isFilterSelectionExpanded, String minAmount, String maxAmount, String transactionId, String transactionAmount, boolean isPersonalCard, boolean toCloseCurrentScreen, String selectedDateRangeFilterFormatted, Pair<String, String> selectedDateRangeFilter, List<MatchingTransactions> matchingExpenseList, Map<String, String> matchedExpenseList) {
        Intrinsics.checkNotNullParameter(apiState, "apiState");
        Intrinsics.checkNotNullParameter(fieldError, "fieldError");
        Intrinsics.checkNotNullParameter(selectedDateRangeFilter, "selectedDateRangeFilter");
        Intrinsics.checkNotNullParameter(matchingExpenseList, "matchingExpenseList");
        Intrinsics.checkNotNullParameter(matchedExpenseList, "matchedExpenseList");
        this.apiState = apiState;
        this.fieldError = fieldError;
        this.isFilterSelectionExpanded = isFilterSelectionExpanded;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.transactionId = transactionId;
        this.transactionAmount = transactionAmount;
        this.isPersonalCard = isPersonalCard;
        this.toCloseCurrentScreen = toCloseCurrentScreen;
        this.selectedDateRangeFilterFormatted = selectedDateRangeFilterFormatted;
        this.selectedDateRangeFilter = selectedDateRangeFilter;
        this.matchingExpenseList = matchingExpenseList;
        this.matchedExpenseList = matchedExpenseList;
    }

    public MatchExpenseUiState() {
        this(0);
    }

    /**
     * Builds the starting state: default BaseUiState and field error, filters collapsed, both
     * amounts "0", no transaction id or amount, "-" as the formatted range, a pair of empty date
     * strings, and empty candidate and match collections.
     */
    public MatchExpenseUiState(int marker) {
        this(new BaseUiState(0), new MatchExpenseFieldError(0), false, "0", "0", null, null, false, false, "-", new Pair<String, String>("", ""), EmptyList.INSTANCE, kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * Bit values 1 up to 4096 map to the thirteen fields in declaration order. A set bit keeps the
     * source's field and a clear bit takes the argument. For example, 8191 sets all bits and
     * yields an equal copy, while 8127 is 8191 minus 64, so only transactionAmount comes from the
     * argument.
     */
    public static MatchExpenseUiState copy$default(MatchExpenseUiState source, BaseUiState apiState, MatchExpenseFieldError fieldError, boolean isFilterSelectionExpanded, String minAmount, String maxAmount, String transactionId, String transactionAmount, boolean isPersonalCard, boolean toCloseCurrentScreen, String selectedDateRangeFilterFormatted, Pair pair, List list, Map map, int mask) {
        BaseUiState newApiState = (mask & 1) != 0 ? source.apiState : apiState;
        MatchExpenseFieldError newFieldError = (mask & 2) != 0 ? source.fieldError : fieldError;
        boolean newFilterSelectionExpanded = (mask & 4) != 0 ? source.isFilterSelectionExpanded : isFilterSelectionExpanded;
        String newMinAmount = (mask & 8) != 0 ? source.minAmount : minAmount;
        String newMaxAmount = (mask & 16) != 0 ? source.maxAmount : maxAmount;
        String newTransactionId = (mask & 32) != 0 ? source.transactionId : transactionId;
        String newTransactionAmount = (mask & 64) != 0 ? source.transactionAmount : transactionAmount;
        boolean newPersonalCard = (mask & 128) != 0 ? source.isPersonalCard : isPersonalCard;
        boolean newCloseCurrentScreen = (mask & 256) != 0 ? source.toCloseCurrentScreen : toCloseCurrentScreen;
        String newDateRangeFormatted = (mask & 512) != 0 ? source.selectedDateRangeFilterFormatted : selectedDateRangeFilterFormatted;
        Pair newDateRange = (mask & 1024) != 0 ? source.selectedDateRangeFilter : pair;
        List newMatchingList = (mask & 2048) != 0 ? source.matchingExpenseList : list;
        Map newMatchedMap = (mask & 4096) != 0 ? source.matchedExpenseList : map;
        // getClass() throws NullPointerException if source is null, before the constructor is
        // reached.
        source.getClass();
        // The checks run on the chosen values, so a clear bit paired with a null argument for one
        // of these five fields throws here.
        Intrinsics.checkNotNullParameter(newApiState, "apiState");
        Intrinsics.checkNotNullParameter(newFieldError, "fieldError");
        Intrinsics.checkNotNullParameter(newDateRange, "selectedDateRangeFilter");
        Intrinsics.checkNotNullParameter(newMatchingList, "matchingExpenseList");
        Intrinsics.checkNotNullParameter(newMatchedMap, "matchedExpenseList");
        return new MatchExpenseUiState(newApiState, newFieldError, newFilterSelectionExpanded, newMinAmount, newMaxAmount, newTransactionId, newTransactionAmount, newPersonalCard, newCloseCurrentScreen, newDateRangeFormatted, newDateRange, newMatchingList, newMatchedMap);
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * areEqual tolerates null on either side, and the list and map compare by content through
     * their own equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchExpenseUiState)) {
            return false;
        }
        MatchExpenseUiState other = (MatchExpenseUiState) obj;
        if (!Intrinsics.areEqual(this.apiState, other.apiState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fieldError, other.fieldError)) {
            return false;
        }
        if (this.isFilterSelectionExpanded != other.isFilterSelectionExpanded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minAmount, other.minAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxAmount, other.maxAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, other.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionAmount, other.transactionAmount)) {
            return false;
        }
        if (this.isPersonalCard != other.isPersonalCard) {
            return false;
        }
        if (this.toCloseCurrentScreen != other.toCloseCurrentScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDateRangeFilterFormatted, other.selectedDateRangeFilterFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDateRangeFilter, other.selectedDateRangeFilter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchingExpenseList, other.matchingExpenseList)) {
            return false;
        }
        return Intrinsics.areEqual(this.matchedExpenseList, other.matchedExpenseList);
    }

    /**
     * Folds the fields with a 31 multiplier in the same order equals checks them, adding 0 for a
     * null string, so equal states hash equally.
     */
    public final int hashCode() {
        int hash = q2_2.b((this.fieldError.hashCode() + (this.apiState.hashCode() * 31)) * 31, 31, this.isFilterSelectionExpanded);
        String str = this.minAmount;
        int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.maxAmount;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.transactionId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.transactionAmount;
        int hash2 = q2_2.b(q2_2.b((hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.isPersonalCard), 31, this.toCloseCurrentScreen);
        String str5 = this.selectedDateRangeFilterFormatted;
        return this.matchedExpenseList.hashCode() + ((this.matchingExpenseList.hashCode() + ((this.selectedDateRangeFilter.hashCode() + ((hash2 + (str5 != null ? str5.hashCode() : 0)) * 31)) * 31)) * 31);
    }

    /**
     * Lists every field by name in declaration order.
     */
    public final String toString() {
        return "MatchExpenseUiState(apiState=" + this.apiState + ", fieldError=" + this.fieldError + ", isFilterSelectionExpanded=" + this.isFilterSelectionExpanded + ", minAmount=" + this.minAmount + ", maxAmount=" + this.maxAmount + ", transactionId=" + this.transactionId + ", transactionAmount=" + this.transactionAmount + ", isPersonalCard=" + this.isPersonalCard + ", toCloseCurrentScreen=" + this.toCloseCurrentScreen + ", selectedDateRangeFilterFormatted=" + this.selectedDateRangeFilterFormatted + ", selectedDateRangeFilter=" + this.selectedDateRangeFilter + ", matchingExpenseList=" + this.matchingExpenseList + ", matchedExpenseList=" + this.matchedExpenseList + ")";
    }
}
