/*
 * Callback whose get returns the shared EmptyResult instance each time.
 */
package app.conversation;

import callback.ResultCallback;

import result.EmptyResult;

public final class ValueSupplier implements ResultCallback {
    @Override // callback.ResultCallback
    public final Object get() {
        return EmptyResult.INSTANCE;
    }
}
