/*
 * Forwards a map's lifecycle and state calls to a remote delegate through the inherited binder
 * proxy. Lifecycle methods send a request with no arguments and read no reply value. getView and
 * getInstanceState take their results from the reply, and getMapAsync passes its callback across
 * as an interface.
 */
package app.data;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import activities.WrapperFactory;

import map.marker.ipc.InterfaceProxy;
import map.marker.ipc.ParcelUtils;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapLifecycleProxy extends InterfaceProxy implements MapLifecycleDelegate {

    public MapLifecycleProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onResume() throws RemoteException {
        transactForVoid(obtainRequest(), 11);
    }

    @Override
    public final IObjectWrapper getView() {
        Parcel obtainRequest = obtainRequest();
        Parcel transactForReply = transactForReply(obtainRequest, 8);
        IObjectWrapper wrap = WrapperFactory.wrap(transactForReply);
        return wrap;
    }

    @Override
    public final void onPause() throws RemoteException {
        transactForVoid(obtainRequest(), 5);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback cameraListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The callback goes across as an interface rather than a parcelable copy, which is what
        // lets an OnMapReadyStub subclass serve as the callback.
        ParcelUtils.writeStrongInterface(obtainRequest, cameraListener);
        transactForVoid(obtainRequest, 9);
    }

    @Override
    public final void onStart() throws RemoteException {
        transactForVoid(obtainRequest(), 10);
    }

    @Override
    public final void onStop() throws RemoteException {
        transactForVoid(obtainRequest(), 3);
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactForVoid(obtainRequest(), 6);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactForVoid(obtainRequest(), 4);
    }

    @Override
    public final void getInstanceState(Bundle bundle) {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, bundle);
        Parcel transactForReply = transactForReply(obtainRequest, 7);
        // The reply starts with a presence flag. A value of 0 leaves the caller's bundle
        // untouched, and any other value means the saved state follows and is read into that same
        // bundle, so the argument doubles as the output.
        if (transactForReply.readInt() != 0) {
            bundle.readFromParcel(transactForReply);
        }
        transactForReply.recycle();
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, bundle);
        transactForVoid(obtainRequest, 2);
    }
}
