/*
 * Defines a family of small value types under the abstract CardUpdateEffect, each carrying one
 * change for the card screens: a boolean flag, a card or transaction object, a string, or a flag
 * paired with a transaction id. Each subclass has value-based equals and hashCode over its final
 * fields, so two effects built from the same arguments compare equal, and a toString of the form
 * Label(field=value). Four subclasses hold no fields, so any two instances of one of them are
 * equal and share a constant hash. None of these types reads or writes shared state.
 */
package card.ui.state;

import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import com.zoho.expense.expenseV2.ui.card.model.Transaction;

/**
 * Abstract base with no members of its own; it only groups the effect types so one parameter,
 * field or collection can hold any of them.
 */
public abstract class CardUpdateEffect {
    
    /**
     * Carries one boolean that drives both equality and hash, so CardListRefreshing(true) equals
     * any other CardListRefreshing(true) and hashes to Boolean.hashCode(true), 1231, while false
     * hashes to 1237.
     */
    public static final class CardListRefreshing extends CardUpdateEffect {
        public final boolean isRefreshing;
        public CardListRefreshing(boolean z) { this.isRefreshing = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardListRefreshing)) return false;
            CardListRefreshing that = (CardListRefreshing) obj;
            return this.isRefreshing == that.isRefreshing;
        }
        public final int hashCode() { return Boolean.hashCode(this.isRefreshing); }
        public final String toString() {
            // The printed label is not the class name, so CardListRefreshing(true) prints as
            // UpdateCardListRefreshingState(isRefreshing=true).
            StringBuilder sb = new StringBuilder("UpdateCardListRefreshingState(isRefreshing=");
            sb.append(this.isRefreshing);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class CardListRefresh extends CardUpdateEffect {
        public final boolean isCardListRefreshNeeded;
        /**
         * Takes no argument and always stores true, so the field can never read false, every
         * CardListRefresh equals every other one, and all of them hash to 1231.
         */
        public CardListRefresh() { this.isCardListRefreshNeeded = true; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardListRefresh)) return false;
            CardListRefresh that = (CardListRefresh) obj;
            return this.isCardListRefreshNeeded == that.isCardListRefreshNeeded;
        }
        public final int hashCode() { return Boolean.hashCode(this.isCardListRefreshNeeded); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateCardListRefreshNeeded(isCardListRefreshNeeded=");
            sb.append(this.isCardListRefreshNeeded);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class CardDetailsUpdate extends CardUpdateEffect {
        public final CardDetails cardDetails;
        /**
         * Nothing checks the argument, so the card may be null; equals and hashCode below both
         * handle that case.
         */
        public CardDetailsUpdate(CardDetails cardDetails) { this.cardDetails = cardDetails; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardDetailsUpdate)) return false;
            CardDetailsUpdate that = (CardDetailsUpdate) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls
            // CardDetails.equals, so equality here depends on how CardDetails defines it.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.cardDetails, that.cardDetails);
        }
        /**
         * A null card hashes to 0, which matches areEqual treating two null cards as equal.
         */
        public final int hashCode() { return this.cardDetails == null ? 0 : this.cardDetails.hashCode(); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateCardDetails(cardDetails=");
            sb.append(this.cardDetails);
            sb.append(')');
            return sb.toString();
        }
    }


    /**
     * Holds no data, so every instance equals every other, the hash is always 1237, and toString
     * always returns the same fixed text showing false.
     */
    public static final class CardDetailScreen extends CardUpdateEffect {
        public CardDetailScreen() {}
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardDetailScreen)) return false;
            ((CardDetailScreen) obj).getClass();
            return true;
        }
        public final int hashCode() { return Boolean.hashCode(false); }
        public final String toString() { return "UpdateCardDetailScreenState(toCloseScreen=false)"; }
        /**
         * Ignores its int argument and builds the same empty value as the no-argument constructor.
         */
        public CardDetailScreen(int mask) {}
    }


    /**
     * Stateless like CardDetailScreen, with the same always-true equality, a constant hash of 1237
     * and fixed toString text.
     */
    public static final class CardActionReasonSheet extends CardUpdateEffect {
        public CardActionReasonSheet() {}
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardActionReasonSheet)) return false;
            ((CardActionReasonSheet) obj).getClass();
            return true;
        }
        public final int hashCode() { return Boolean.hashCode(false); }
        public final String toString() { return "UpdateCardActionReasonBottomSheetState(toShowCardActionReasonBottomSheet=false)"; }
        /**
         * The int argument is ignored here as well.
         */
        public CardActionReasonSheet(int mask) {}
    }

    /**
     * A flag-only value, so UserEnrollmentDialog(true) and UserEnrollmentDialog(false) are never
     * equal and hash to 1231 and 1237.
     */
    public static final class UserEnrollmentDialog extends CardUpdateEffect {
        public final boolean showUserEnrollmentDialog;
        public UserEnrollmentDialog(boolean z) { this.showUserEnrollmentDialog = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof UserEnrollmentDialog)) return false;
            UserEnrollmentDialog that = (UserEnrollmentDialog) obj;
            return this.showUserEnrollmentDialog == that.showUserEnrollmentDialog;
        }
        public final int hashCode() { return Boolean.hashCode(this.showUserEnrollmentDialog); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateAcmeUserEnrollmentDialog(toShowAcmeUserEnrollmentDialog=");
            sb.append(this.showUserEnrollmentDialog);
            sb.append(')');
            return sb.toString();
        }
    }


    public static final class CardDetailRefresh extends CardUpdateEffect {
        public final boolean isCardDetailRefreshNeeded;
        /**
         * Unlike CardListRefresh, the caller chooses this flag, so a CardDetailRefresh can carry
         * false.
         */
        public CardDetailRefresh(boolean z) { this.isCardDetailRefreshNeeded = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardDetailRefresh)) return false;
            CardDetailRefresh that = (CardDetailRefresh) obj;
            return this.isCardDetailRefreshNeeded == that.isCardDetailRefreshNeeded;
        }
        public final int hashCode() { return Boolean.hashCode(this.isCardDetailRefreshNeeded); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateCardDetailRefreshNeeded(isCardDetailRefreshNeeded=");
            sb.append(this.isCardDetailRefreshNeeded);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A flag-only value with the same equality and hash rules as the other boolean effects.
     */
    public static final class DeleteContactSupportDialog extends CardUpdateEffect {
        public final boolean showDeleteContactSupportDialog;
        public DeleteContactSupportDialog(boolean z) { this.showDeleteContactSupportDialog = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DeleteContactSupportDialog)) return false;
            DeleteContactSupportDialog that = (DeleteContactSupportDialog) obj;
            return this.showDeleteContactSupportDialog == that.showDeleteContactSupportDialog;
        }
        public final int hashCode() { return Boolean.hashCode(this.showDeleteContactSupportDialog); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateCardDeleteContactSupportDialog(toShowDeleteContactSupportDialog=");
            sb.append(this.showDeleteContactSupportDialog);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A flag-only value; two instances are equal exactly when both carry the same
     * showDeleteDialog.
     */
    public static final class DeleteWarningDialog extends CardUpdateEffect {
        public final boolean showDeleteDialog;
        public DeleteWarningDialog(boolean z) { this.showDeleteDialog = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof DeleteWarningDialog)) return false;
            DeleteWarningDialog that = (DeleteWarningDialog) obj;
            return this.showDeleteDialog == that.showDeleteDialog;
        }
        public final int hashCode() { return Boolean.hashCode(this.showDeleteDialog); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateCardDeleteWarningDialog(toShowDeleteDialog=");
            sb.append(this.showDeleteDialog);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class TransactionFilter extends CardUpdateEffect {
        public final String transactionFilter;
        public TransactionFilter(String str) {
            // Throws at construction on a null filter, which lets hashCode below call
            // transactionFilter.hashCode() with no null guard.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "transactionFilter");
            this.transactionFilter = str;
        }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TransactionFilter)) return false;
            TransactionFilter that = (TransactionFilter) obj;
            // Compares the strings exactly, so filters that differ only in letter case are
            // different effects.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.transactionFilter, that.transactionFilter);
        }
        public final int hashCode() { return this.transactionFilter.hashCode(); }
        /**
         * Prints the string without quotes, so TransactionFilter("all") gives
         * UpdateCardTransactionFilter(transactionFilter=all).
         */
        public final String toString() { return new StringBuilder("UpdateCardTransactionFilter(transactionFilter=").append(this.transactionFilter).append(")").toString(); }
    }

    /**
     * A flag-only value; equality and hash follow showContactSupportBottomSheet alone.
     */
    public static final class ContactSupportSheet extends CardUpdateEffect {
        public final boolean showContactSupportBottomSheet;
        public ContactSupportSheet(boolean z) { this.showContactSupportBottomSheet = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ContactSupportSheet)) return false;
            ContactSupportSheet that = (ContactSupportSheet) obj;
            return this.showContactSupportBottomSheet == that.showContactSupportBottomSheet;
        }
        public final int hashCode() { return Boolean.hashCode(this.showContactSupportBottomSheet); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateContactSupportBottomSheetState(toShowContactSupportBottomSheet=");
            sb.append(this.showContactSupportBottomSheet);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A flag-only value; InactiveExpanded(true) hashes to 1231 and InactiveExpanded(false) to
     * 1237.
     */
    public static final class InactiveExpanded extends CardUpdateEffect {
        public final boolean isInactiveExpanded;
        public InactiveExpanded(boolean z) { this.isInactiveExpanded = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof InactiveExpanded)) return false;
            InactiveExpanded that = (InactiveExpanded) obj;
            return this.isInactiveExpanded == that.isInactiveExpanded;
        }
        public final int hashCode() { return Boolean.hashCode(this.isInactiveExpanded); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateInactiveCardExpanded(isInactiveExpanded=");
            sb.append(this.isInactiveExpanded);
            sb.append(')');
            return sb.toString();
        }
    }


    /**
     * Stateless, so any two instances are equal, the hash is always 1237, and toString prints
     * fixed text.
     */
    public static final class CardPolicySheet extends CardUpdateEffect {
        public CardPolicySheet() {}
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CardPolicySheet)) return false;
            ((CardPolicySheet) obj).getClass();
            return true;
        }
        public final int hashCode() { return Boolean.hashCode(false); }
        public final String toString() { return "UpdateCardPolicyBottomSheetState(toExpandCardPolicyList=false)"; }
        /**
         * Ignores the int argument, like the matching constructors of the other stateless effects.
         */
        public CardPolicySheet(int mask) {}
    }

    /**
     * A flag-only value; two instances are equal exactly when they carry the same flag.
     */
    public static final class InactiveCardWarningDialog extends CardUpdateEffect {
        public final boolean showInactiveCardWarningDialog;
        public InactiveCardWarningDialog(boolean z) { this.showInactiveCardWarningDialog = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof InactiveCardWarningDialog)) return false;
            InactiveCardWarningDialog that = (InactiveCardWarningDialog) obj;
            return this.showInactiveCardWarningDialog == that.showInactiveCardWarningDialog;
        }
        public final int hashCode() { return Boolean.hashCode(this.showInactiveCardWarningDialog); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateInactiveCardWarningDialog(toShowInactiveCardWarningDialog=");
            sb.append(this.showInactiveCardWarningDialog);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A flag-only value whose flag the caller chooses, so false is allowed.
     */
    public static final class TransactionListRefresh extends CardUpdateEffect {
        public final boolean isTransactionListRefreshNeeded;
        public TransactionListRefresh(boolean z) { this.isTransactionListRefreshNeeded = z; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TransactionListRefresh)) return false;
            TransactionListRefresh that = (TransactionListRefresh) obj;
            return this.isTransactionListRefreshNeeded == that.isTransactionListRefreshNeeded;
        }
        public final int hashCode() { return Boolean.hashCode(this.isTransactionListRefreshNeeded); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateTransactionListRefreshNeeded(isTransactionListRefreshNeeded=");
            sb.append(this.isTransactionListRefreshNeeded);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class TransactionDetails extends CardUpdateEffect {
        public final Transaction transactionDetails;
        /**
         * Accepts a null transaction, which equals and hashCode below handle as in
         * CardDetailsUpdate.
         */
        public TransactionDetails(Transaction transaction) { this.transactionDetails = transaction; }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TransactionDetails)) return false;
            TransactionDetails that = (TransactionDetails) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.transactionDetails, that.transactionDetails);
        }
        /**
         * A null transaction hashes to 0, consistent with two null transactions being equal.
         */
        public final int hashCode() { return this.transactionDetails == null ? 0 : this.transactionDetails.hashCode(); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateTransactionDetails(transactionDetails=");
            sb.append(this.transactionDetails);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class ExcludeReason extends CardUpdateEffect {
        public final String excludeReason;
        public ExcludeReason(String str) {
            // Throws on a null reason, so hashCode can call excludeReason.hashCode() directly.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "excludeReason");
            this.excludeReason = str;
        }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ExcludeReason)) return false;
            ExcludeReason that = (ExcludeReason) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.excludeReason, that.excludeReason);
        }
        public final int hashCode() { return this.excludeReason.hashCode(); }
        public final String toString() { return new StringBuilder("UpdateExcludeReason(excludeReason=").append(this.excludeReason).append(")").toString(); }
    }

    public static final class TransactionExcludeDialog extends CardUpdateEffect {
        public final boolean showExcludeReasonDialog;
        public final String transactionId;
        /**
         * The arguments come as id then flag, while the fields and toString put the flag first; a
         * null id throws before any field is set.
         */
        public TransactionExcludeDialog(String str, boolean z) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "transactionId");
            this.showExcludeReasonDialog = z;
            this.transactionId = str;
        }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TransactionExcludeDialog)) return false;
            TransactionExcludeDialog that = (TransactionExcludeDialog) obj;
            // Compares the boolean first and then the id, and both must match, so the same id with
            // a different flag is a different effect.
            if (this.showExcludeReasonDialog != that.showExcludeReasonDialog) return false;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.transactionId, that.transactionId);
        }
        /**
         * Adds the id hash to 31 times the flag hash; true adds 31 × 1231 = 38161 and false adds
         * 31 × 1237 = 38347, so one id never hashes the same under both flags.
         */
        public final int hashCode() { return this.transactionId.hashCode() + (Boolean.hashCode(this.showExcludeReasonDialog) * 31); }
        public final String toString() {
            // For example, TransactionExcludeDialog("t1", true) prints
            // UpdateTransactionExcludeDialogState(toShowExcludeReasonDialog=true,
            // transactionId=t1).
            StringBuilder sb = new StringBuilder("UpdateTransactionExcludeDialogState(toShowExcludeReasonDialog=");
            sb.append(this.showExcludeReasonDialog);
            sb.append(", transactionId=");
            return sb.append(this.transactionId).append(")").toString();
        }
    }

    /**
     * Has the same shape and rules as TransactionExcludeDialog: a non-null id plus a flag,
     * compared flag first and hashed as the id hash plus 31 times the flag hash.
     */
    public static final class TransactionExcludeReasonSheet extends CardUpdateEffect {
        public final boolean showExcludeReasonBottomSheet;
        public final String transactionId;
        public TransactionExcludeReasonSheet(String str, boolean z) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "transactionId");
            this.showExcludeReasonBottomSheet = z;
            this.transactionId = str;
        }
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof TransactionExcludeReasonSheet)) return false;
            TransactionExcludeReasonSheet that = (TransactionExcludeReasonSheet) obj;
            if (this.showExcludeReasonBottomSheet != that.showExcludeReasonBottomSheet) return false;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.transactionId, that.transactionId);
        }
        public final int hashCode() { return this.transactionId.hashCode() + (Boolean.hashCode(this.showExcludeReasonBottomSheet) * 31); }
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateTransactionExcludeReasonBottomSheetState(toShowExcludeReasonBottomSheet=");
            sb.append(this.showExcludeReasonBottomSheet);
            sb.append(", transactionId=");
            return sb.append(this.transactionId).append(")").toString();
        }
    }

    /**
     * Stateless, so every instance is equal to every other and the hash is always 1237.
     */
    public static final class MatchedExpenseSheet extends CardUpdateEffect {
        public MatchedExpenseSheet() {}
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MatchedExpenseSheet)) return false;
            ((MatchedExpenseSheet) obj).getClass();
            return true;
        }
        public final int hashCode() { return Boolean.hashCode(false); }
        public final String toString() { return "UpdateMatchedExpenseBottomSheetState(toShowMatchedExpenseList=false)"; }
        /**
         * The int argument is ignored, as in the other stateless effects.
         */
        public MatchedExpenseSheet(int mask) {}
    }
}
