/*
 * Holds four nullable Integer error fields plus a Compose MutableState<Boolean> named
 * requestFocus. The fields are final, so a change is made by building a new instance through copy
 * or copy$default, where each bit of the mask picks either the source's value or the passed
 * argument for one field. equals, hashCode and toString cover all five fields.
 */
package card.ui.state;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class VirtualCardFieldError {
    /**
     * The no-arg constructor leaves all four errors null; nothing restricts their values.
     */
    public final Integer cardNameError;
    public final Integer selectedUserNameError;
    public final Integer spendLimitError;
    public final Integer spendLimitPerTransactionError;
    /**
     * Never null: the primary constructor and copy$default both check it. It is a mutable holder,
     * so a copy made with bit 16 set shares the same state object, and a write through one
     * instance is visible through the other.
     */
    public final MutableState<Boolean> requestFocus;

    public VirtualCardFieldError() {
        // Each default instance gets its own new state starting at false; structuralEqualityPolicy
        // treats writing a value equal to the current one as no change.
        this(null, null, null, null, androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    /**
     * The int is never read; the object is built exactly as by the no-arg constructor.
     */
    public VirtualCardFieldError(int i) {
        this();
    }

    /** The copy its callers make: each argument whose bit is set in i keeps the current value. */
    public static VirtualCardFieldError copy(VirtualCardFieldError virtualCardFieldError, Integer cardNameError, Integer selectedUserNameError, Integer spendLimitError, Integer spendLimitPerTransactionError, ParcelableSnapshotMutableState mutableState, int i) {
        return copy$default(virtualCardFieldError, cardNameError, selectedUserNameError, spendLimitError, spendLimitPerTransactionError, mutableState, i);
    }

    public static VirtualCardFieldError copy$default(VirtualCardFieldError virtualCardFieldError, Integer cardNameError, Integer selectedUserNameError, Integer spendLimitError, Integer spendLimitPerTransactionError, ParcelableSnapshotMutableState mutableState, int i) {
        // Bits 1, 2, 4 and 8 select the four error fields in declaration order; for example i = 5
        // keeps cardNameError and spendLimitError from the source and takes the passed
        // selectedUserNameError and spendLimitPerTransactionError, even if those are null.
        if ((i & 1) != 0) {
            cardNameError = virtualCardFieldError.cardNameError;
        }
        if ((i & 2) != 0) {
            selectedUserNameError = virtualCardFieldError.selectedUserNameError;
        }
        if ((i & 4) != 0) {
            spendLimitError = virtualCardFieldError.spendLimitError;
        }
        if ((i & 8) != 0) {
            spendLimitPerTransactionError = virtualCardFieldError.spendLimitPerTransactionError;
        }
        // Bit 16 keeps the source's focus state; when it is clear, the passed mutableState is used
        // instead.
        MutableState requestFocus = (i & 16) != 0 ? virtualCardFieldError.requestFocus : mutableState;
        virtualCardFieldError.getClass();
        // With bit 16 clear, a null mutableState fails here, so callers clearing that bit must
        // pass a state.
        Intrinsics.checkNotNullParameter(requestFocus, "requestFocus");
        return new VirtualCardFieldError(cardNameError, selectedUserNameError, spendLimitError, spendLimitPerTransactionError, requestFocus);
    }

    /**
     * Getters exist for three errors only; cardNameError and requestFocus are read through their
     * public fields.
     */
    public final Integer getSelectedUserNameError() {
        return this.selectedUserNameError;
    }

    public final Integer getSpendLimitError() {
        return this.spendLimitError;
    }

    public final Integer getSpendLimitPerTransactionError() {
        return this.spendLimitPerTransactionError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VirtualCardFieldError)) {
            return false;
        }
        VirtualCardFieldError virtualCardFieldError = (VirtualCardFieldError) obj;
        // requestFocus is compared with its own equals, so two instances with equal errors but
        // separate state holders match only if those holders are equal by that method.
        return Intrinsics.areEqual(this.cardNameError, virtualCardFieldError.cardNameError) && Intrinsics.areEqual(this.selectedUserNameError, virtualCardFieldError.selectedUserNameError) && Intrinsics.areEqual(this.spendLimitError, virtualCardFieldError.spendLimitError) && Intrinsics.areEqual(this.spendLimitPerTransactionError, virtualCardFieldError.spendLimitPerTransactionError) && Intrinsics.areEqual(this.requestFocus, virtualCardFieldError.requestFocus);
    }

    @Override
    public final int hashCode() {
        // Folds each field with a multiplier of 31, null counting as 0; with cardNameError = 1 and
        // the rest null, the sum reaches 29791 before the last step, giving
        // requestFocus.hashCode() + 923521.
        Integer num = this.cardNameError;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.selectedUserNameError;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.spendLimitError;
        int hashCode3 = (hashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.spendLimitPerTransactionError;
        return this.requestFocus.hashCode() + ((hashCode3 + (num4 != null ? num4.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "VirtualCardFieldError(cardNameError=" + this.cardNameError + ", selectedUserNameError=" + this.selectedUserNameError + ", spendLimitError=" + this.spendLimitError + ", spendLimitPerTransactionError=" + this.spendLimitPerTransactionError + ", requestFocus=" + this.requestFocus + ")";
    }

    /**
     * Primary constructor: only requestFocus is checked, and the error arguments may be null.
     */
    public VirtualCardFieldError(Integer cardNameError, Integer selectedUserNameError, Integer spendLimitError, Integer spendLimitPerTransactionError, MutableState<Boolean> requestFocus) {
        Intrinsics.checkNotNullParameter(requestFocus, "requestFocus");
        this.cardNameError = cardNameError;
        this.selectedUserNameError = selectedUserNameError;
        this.spendLimitError = spendLimitError;
        this.spendLimitPerTransactionError = spendLimitPerTransactionError;
        this.requestFocus = requestFocus;
    }
}
