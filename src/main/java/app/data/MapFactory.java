/*
 * Declares the entry calls for obtaining map components, such as the camera update factory, the
 * map and fragment delegates and a projection, plus setup calls that take wrapped objects.
 */
package app.data;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import map.marker.ipc.IconFactoryDelegate;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Entry interface for creating map delegates; the IObjectWrapper arguments are passed across the
 * binder.
 */
public interface MapFactory extends IInterface {

    CameraUpdateFactory getCameraUpdateFactory();

    MapFragment2 createMapFragment(IObjectWrapper iObjectWrapper, GoogleMapOptions googleMapOptions);

    MapLifecycleDelegate getMapDelegate(IObjectWrapper iObjectWrapper);

    MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper iObjectWrapper);

    /**
     * Only this method, attachMapContext and initialize declare RemoteException, so
     * implementations of the other methods cannot let that checked exception escape.
     */
    void onCreateView(IObjectWrapper iObjectWrapper) throws RemoteException;

    int getVersion();

    void attachMapContext(IObjectWrapper iObjectWrapper, int i) throws RemoteException;

    void initialize(IObjectWrapper iObjectWrapper) throws RemoteException;

    IconFactoryDelegate getProjection();
}
