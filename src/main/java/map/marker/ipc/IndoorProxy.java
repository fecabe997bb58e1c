/*
 * Implements IndoorDelegate by sending a request from obtainRequest under a fixed code, then
 * reading one value from the reply before recycling it. Only equalsRemote writes an argument: the
 * other delegate, as a strong binder interface.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Binder proxy for a remote indoor building; every call is sent as a numbered transaction.
 */
public final class IndoorProxy extends InterfaceProxy
        implements IndoorDelegate {

    public IndoorProxy(IBinder iBinder, String interfaceValue) {
        super(iBinder, interfaceValue);
    }

    @Override
    public final boolean equalsRemote(IndoorDelegate indoorDelegate) {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeStrongInterface(obtain, indoorDelegate);
        Parcel reply = transactForReply(obtain, 5);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int getDefaultLevelIndex() {
        Parcel reply = transactForReply(obtainRequest(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int hashCodeRemote() {
        Parcel reply = transactForReply(obtainRequest(), 6);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final ArrayList getLevels() {
        Parcel reply = transactForReply(obtainRequest(), 3);
        // The levels come back as raw IBinder entries, not wrapped in any delegate.
        // Parcel.createBinderArrayList returns null when the remote side wrote a negative length.
        ArrayList<IBinder> arrayList = reply.createBinderArrayList();
        reply.recycle();
        return arrayList;
    }

    @Override
    public final boolean isUnderground() {
        Parcel reply = transactForReply(obtainRequest(), 4);
        ClassLoader loader = ParcelUtils.classLoader;
        // A nonzero int reads as true, so only 0 means false.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int getActiveLevelIndex() {
        Parcel reply = transactForReply(obtainRequest(), 1);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
