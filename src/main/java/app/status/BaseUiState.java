/*
 * Holds one immutable snapshot of a screen's status: two loading flags, an optional error, an
 * optional toast message, and whether a progress dialog is up. New snapshots come from the
 * constructors or from copy, which replaces only the fields its mask leaves clear. equals,
 * hashCode and toString cover all five fields, so two snapshots with the same values compare
 * equal.
 */
package app.status;

import app.hash.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringBuilders;

import com.zoho.expense.expenseV2.common.model.ErrorState;

public final class BaseUiState {
    public final boolean isLoading;
    public final boolean isTransparentLoading;
    public final ErrorState errorState;
    public final String toastMessage;
    public final boolean progressDialog;

    /**
     * Delegates to the int constructor, which gives a state with every flag false and no error or
     * message.
     */
    public BaseUiState() {
        this(0);
    }

    // Each bit of mask keeps the current value of the matching field instead of the argument.
    public static BaseUiState copy(BaseUiState state, boolean isLoading, ErrorState errorState, String toastMessage, boolean progressDialog, int mask) {
        // Bit 1 keeps isLoading. Bit 2 has no effect, because isTransparentLoading always comes
        // from state. Example: mask 28 (4|8|16) with isLoading true returns a copy of state whose
        // only possible difference is isLoading = true.
        boolean loading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean transparentLoading = state.isTransparentLoading;
        if ((mask & 4) != 0) {
            errorState = state.errorState;
        }
        if ((mask & 8) != 0) {
            toastMessage = state.toastMessage;
        }
        boolean dialog = (mask & 16) != 0 ? state.progressDialog : progressDialog;
        return new BaseUiState(loading, transparentLoading, errorState, toastMessage, dialog);
    }

    /** The name the generated Kotlin copy has; the same as copy. */
    public static BaseUiState copy$default(BaseUiState state, boolean isLoading, ErrorState errorState, String toastMessage, boolean progressDialog, int mask) {
        return copy(state, isLoading, errorState, toastMessage, progressDialog, mask);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseUiState)) {
            return false;
        }
        BaseUiState baseUiState = (BaseUiState) obj;
        // Intrinsics.areEqual compares the error and the message null-safely, so two states
        // holding null in the same fields are equal.
        return this.isLoading == baseUiState.isLoading && this.isTransparentLoading == baseUiState.isTransparentLoading && Intrinsics.areEqual(this.errorState, baseUiState.errorState) && Intrinsics.areEqual(this.toastMessage, baseUiState.toastMessage) && this.progressDialog == baseUiState.progressDialog;
    }

    public final int hashCode() {
        // The fields are folded in declaration order, multiplying by 31 between steps. A null
        // error or a null message contributes 0.
        int combined = HashCombiner.combine(Boolean.hashCode(this.isLoading) * 31, 31, this.isTransparentLoading);
        ErrorState errorState = this.errorState;
        int result = (combined + (errorState == null ? 0 : errorState.hashCode())) * 31;
        String str = this.toastMessage;
        return Boolean.hashCode(this.progressDialog) + ((result + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("BaseUiState(isLoading=").append(this.isLoading).append(", isTransparentLoading=").append(this.isTransparentLoading)
                .append(", errorState=").append(this.errorState).append(", toastMessage=").append(this.toastMessage).append(", progressDialog="), this.progressDialog,
                ")");
    }

    /**
     * The int argument is never read, so every field starts false or null.
     */
    public BaseUiState(int ignored) {
        this(false, false, null, null, false);
    }

    public BaseUiState(boolean isLoading, boolean isTransparentLoading, ErrorState errorState, String toastMessage, boolean progressDialog) {
        this.isLoading = isLoading;
        this.isTransparentLoading = isTransparentLoading;
        this.errorState = errorState;
        this.toastMessage = toastMessage;
        this.progressDialog = progressDialog;
    }
}
