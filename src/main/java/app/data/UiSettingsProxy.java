/*
 * Toggles map UI features on a remote settings delegate through the inherited binder proxy. Every
 * setter writes exactly one int, 1 for true and 0 for false, and sends it with transactForVoid
 * under its own code; no reply value is read here.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import map.marker.ipc.InterfaceProxy;
import map.marker.ipc.ParcelUtils;

public final class UiSettingsProxy extends InterfaceProxy implements UiSettingsDelegate {

    public UiSettingsProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setBuildingsEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The flag is encoded as an int rather than with a boolean write, so the receiving side
        // must read an int: false gives 0 and true gives 1.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 18);
    }

    @Override
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Each setter's code differs from every other setter's, so a copied method whose code is
        // left unchanged would send its flag under another feature's code.
        transactForVoid(obtainRequest, 8);
    }

    @Override
    public final void setMyLocationEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 6);
    }

    @Override
    public final void setZoomControlsEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 5);
    }

    @Override
    public final void setIndoorEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 16);
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 3);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 4);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // The scroll, rotate, zoom and tilt gesture switches are independent calls, so turning all
        // gestures off takes four separate transactions.
        transactForVoid(obtainRequest, 2);
    }

    @Override
    public final void setMapToolbarEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 20);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Zoom gestures and zoom controls are separate switches sent under separate codes, 1 here
        // and 5 in setZoomControlsEnabled.
        transactForVoid(obtainRequest, 1);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 7);
    }
}
