/*
 * Holds one snapshot of the card screens' state: loaded card and transaction data, the chosen
 * filter and dates, several lists, and flags for bottom sheets, dialogs and pending refreshes. All
 * fields are final; copy$default builds the next snapshot from an old one plus a bit mask choosing
 * which fields to replace. Snapshots are published through a MutableStateFlow whose compareAndSet,
 * used by ActiveInactiveCardCollector, compares them with equals, and equals covers every field,
 * so a copy with identical values counts as no change. Lists are held by reference and shared
 * between a snapshot and its copies.
 */
package card.ui.state;

import b2.q2_2;

import com.zoho.expense.expenseV2.common.model.ItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.CardPolicies;
import com.zoho.expense.expenseV2.ui.card.model.CardTransactionListItemDetails;
import com.zoho.expense.expenseV2.ui.card.model.Expenses;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;
import com.zoho.expense.model.meta.StateDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.status.BaseUiState;

public final class CardUiState {
    /**
     * Required non-null by the full constructor and by copy$default, so it is the one reference
     * hashCode uses without a null check.
     */
    public final BaseUiState apiState;
    /**
     * Nullable, as is every remaining reference field except selectedCardTransactionsFilter; a
     * null here hashes as 0.
     */
    public final CardDetails cardDetails;
    /**
     * Required non-null; the starting state sets it to "ExpenseStatus.All".
     */
    public final String selectedCardTransactionsFilter;
    public final Transaction transactionDetails;
    /**
     * The only field copy$default cannot replace, so every copy reuses the original's list and it
     * stays null unless set through the full constructor.
     */
    public final ArrayList<StateDetails> states;
    public final Pair<String, String> dateRange;
    public final String dateFormatted;
    public final String menuOptionType;
    public final boolean isContactSupportBottomSheetExpanded;
    public final boolean isCardActionBottomSheetExpanded;
    public final boolean toShowMatchedExpenseList;
    public final boolean isCardListRefreshNeeded;
    public final boolean isCardListRefreshing;
    public final boolean isDetailsRefreshNeeded;
    public final boolean toCloseCardDetailScreen;
    public final boolean toShowCardDeleteWarningDialog;
    public final boolean toShowCardDeleteContactSupportDialog;
    public final boolean toShowInactiveCardWarningDialog;
    public final boolean toShowAcmeUserEnrollmentDialog;
    public final boolean isCardPolicyBottomSheetExpanded;
    public final boolean isExcludeReasonBottomSheetExpanded;
    public final boolean toShowTransactionExcludeWarningDialog;
    public final boolean isTransactionListRefreshNeeded;
    public final boolean isInactiveExpanded;
    /**
     * Both strings may be null and start null; equals treats two nulls as equal.
     */
    public final String excludeTransactionId;
    public final String transactionExcludeReason;
    /**
     * Declared as List, but copy$default accepts only an ArrayList for it, so copies can only
     * place an ArrayList here.
     */
    public final List<Expenses> matchedExpenseList;
    /**
     * These lists, like matchedExpenseList, may be null and start null, so readers must check
     * before use.
     */
    public final ArrayList<ItemDetails> cardActionReasonList;
    public final ArrayList<CardPolicies> cardPolicyList;
    public final ArrayList<CardTransactionListItemDetails> recentCardTransactionList;

    /**
     * Delegates to the int constructor, which builds the starting state.
     */
    public CardUiState() {
        this(0);
    }

    // Each set bit in mask keeps the original's value for that field; states is always carried over.
    public static CardUiState copy$default(CardUiState original, BaseUiState newApiState, CardDetails newCardDetails,
            String newSelectedCardTransactionsFilter, Transaction newTransactionDetails,
            Pair newDateRange, String newDateFormatted, String newMenuOptionType,
            boolean newIsContactSupportBottomSheetExpanded, boolean newIsCardActionBottomSheetExpanded,
            boolean newToShowMatchedExpenseList, boolean newIsCardListRefreshNeeded,
            boolean newIsCardListRefreshing, boolean newIsDetailsRefreshNeeded,
            boolean newToCloseCardDetailScreen, boolean newToShowCardDeleteWarningDialog,
            boolean newToShowCardDeleteContactSupportDialog, boolean newToShowInactiveCardWarningDialog,
            boolean newToShowAcmeUserEnrollmentDialog, boolean newIsCardPolicyBottomSheetExpanded,
            boolean newIsExcludeReasonBottomSheetExpanded, boolean newToShowTransactionExcludeWarningDialog,
            boolean newIsTransactionListRefreshNeeded, boolean newIsInactiveExpanded,
            String newExcludeTransactionId, String newTransactionExcludeReason, ArrayList newMatchedExpenseList,
            ArrayList newCardActionReasonList, ArrayList newCardPolicyList,
            ArrayList newRecentCardTransactionList, int mask) {
        // Bit n covers the nth field in declaration order, apiState being bit 0. For mask
        // 1073731583, which is 2^30−1 less 2048 and 8192, only bits 11 and 13 are clear, so only
        // isCardListRefreshNeeded and isDetailsRefreshNeeded take the new arguments. Mask 0 takes
        // every argument, and 1073741823 reproduces the original field for field.
        BaseUiState apiState = (mask & 1) != 0 ? original.apiState : newApiState;
        CardDetails cardDetails = (mask & 2) != 0 ? original.cardDetails : newCardDetails;
        String selectedCardTransactionsFilter = (mask & 4) != 0 ? original.selectedCardTransactionsFilter : newSelectedCardTransactionsFilter;
        Transaction transactionDetails = (mask & 8) != 0 ? original.transactionDetails : newTransactionDetails;
        // Bit value 16, the slot for this field in declaration order, is never tested.
        ArrayList<StateDetails> states = original.states;
        Pair dateRange = (mask & 32) != 0 ? original.dateRange : newDateRange;
        String dateFormatted = (mask & 64) != 0 ? original.dateFormatted : newDateFormatted;
        String menuOptionType = (mask & 128) != 0 ? original.menuOptionType : newMenuOptionType;
        boolean isContactSupportBottomSheetExpanded = (mask & 256) != 0 ? original.isContactSupportBottomSheetExpanded : newIsContactSupportBottomSheetExpanded;
        boolean isCardActionBottomSheetExpanded = (mask & 512) != 0 ? original.isCardActionBottomSheetExpanded : newIsCardActionBottomSheetExpanded;
        boolean toShowMatchedExpenseList = (mask & 1024) != 0 ? original.toShowMatchedExpenseList : newToShowMatchedExpenseList;
        boolean isCardListRefreshNeeded = (mask & 2048) != 0 ? original.isCardListRefreshNeeded : newIsCardListRefreshNeeded;
        boolean isCardListRefreshing = (mask & 4096) != 0 ? original.isCardListRefreshing : newIsCardListRefreshing;
        boolean isDetailsRefreshNeeded = (mask & 8192) != 0 ? original.isDetailsRefreshNeeded : newIsDetailsRefreshNeeded;
        boolean toCloseCardDetailScreen = (mask & 16384) != 0 ? original.toCloseCardDetailScreen : newToCloseCardDetailScreen;
        boolean toShowCardDeleteWarningDialog = (mask & 32768) != 0 ? original.toShowCardDeleteWarningDialog : newToShowCardDeleteWarningDialog;
        boolean toShowCardDeleteContactSupportDialog = (mask & 65536) != 0 ? original.toShowCardDeleteContactSupportDialog : newToShowCardDeleteContactSupportDialog;
        boolean toShowInactiveCardWarningDialog = (mask & 131072) != 0 ? original.toShowInactiveCardWarningDialog : newToShowInactiveCardWarningDialog;
        boolean toShowAcmeUserEnrollmentDialog = (mask & 262144) != 0 ? original.toShowAcmeUserEnrollmentDialog : newToShowAcmeUserEnrollmentDialog;
        boolean isCardPolicyBottomSheetExpanded = (mask & 524288) != 0 ? original.isCardPolicyBottomSheetExpanded : newIsCardPolicyBottomSheetExpanded;
        boolean isExcludeReasonBottomSheetExpanded = (mask & 1048576) != 0 ? original.isExcludeReasonBottomSheetExpanded : newIsExcludeReasonBottomSheetExpanded;
        boolean toShowTransactionExcludeWarningDialog = (mask & 2097152) != 0 ? original.toShowTransactionExcludeWarningDialog : newToShowTransactionExcludeWarningDialog;
        boolean isTransactionListRefreshNeeded = (mask & 4194304) != 0 ? original.isTransactionListRefreshNeeded : newIsTransactionListRefreshNeeded;
        boolean isInactiveExpanded = (mask & 8388608) != 0 ? original.isInactiveExpanded : newIsInactiveExpanded;
        String excludeTransactionId = (mask & 16777216) != 0 ? original.excludeTransactionId : newExcludeTransactionId;
        String transactionExcludeReason = (mask & 33554432) != 0 ? original.transactionExcludeReason : newTransactionExcludeReason;
        // A null argument is taken as given when its bit is clear; only the two checks below
        // reject null.
        List matchedExpenseList = (mask & 67108864) != 0 ? original.matchedExpenseList : newMatchedExpenseList;
        ArrayList cardActionReasonList = (mask & 134217728) != 0 ? original.cardActionReasonList : newCardActionReasonList;
        ArrayList cardPolicyList = (mask & 268435456) != 0 ? original.cardPolicyList : newCardPolicyList;
        ArrayList recentCardTransactionList = (mask & 536870912) != 0 ? original.recentCardTransactionList : newRecentCardTransactionList;
        original.getClass();
        // When mask bit value 1 or 4 is clear, a null argument for these fields throws here before
        // any object is built.
        Intrinsics.checkNotNullParameter(apiState, "apiState");
        Intrinsics.checkNotNullParameter(selectedCardTransactionsFilter, "selectedCardTransactionsFilter");
        // References pass straight into the new state, so the original and the copy share the same
        // list objects; mutating one shared list changes both snapshots.
        return new CardUiState(apiState, cardDetails, selectedCardTransactionsFilter, transactionDetails, states, dateRange,
                dateFormatted, menuOptionType, isContactSupportBottomSheetExpanded, isCardActionBottomSheetExpanded,
                toShowMatchedExpenseList, isCardListRefreshNeeded, isCardListRefreshing, isDetailsRefreshNeeded,
                toCloseCardDetailScreen, toShowCardDeleteWarningDialog, toShowCardDeleteContactSupportDialog,
                toShowInactiveCardWarningDialog, toShowAcmeUserEnrollmentDialog, isCardPolicyBottomSheetExpanded,
                isExcludeReasonBottomSheetExpanded, toShowTransactionExcludeWarningDialog,
                isTransactionListRefreshNeeded, isInactiveExpanded, excludeTransactionId, transactionExcludeReason,
                matchedExpenseList, cardActionReasonList, cardPolicyList, recentCardTransactionList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardUiState)) {
            return false;
        }
        CardUiState cardUiState = (CardUiState) obj;
        // Compares field by field and stops at the first difference; Intrinsics.areEqual treats
        // two nulls as equal and otherwise uses equals, so lists compare by contents in order.
        if (!Intrinsics.areEqual(this.apiState, cardUiState.apiState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDetails, cardUiState.cardDetails) || !Intrinsics.areEqual(this.selectedCardTransactionsFilter, cardUiState.selectedCardTransactionsFilter) || !Intrinsics.areEqual(this.transactionDetails, cardUiState.transactionDetails) || !Intrinsics.areEqual(this.states, cardUiState.states)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateRange, cardUiState.dateRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateFormatted, cardUiState.dateFormatted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuOptionType, cardUiState.menuOptionType)) {
            return false;
        }
        // The sixteen flags are compared with != in declaration order.
        if (this.isContactSupportBottomSheetExpanded != cardUiState.isContactSupportBottomSheetExpanded) {
            return false;
        }
        if (this.isCardActionBottomSheetExpanded != cardUiState.isCardActionBottomSheetExpanded) {
            return false;
        }
        if (this.toShowMatchedExpenseList != cardUiState.toShowMatchedExpenseList) {
            return false;
        }
        if (this.isCardListRefreshNeeded != cardUiState.isCardListRefreshNeeded) {
            return false;
        }
        if (this.isCardListRefreshing != cardUiState.isCardListRefreshing) {
            return false;
        }
        if (this.isDetailsRefreshNeeded != cardUiState.isDetailsRefreshNeeded) {
            return false;
        }
        if (this.toCloseCardDetailScreen != cardUiState.toCloseCardDetailScreen) {
            return false;
        }
        if (this.toShowCardDeleteWarningDialog != cardUiState.toShowCardDeleteWarningDialog) {
            return false;
        }
        if (this.toShowCardDeleteContactSupportDialog != cardUiState.toShowCardDeleteContactSupportDialog) {
            return false;
        }
        if (this.toShowInactiveCardWarningDialog != cardUiState.toShowInactiveCardWarningDialog) {
            return false;
        }
        if (this.toShowAcmeUserEnrollmentDialog != cardUiState.toShowAcmeUserEnrollmentDialog) {
            return false;
        }
        if (this.isCardPolicyBottomSheetExpanded != cardUiState.isCardPolicyBottomSheetExpanded) {
            return false;
        }
        if (this.isExcludeReasonBottomSheetExpanded != cardUiState.isExcludeReasonBottomSheetExpanded) {
            return false;
        }
        if (this.toShowTransactionExcludeWarningDialog != cardUiState.toShowTransactionExcludeWarningDialog) {
            return false;
        }
        if (this.isTransactionListRefreshNeeded != cardUiState.isTransactionListRefreshNeeded) {
            return false;
        }
        if (this.isInactiveExpanded != cardUiState.isInactiveExpanded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludeTransactionId, cardUiState.excludeTransactionId) || !Intrinsics.areEqual(this.transactionExcludeReason, cardUiState.transactionExcludeReason) || !Intrinsics.areEqual(this.matchedExpenseList, cardUiState.matchedExpenseList) || !Intrinsics.areEqual(this.cardActionReasonList, cardUiState.cardActionReasonList) || !Intrinsics.areEqual(this.cardPolicyList, cardUiState.cardPolicyList) || !Intrinsics.areEqual(this.recentCardTransactionList, cardUiState.recentCardTransactionList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is added to the running value, with null adding 0, and the sum is multiplied
        // by 31 before the next field.
        int hash = this.apiState.hashCode() * 31;
        CardDetails cardDetails = this.cardDetails;
        hash = a0.b_2.b((hash + (cardDetails == null ? 0 : cardDetails.hashCode())) * 31, 31, this.selectedCardTransactionsFilter);
        Transaction transactionDetails = this.transactionDetails;
        hash = (hash + (transactionDetails == null ? 0 : transactionDetails.hashCode())) * 31;
        ArrayList<StateDetails> states = this.states;
        hash = (hash + (states == null ? 0 : states.hashCode())) * 31;
        Pair<String, String> dateRange = this.dateRange;
        hash = (hash + (dateRange == null ? 0 : dateRange.hashCode())) * 31;
        String dateFormatted = this.dateFormatted;
        hash = (hash + (dateFormatted == null ? 0 : dateFormatted.hashCode())) * 31;
        String menuOptionType = this.menuOptionType;
        // The sixteen flags are passed in declaration order, each with a multiplier of 31.
        hash = q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b(q2_2.b((hash
                + (menuOptionType == null ? 0 : menuOptionType.hashCode())) * 31, 31, this.isContactSupportBottomSheetExpanded),
                31, this.isCardActionBottomSheetExpanded), 31, this.toShowMatchedExpenseList), 31, this.isCardListRefreshNeeded),
                31, this.isCardListRefreshing), 31, this.isDetailsRefreshNeeded), 31, this.toCloseCardDetailScreen),
                31, this.toShowCardDeleteWarningDialog), 31, this.toShowCardDeleteContactSupportDialog),
                31, this.toShowInactiveCardWarningDialog), 31, this.toShowAcmeUserEnrollmentDialog),
                31, this.isCardPolicyBottomSheetExpanded), 31, this.isExcludeReasonBottomSheetExpanded),
                31, this.toShowTransactionExcludeWarningDialog), 31, this.isTransactionListRefreshNeeded),
                31, this.isInactiveExpanded);
        String excludeTransactionId = this.excludeTransactionId;
        hash = (hash + (excludeTransactionId == null ? 0 : excludeTransactionId.hashCode())) * 31;
        String transactionExcludeReason = this.transactionExcludeReason;
        hash = (hash + (transactionExcludeReason == null ? 0 : transactionExcludeReason.hashCode())) * 31;
        List<Expenses> matchedExpenseList = this.matchedExpenseList;
        hash = (hash + (matchedExpenseList == null ? 0 : matchedExpenseList.hashCode())) * 31;
        ArrayList<ItemDetails> cardActionReasonList = this.cardActionReasonList;
        hash = (hash + (cardActionReasonList == null ? 0 : cardActionReasonList.hashCode())) * 31;
        ArrayList<CardPolicies> cardPolicyList = this.cardPolicyList;
        hash = (hash + (cardPolicyList == null ? 0 : cardPolicyList.hashCode())) * 31;
        ArrayList<CardTransactionListItemDetails> recentCardTransactionList = this.recentCardTransactionList;
        // The last field is added without a final multiply by 31.
        return hash + (recentCardTransactionList != null ? recentCardTransactionList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order; lists print all of their elements.
        StringBuilder sb = new StringBuilder("CardUiState(apiState=");
        sb.append(this.apiState);
        sb.append(", cardDetails=");
        sb.append(this.cardDetails);
        sb.append(", selectedCardTransactionsFilter=");
        sb.append(this.selectedCardTransactionsFilter);
        sb.append(", transactionDetails=");
        sb.append(this.transactionDetails);
        sb.append(", states=");
        sb.append(this.states);
        sb.append(", dateRange=");
        sb.append(this.dateRange);
        sb.append(", dateFormatted=");
        sb.append(this.dateFormatted);
        sb.append(", menuOptionType=");
        sb.append(this.menuOptionType);
        sb.append(", isContactSupportBottomSheetExpanded=");
        sb.append(this.isContactSupportBottomSheetExpanded);
        sb.append(", isCardActionBottomSheetExpanded=");
        sb.append(this.isCardActionBottomSheetExpanded);
        sb.append(", toShowMatchedExpenseList=");
        sb.append(this.toShowMatchedExpenseList);
        sb.append(", isCardListRefreshNeeded=");
        sb.append(this.isCardListRefreshNeeded);
        sb.append(", isCardListRefreshing=");
        sb.append(this.isCardListRefreshing);
        sb.append(", isDetailsRefreshNeeded=");
        sb.append(this.isDetailsRefreshNeeded);
        sb.append(", toCloseCardDetailScreen=");
        sb.append(this.toCloseCardDetailScreen);
        sb.append(", toShowCardDeleteWarningDialog=");
        sb.append(this.toShowCardDeleteWarningDialog);
        sb.append(", toShowCardDeleteContactSupportDialog=");
        sb.append(this.toShowCardDeleteContactSupportDialog);
        sb.append(", toShowInactiveCardWarningDialog=");
        sb.append(this.toShowInactiveCardWarningDialog);
        sb.append(", toShowAcmeUserEnrollmentDialog=");
        sb.append(this.toShowAcmeUserEnrollmentDialog);
        sb.append(", isCardPolicyBottomSheetExpanded=");
        sb.append(this.isCardPolicyBottomSheetExpanded);
        sb.append(", isExcludeReasonBottomSheetExpanded=");
        sb.append(this.isExcludeReasonBottomSheetExpanded);
        sb.append(", toShowTransactionExcludeWarningDialog=");
        sb.append(this.toShowTransactionExcludeWarningDialog);
        sb.append(", isTransactionListRefreshNeeded=");
        sb.append(this.isTransactionListRefreshNeeded);
        sb.append(", isInactiveExpanded=");
        sb.append(this.isInactiveExpanded);
        sb.append(", excludeTransactionId=");
        sb.append(this.excludeTransactionId);
        sb.append(", transactionExcludeReason=");
        sb.append(this.transactionExcludeReason);
        sb.append(", matchedExpenseList=");
        sb.append(this.matchedExpenseList);
        sb.append(", cardActionReasonList=");
        sb.append(this.cardActionReasonList);
        sb.append(", cardPolicyList=");
        sb.append(this.cardPolicyList);
        sb.append(", recentCardTransactionList=");
        sb.append(this.recentCardTransactionList);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only apiState and selectedCardTransactionsFilter are checked for null; every other
     * reference, lists included, is stored as given with no copy.
     */
    public CardUiState(BaseUiState apiState, CardDetails cardDetails, String selectedCardTransactionsFilter, Transaction transactionDetails, ArrayList<StateDetails> states, Pair<String, String> dateRange, String dateFormatted, String menuOptionType, boolean isContactSupportBottomSheetExpanded, boolean isCardActionBottomSheetExpanded, boolean toShowMatchedExpenseList, boolean isCardListRefreshNeeded, boolean isCardListRefreshing, boolean isDetailsRefreshNeeded, boolean toCloseCardDetailScreen, boolean toShowCardDeleteWarningDialog, boolean toShowCardDeleteContactSupportDialog, boolean toShowInactiveCardWarningDialog, boolean toShowAcmeUserEnrollmentDialog, boolean isCardPolicyBottomSheetExpanded, boolean isExcludeReasonBottomSheetExpanded, boolean toShowTransactionExcludeWarningDialog, boolean isTransactionListRefreshNeeded, boolean isInactiveExpanded, String excludeTransactionId, String transactionExcludeReason, List<Expenses> matchedExpenseList, ArrayList<ItemDetails> cardActionReasonList, ArrayList<CardPolicies> cardPolicyList, ArrayList<CardTransactionListItemDetails> recentCardTransactionList) {
        Intrinsics.checkNotNullParameter(apiState, "apiState");
        Intrinsics.checkNotNullParameter(selectedCardTransactionsFilter, "selectedCardTransactionsFilter");
        this.apiState = apiState;
        this.cardDetails = cardDetails;
        this.selectedCardTransactionsFilter = selectedCardTransactionsFilter;
        this.transactionDetails = transactionDetails;
        this.states = states;
        this.dateRange = dateRange;
        this.dateFormatted = dateFormatted;
        this.menuOptionType = menuOptionType;
        this.isContactSupportBottomSheetExpanded = isContactSupportBottomSheetExpanded;
        this.isCardActionBottomSheetExpanded = isCardActionBottomSheetExpanded;
        this.toShowMatchedExpenseList = toShowMatchedExpenseList;
        this.isCardListRefreshNeeded = isCardListRefreshNeeded;
        this.isCardListRefreshing = isCardListRefreshing;
        this.isDetailsRefreshNeeded = isDetailsRefreshNeeded;
        this.toCloseCardDetailScreen = toCloseCardDetailScreen;
        this.toShowCardDeleteWarningDialog = toShowCardDeleteWarningDialog;
        this.toShowCardDeleteContactSupportDialog = toShowCardDeleteContactSupportDialog;
        this.toShowInactiveCardWarningDialog = toShowInactiveCardWarningDialog;
        this.toShowAcmeUserEnrollmentDialog = toShowAcmeUserEnrollmentDialog;
        this.isCardPolicyBottomSheetExpanded = isCardPolicyBottomSheetExpanded;
        this.isExcludeReasonBottomSheetExpanded = isExcludeReasonBottomSheetExpanded;
        this.toShowTransactionExcludeWarningDialog = toShowTransactionExcludeWarningDialog;
        this.isTransactionListRefreshNeeded = isTransactionListRefreshNeeded;
        this.isInactiveExpanded = isInactiveExpanded;
        this.excludeTransactionId = excludeTransactionId;
        this.transactionExcludeReason = transactionExcludeReason;
        this.matchedExpenseList = matchedExpenseList;
        this.cardActionReasonList = cardActionReasonList;
        this.cardPolicyList = cardPolicyList;
        this.recentCardTransactionList = recentCardTransactionList;
    }

    /**
     * The int argument is ignored. The starting state has apiState BaseUiState(0), filter
     * "ExpenseStatus.All", every other reference null, isCardListRefreshNeeded,
     * isCardListRefreshing, isDetailsRefreshNeeded and isTransactionListRefreshNeeded true, and
     * the other twelve flags false.
     */
    public CardUiState(int marker) {
        this(new BaseUiState(0), null, "ExpenseStatus.All", null, null, null, null, null, false, false, false, true, true, true, false, false, false, false, false, false, false, false, true, false, null, null, null, null, null, null);
    }
}
