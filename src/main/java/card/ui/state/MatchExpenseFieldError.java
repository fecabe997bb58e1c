/*
 * Carries the validation state of a minimum and maximum amount pair: an optional Integer for each
 * and a Compose MutableState<Boolean> focus flag. The two Integers are fixed per instance, while
 * the flag holder can change its value in place, so copies made by copy$default share whichever
 * holder is passed in. equals and hashCode include all three fields.
 */
package card.ui.state;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class MatchExpenseFieldError {
    public final Integer minAmountError;
    public final Integer maxAmountError;
    public final MutableState<Boolean> requestFocus;

    public MatchExpenseFieldError() {
        this(0);
    }

    /**
     * Mask values 1 and 2 keep the original's min and max; the holder argument has no bit and is
     * always used as passed, so a null there throws in the constructor.
     */
    public static MatchExpenseFieldError copy$default(MatchExpenseFieldError matchExpenseFieldError, Integer newMinAmountError, Integer newMaxAmountError, ParcelableSnapshotMutableState parcelableSnapshotMutableState, int mask) {
        if ((mask & 1) != 0) {
            newMinAmountError = matchExpenseFieldError.minAmountError;
        }
        if ((mask & 2) != 0) {
            newMaxAmountError = matchExpenseFieldError.maxAmountError;
        }
        matchExpenseFieldError.getClass();
        return new MatchExpenseFieldError(newMinAmountError, newMaxAmountError, parcelableSnapshotMutableState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchExpenseFieldError)) {
            return false;
        }
        MatchExpenseFieldError matchExpenseFieldError = (MatchExpenseFieldError) obj;
        if (!Intrinsics.areEqual(this.minAmountError, matchExpenseFieldError.minAmountError) || !Intrinsics.areEqual(this.maxAmountError, matchExpenseFieldError.maxAmountError) || !Intrinsics.areEqual(this.requestFocus, matchExpenseFieldError.requestFocus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes requestFocus.hashCode() + (min*31 + max)*31 with null as 0: min 1 and max 2
        // give (31+2)*31 = 1023, plus the holder's hash.
        return this.requestFocus.hashCode() + ((((this.minAmountError == null ? 0 : this.minAmountError.hashCode()) * 31) + (this.maxAmountError != null ? this.maxAmountError.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "MatchExpenseFieldError(minAmountError=" + this.minAmountError + ", maxAmountError=" + this.maxAmountError + ", requestFocus=" + this.requestFocus + ")";
    }

    public MatchExpenseFieldError(Integer minAmountError, Integer maxAmountError, MutableState<Boolean> requestFocus) {
        // Only the holder must be non-null; either error may be null, meaning no error for that
        // field.
        Intrinsics.checkNotNullParameter(requestFocus, "requestFocus");
        this.minAmountError = minAmountError;
        this.maxAmountError = maxAmountError;
        this.requestFocus = requestFocus;
    }

    public MatchExpenseFieldError(int marker) {
        // The int argument is ignored. The result has no errors and a focus flag of false;
        // structuralEqualityPolicy makes writing an equal value not count as a change.
        this(null, null, androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }
}
