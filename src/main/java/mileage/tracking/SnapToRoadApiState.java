/*
 * Value holder with an optional error code, an optional error message and a list of
 * RalnoNiaLocationEntity. Its only constructor leaves both errors null and starts an empty
 * ArrayList. equals, hashCode and toString all use the three fields.
 */
package mileage.tracking;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.mileage_tracker_library.database.model.RalnoNiaLocationEntity;

import java.util.ArrayList;
import java.util.List;

public final class SnapToRoadApiState {

    public final Integer errorCode;

    public final String errorMessage;

    public final List<RalnoNiaLocationEntity> updatedCoordinates;

    public SnapToRoadApiState() {
        this.errorCode = null;
        this.errorMessage = null;
        this.updatedCoordinates = new ArrayList<>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (!(o instanceof SnapToRoadApiState))
            return false;
        SnapToRoadApiState that = (SnapToRoadApiState) o;
        // areEqual is null-safe, so two states with null codes compare equal, and the lists
        // compare element by element.
        if (!Intrinsics.areEqual(errorCode, that.errorCode))
            return false;
        else if (!Intrinsics.areEqual(errorMessage, that.errorMessage))
            return false;
        else if (!Intrinsics.areEqual(updatedCoordinates, that.updatedCoordinates))
            return false;
        else
            return true;
    }

    @Override
    public int hashCode() {
        int result = errorCode != null
                ? errorCode.hashCode() : 0;

        result = result * 31 + (errorMessage != null
                ? errorMessage.hashCode() : 0);

        // For a freshly built state the code gives 0, the message gives 0 and the empty list gives
        // 1, so the hash is (0*31+0)*31+1 = 1. Adding coordinates changes the hash, so fill the
        // list before storing the state in a hashed collection.
        result = result * 31 + (updatedCoordinates != null
                ? updatedCoordinates.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "SnapToRoadApiState("
                + "errorCode=" + errorCode + ", "
                + "errorMessage=" + errorMessage + ", "
                + "updatedCoordinates=" + updatedCoordinates
                + ')';
    }
}
