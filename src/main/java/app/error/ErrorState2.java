/*
 * Immutable value pairing a nullable Integer error code with a nullable message, serializable so
 * it can be stored or passed whole. Equality and hashing both use the two fields null-safely, so
 * instances with the same code and message are interchangeable as map keys.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ErrorState2 implements Serializable {

    public final Integer errorCode;
    public final String message;

    public ErrorState2() {
        this(0, "");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState2)) return false;
        ErrorState2 that = (ErrorState2) other;
        if (!Intrinsics.areEqual(this.errorCode, that.errorCode)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each null field contributes 0; for example, code 2 with a null message gives 2 * 31 + 0
        // = 62.
        int hashCode = (errorCode == null ? 0 : errorCode.hashCode()) * 31;
        return hashCode + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        return "ErrorState(errorCode=" + errorCode + ", message=" + message + ")";
    }

    public ErrorState2(Integer errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
