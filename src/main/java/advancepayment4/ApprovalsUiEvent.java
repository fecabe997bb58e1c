/*
 * Defines UI events that each carry a single non-null string, one for a changed advance-payment
 * filter and one for a changed approval type. Each event is a value object: equality, hash code
 * and text form depend only on that string, so two events built from equal text are
 * interchangeable.
 */
package advancepayment4;

import kotlin.jvm.internal.Intrinsics;

import app.dratania.NumberStringUtils;

/**
 * Abstract base, so only its nested subclasses are instantiated as events.
 */
public abstract class ApprovalsUiEvent {

    public static final class UpdateAdvancePaymentFilter extends ApprovalsUiEvent {
        public final String advanceFilter;

        public UpdateAdvancePaymentFilter(String advanceFilter) {
            super();
            // A null filter fails here with an exception naming the parameter, so the field is
            // never null afterwards.
            Intrinsics.checkNotNullParameter(advanceFilter, "advanceFilter");
            this.advanceFilter = advanceFilter;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another filter event with an equal string; an approval-type event
            // holding the same text is not equal.
            if (!(obj instanceof UpdateAdvancePaymentFilter) || !Intrinsics.areEqual(this.advanceFilter, ((UpdateAdvancePaymentFilter) obj).advanceFilter)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Safe to call without a null check, because the constructor rejects a null string.
            return this.advanceFilter.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("UpdateAdvancePaymentFilter(advanceFilter="), this.advanceFilter, ")");
        }
    }

    public static final class UpdateApprovalType extends ApprovalsUiEvent {
        public final String approvalType;

        public UpdateApprovalType(String approvalType) {
            super();
            // Same non-null rule as the filter event; the hash code below relies on it.
            Intrinsics.checkNotNullParameter(approvalType, "approvalType");
            this.approvalType = approvalType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Matches only another approval-type event whose string is equal.
            if (!(obj instanceof UpdateApprovalType) || !Intrinsics.areEqual(this.approvalType, ((UpdateApprovalType) obj).approvalType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.approvalType.hashCode();
        }

        @Override
        public final String toString() {
            return NumberStringUtils.concat(new StringBuilder("UpdateApprovalType(approvalType="), this.approvalType, ")");
        }
    }
}
