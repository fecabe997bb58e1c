/*
 * Shared transport for the client proxies. It holds the remote IBinder and interface descriptor,
 * starts each request parcel with the descriptor token and runs synchronous transactions.
 * transactForReply hands the reply parcel to the caller, who must read and recycle it, while
 * transactForVoid recycles both parcels itself.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InterfaceProxy(IBinder binder2, String descriptor2) {
        this.binder = binder2;
        this.descriptor = descriptor2;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        // The token must come first; callers write their payload after it.
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel transactForReply(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 makes the call synchronous, so the reply is filled when transact returns.
                // readException then rethrows any exception the remote side recorded at the head
                // of the reply.
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } catch (RuntimeException e) {
                // The reply is recycled here only on failure. On success it is returned, and the
                // caller recycles it after reading.
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return obtain;
        } catch (Throwable t) {
            // Any Throwable, including RemoteException, is rethrown as is. The returned
            // RuntimeException only satisfies the compiler, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(t);
        }
    }

    public final void transactForVoid(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    // Lets a checked exception from transact() escape without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
