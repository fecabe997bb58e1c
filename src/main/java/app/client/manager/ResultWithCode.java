/*
 * Immutable pair of a ConnectionResult and an int error code; the constructor rejects a null
 * result.
 */
package app.client.manager;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.Preconditions;

public final class ResultWithCode {
    public final ConnectionResult result;
    public final int errorCode;

    public ResultWithCode(ConnectionResult result, int errorCode) {
        Preconditions.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
