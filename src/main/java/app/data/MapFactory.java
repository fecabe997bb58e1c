package app.data;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import map.marker.ipc.IconFactoryDelegate;

import me.d_2;

/**
 * Entry interface for creating map delegates; the d_2 arguments are wrappers passed across the
 * binder.
 */
public interface MapFactory extends IInterface {

    CameraUpdateFactory getCameraUpdateFactory();

    MapFragment2 createMapFragment(d_2 iObjectWrapper, GoogleMapOptions googleMapOptions);

    MapLifecycleDelegate getMapDelegate(d_2 iObjectWrapper);

    MapFragmentDelegate getMapFragmentDelegate(d_2 iObjectWrapper);

    void onCreateView(d_2 iObjectWrapper) throws RemoteException;

    int getVersion();

    /**
     * The int is sent along with the wrapped context.
     */
    void attachMapContext(d_2 iObjectWrapper, int i) throws RemoteException;

    void initialize(d_2 iObjectWrapper) throws RemoteException;

    IconFactoryDelegate getProjection();
}
