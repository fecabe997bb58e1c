/*
 * Defines the one-off events the card screens pass around, each a small immutable value class
 * under a common abstract base. Every subclass implements equals, hashCode and toString over its
 * own fields, so events with the same field values are interchangeable, while the instanceof check
 * in equals keeps different subclasses apart even when their hashes match. Two subclasses carry a
 * flag, one carries a transaction id with an amount, and two carry a single amount string.
 */
package card.ui.state;

import kotlin.jvm.internal.Intrinsics;

public abstract class CardUiEvent {

    public static final class ToCloseCurrentScreen extends CardUiEvent {
        /**
         * Always true and never settable, so every instance equals every other and all hash to
         * Boolean.hashCode(true), which is 1231.
         */
        public final boolean toCloseCurrentScreen = true;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToCloseCurrentScreen)) {
                return false;
            }
            ToCloseCurrentScreen toCloseCurrentScreen = (ToCloseCurrentScreen) obj;
            return this.toCloseCurrentScreen == toCloseCurrentScreen.toCloseCurrentScreen;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.toCloseCurrentScreen);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ToCloseCurrentScreen(toCloseCurrentScreen=");
            sb.append(this.toCloseCurrentScreen);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class ToExpandFilters extends CardUiEvent {
        /**
         * Hashes to 1231 when true and 1237 when false; two instances with the same flag are
         * equal.
         */
        public final boolean toExpandFilters;

        public ToExpandFilters(boolean toExpandFilters) {
            this.toExpandFilters = toExpandFilters;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToExpandFilters)) {
                return false;
            }
            ToExpandFilters toExpandFilters = (ToExpandFilters) obj;
            return this.toExpandFilters == toExpandFilters.toExpandFilters;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.toExpandFilters);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ToExpandFilters(toExpandFilters=");
            sb.append(this.toExpandFilters);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class UpdateMatchedExpenseList extends CardUiEvent {

        public final String amount;

        public final String transactionId;

        /**
         * Both strings are required non-null and stored exactly as given; amount gets no parsing
         * or format check.
         */
        public UpdateMatchedExpenseList(String transactionId, String amount) {
            Intrinsics.checkNotNullParameter(transactionId, "transactionId");
            Intrinsics.checkNotNullParameter(amount, "amount");
            this.transactionId = transactionId;
            this.amount = amount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateMatchedExpenseList)) {
                return false;
            }
            UpdateMatchedExpenseList updateMatchedExpenseList = (UpdateMatchedExpenseList) obj;
            return Intrinsics.areEqual(this.transactionId, updateMatchedExpenseList.transactionId) && Intrinsics.areEqual(this.amount, updateMatchedExpenseList.amount);
        }

        @Override
        public final int hashCode() {
            // Field order matters: transactionId "a" (hash 97) with amount "b" (hash 98) gives
            // 97*31+98 = 3105, while the swapped pair gives 98*31+97 = 3135.
            return this.amount.hashCode() + (this.transactionId.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("UpdateMatchedExpenseList(transactionId=");
            sb.append(this.transactionId);
            sb.append(", amount=");
            return sb.append(this.amount).append(")").toString();
        }
    }

    public static final class UpdateMaxAmount extends CardUiEvent {

        public final String maxAmount;

        /**
         * The amount stays a string; null is the only value rejected.
         */
        public UpdateMaxAmount(String maxAmount) {
            Intrinsics.checkNotNullParameter(maxAmount, "maxAmount");
            this.maxAmount = maxAmount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateMaxAmount) && Intrinsics.areEqual(this.maxAmount, ((UpdateMaxAmount) obj).maxAmount);
        }

        @Override
        public final int hashCode() {
            // Same formula as UpdateMinAmount, so UpdateMaxAmount("5") and UpdateMinAmount("5")
            // share a hash yet are unequal, because equals checks the subclass first.
            return this.maxAmount.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateMaxAmount(maxAmount=").append(this.maxAmount).append(")").toString();
        }
    }

    public static final class UpdateMinAmount extends CardUiEvent {

        public final String minAmount;

        /**
         * Like UpdateMaxAmount, only null is rejected and the text is kept unparsed.
         */
        public UpdateMinAmount(String minAmount) {
            Intrinsics.checkNotNullParameter(minAmount, "minAmount");
            this.minAmount = minAmount;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateMinAmount) && Intrinsics.areEqual(this.minAmount, ((UpdateMinAmount) obj).minAmount);
        }

        @Override
        public final int hashCode() {
            return this.minAmount.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("UpdateMinAmount(minAmount=").append(this.minAmount).append(")").toString();
        }
    }
}
