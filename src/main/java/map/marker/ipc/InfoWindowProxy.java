/*
 * Implements InfoWindowDelegate by sending each call from obtainRequest under codes 1 to 5. The
 * two string getters and hashCodeRemote read one value from the reply and recycle it. show sends
 * no arguments, and equalsRemote writes the other window as a strong binder interface.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for a remote info window; every call is sent as a numbered transaction.
 */
public final class InfoWindowProxy extends InterfaceProxy implements InfoWindowDelegate {
    public InfoWindowProxy(IBinder iBinder, String interfaceValue) {
        super(iBinder, interfaceValue);
    }

    @Override
    public final String getTitle() {
        Parcel reply = transactForReply(obtainRequest(), 1);
        // Parcel.readString gives null if the remote side wrote null, so the title and the snippet
        // may be null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getSnippet() {
        Parcel reply = transactForReply(obtainRequest(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void show() throws RemoteException {
        transactForVoid(obtainRequest(), 3);
    }

    @Override
    public final boolean equalsRemote(InfoWindowDelegate other) {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeStrongInterface(obtain, other);
        Parcel reply = transactForReply(obtain, 4);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() {
        Parcel reply = transactForReply(obtainRequest(), 5);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
