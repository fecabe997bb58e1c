/*
 * Validation state for the add-vehicle form: three nullable error messages for name, model and
 * year, plus a Compose MutableState flag that requests focus. Both constructors produce the same
 * value, with every message null and a fresh focus flag set to false; equals and hashCode combine
 * all four fields.
 */
package addvehicle;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.kotlin.l_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class FieldError {
    public final String nameError;
    public final String modelError;
    public final String yearError;
    /**
     * Uses structural equality, so writing a value equal to the current one is not treated as a
     * change.
     */
    public final MutableState<Boolean> requestFocus;

    public FieldError() {
        this(null);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldError)) {
            return false;
        }
        final FieldError fieldError = (FieldError) o;
        String s = fieldError.nameError;
        if (!l_2.b(nameError, s)) {
            return false;
        }
        if (!l_2.b(modelError, fieldError.modelError)) {
            return false;
        }
        if (!l_2.b(yearError, fieldError.yearError)) {
            return false;
        }
        if (!l_2.b(requestFocus, fieldError.requestFocus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String nameError = this.nameError;
        final int n = (nameError == null ? 0 : nameError.hashCode()) * 31;
        final String modelError = this.modelError;
        final int n2 = (n + ((modelError == null) ? 0 : modelError.hashCode())) * 31;
        final String yearError = this.yearError;
        final int n3 = n2 + ((yearError != null) ? yearError.hashCode() : 0);
        // Only the three strings are null-checked; requestFocus is always assigned by the
        // constructor, so its hashCode is called directly.
        return n3 * 31 + requestFocus.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldError(nameError=" + nameError + ", modelError=" + modelError + ", yearError=" + yearError + ", requestFocus=" + requestFocus + ")";
    }

    public FieldError(final Object o) {
        // A new state object is made for each FieldError, so instances built here never share one
        // focus flag.
        final MutableState<Boolean> state = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.nameError = null;
        this.modelError = null;
        this.yearError = null;
        this.requestFocus = state;
    }
}
