package sync;

import activities.errorhandler.AppSyncFailureActivity;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The sync failure screen's "try again" as a function reference to
 * {@link AppSyncFailureActivity#reSyncTheApp()}; {@link #a()} runs it.
 */
public final class ReSyncTheAppAction extends FunctionReferenceImpl {

    public ReSyncTheAppAction(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public Unit invoke() {
        ((AppSyncFailureActivity) getBoundReceiver()).reSyncTheApp();
        return Unit.INSTANCE;
    }

    public Object a() {
        return invoke();
    }
}
