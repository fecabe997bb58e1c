/*
 * Client side of a Binder interface for a map. Each method packs its arguments into a request
 * Parcel from obtainRequest, in a fixed order, and sends it under a numeric transaction code
 * through transactForVoid or, when a result is expected, transactForReply. Reply methods read
 * their result from the reply Parcel and then recycle it, so nothing may be read from that Parcel
 * afterwards. Methods that return remote objects turn the returned IBinder into either an object
 * already living in this process or a new proxy bound to the same binder.
 */
package df;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cf.AttendeesSplitBinding;
import cf.CameraChangeListener;
import cf.CameraIdleListener;
import cf.ChatTaskHost;
import cf.ClickListener;
import cf.CurrencyFormatter;
import cf.DelegateDetailsViewModel;
import cf.CustomFieldAttachmentClickListener;
import cf.ExpenseAttachmentHandler;
import cf.GroundOverlayClickListener;
import cf.IndoorStateChangeListener;
import cf.InfoWindowClickListener;
import cf.InfoWindowCloseListener;
import cf.LatLngListener;
import app.location.LocationListener2;
import com.google.android.gms.maps.LocationSource;
import cf.MapClickListener;
import cf.MyLocationClickListener;
import cf.PoiListener;
import cf.PolylineClickListener;
import cf.PolylineListener;
import cf.ReadyListener;
import cf.WrappedMapClickListener;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import me.ObjectWrapper;

import map.marker.ipc.CircleDelegate;
import map.marker.ipc.CircleProxy;
import map.marker.ipc.CircleStub;
import map.marker.ipc.MarkerDelegate;
import map.marker.ipc.MarkerStub;
import map.marker.ipc.ParcelUtils;
import map.marker.ipc.PolylineDelegate;
import map.marker.ipc.PolylineProxy;
import map.marker.ipc.PolylineStub;

public final class EngagementRecord extends map.marker.ipc.InterfaceProxy implements MapDelegate {
    @Override
    public final void setInfoWindowAdapter(ObjectWrapper objectWrapper) throws RemoteException {
        // Listener and wrapper setters share this shape: one interface written, then a void
        // transaction. The code (4 here) selects the remote method, so changing it sends the call
        // to a different remote operation.
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, objectWrapper);
        transactForVoid(obtainRequest, 4);
    }

    @Override
    public final void setOnMapClickListener(LocationListener2 locationListener2) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, locationListener2);
        // Codes are not grouped by feature: this click setter uses 107 while
        // setOnMapClickListenerWrapped uses 45. Each value must stay exactly as the receiving end
        // expects.
        transactForVoid(obtainRequest, 107);
    }

    @Override
    public final void setOnIndoorStateChangeListener(IndoorStateChangeListener indoorStateChangeListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, indoorStateChangeListener);
        transactForVoid(obtainRequest, 98);
    }

    @Override
    public final void setOnCameraMoveListener(PolylineListener polylineListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, polylineListener);
        transactForVoid(obtainRequest, 87);
    }

    @Override
    public final void setOnCameraChangeListener(CameraChangeListener cameraChangeListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, cameraChangeListener);
        transactForVoid(obtainRequest, 32);
    }

    @Override
    public final CameraPosition getCameraPosition() {
        // No arguments are sent with code 1. The CameraPosition is rebuilt from the reply through
        // its CREATOR before the reply is recycled.
        Parcel transactForReply = transactForReply(obtainRequest(), 1);
        CameraPosition cameraPosition = (CameraPosition) ParcelUtils.readParcelable(transactForReply, CameraPosition.CREATOR);
        transactForReply.recycle();
        return cameraPosition;
    }

    @Override
    public final UiSettingsDelegate getUiSettings() {
        UiSettingsDelegate uiSettingsDelegate;
        Parcel transactForReply = transactForReply(obtainRequest(), 25);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        // A null binder in the reply yields a null delegate rather than a proxy.
        if (readStrongBinder == null) {
            uiSettingsDelegate = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process and
            // registered this exact descriptor. That object is then used directly, avoiding Parcel
            // round trips; otherwise calls go through a new UiSettingsProxy bound to the same
            // descriptor.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate) {
                uiSettingsDelegate = (UiSettingsDelegate) queryLocalInterface;
            } else {
                uiSettingsDelegate = new UiSettingsProxy(readStrongBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
            }
        }
        transactForReply.recycle();
        return uiSettingsDelegate;
    }

    @Override
    public final void setTrafficEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans travel as an int, 1 for true and 0 for false.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 41);
    }

    @Override
    public final boolean setMapStyle(MapStyleOptions mapStyleOptions) {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, mapStyleOptions);
        Parcel transactForReply = transactForReply(obtainRequest, 91);
        // Any non-zero int in the reply counts as true, so 1 and, say, 5 both return true, while 0
        // returns false.
        boolean z = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z;
    }

    @Override
    public final MarkerDelegate addMarker(MarkerOptions markerOptions) {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, markerOptions);
        Parcel transactForReply = transactForReply(obtainRequest, 11);
        // Unlike getUiSettings, the conversion from binder to delegate is left to
        // MarkerStub.asInterface.
        MarkerDelegate asInterface = MarkerStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final void setOnCameraMoveStartedListener(ChatTaskHost chatTaskHost) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, chatTaskHost);
        transactForVoid(obtainRequest, 83);
    }

    @Override
    public final void setOnCameraIdleListener(CameraIdleListener cameraIdleListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, cameraIdleListener);
        transactForVoid(obtainRequest, 86);
    }

    @Override
    public final void setOnMapLoadedCallback(LatLngListener latLngListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, latLngListener);
        transactForVoid(obtainRequest, 28);
    }

    @Override
    public final void setWrappedTileProvider(ObjectWrapper objectWrapper, int i, LocationSource locationSource) throws RemoteException {
        // Three values go in the order wrapper, int, location source. A Parcel carries no field
        // names, so the reader must take them in that same order.
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, objectWrapper);
        obtainRequest.writeInt(i);
        ParcelUtils.writeInterface(obtainRequest, locationSource);
        transactForVoid(obtainRequest, 7);
    }

    @Override
    public final void setMapId(String str) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Parcel.writeString also accepts null, so a null id is sent as a null string rather than
        // failing here.
        obtainRequest.writeString(str);
        transactForVoid(obtainRequest, 61);
    }

    @Override
    public final void setOnMapLongClickListener(ClickListener clickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, clickListener);
        transactForVoid(obtainRequest, 99);
    }

    @Override
    public final void setOnMarkerClickListener(AttendeesSplitBinding attendeesSplitBinding) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, attendeesSplitBinding);
        transactForVoid(obtainRequest, 33);
    }

    @Override
    public final void setOnMyLocationClickListener(MyLocationClickListener myLocationClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, myLocationClickListener);
        transactForVoid(obtainRequest, 97);
    }

    @Override
    public final boolean setIndoorEnabled(boolean z) {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Like setMapStyle, this returns the remote boolean answer. Other boolean setters such as
        // setTrafficEnabled send a void transaction and get nothing back.
        Parcel transactForReply = transactForReply(obtainRequest, 20);
        boolean z2 = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return z2;
    }

    @Override
    public final void setLocationSource(ObjectWrapper objectWrapper, LocationSource locationSource) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Two interfaces are written, wrapper first; compare setWrappedTileProvider, which puts an
        // int between them.
        ParcelUtils.writeInterface(obtainRequest, objectWrapper);
        ParcelUtils.writeInterface(obtainRequest, locationSource);
        transactForVoid(obtainRequest, 6);
    }

    @Override
    public final void setMinZoomPreference(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The float is sent unchanged with no range check, so any value, NaN included, reaches the
        // remote side.
        obtainRequest.writeFloat(f);
        transactForVoid(obtainRequest, 93);
    }

    @Override
    public final void setOnInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, infoWindowClickListener);
        transactForVoid(obtainRequest, 30);
    }

    @Override
    public final void clear() throws RemoteException {
        // The request carries no payload; code 14 alone is the whole message.
        transactForVoid(obtainRequest(), 14);
    }

    @Override
    public final void setOnMarkerDragListener(CustomFieldAttachmentClickListener customFieldAttachmentClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, customFieldAttachmentClickListener);
        transactForVoid(obtainRequest, 89);
    }

    @Override
    public final void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The bounds are written as a Parcelable through ParcelUtils rather than as an interface.
        ParcelUtils.writeParcelable(obtainRequest, latLngBounds);
        transactForVoid(obtainRequest, 95);
    }

    @Override
    public final void moveCamera(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The camera update arrives as an ObjectWrapper and is written like a listener under code
        // 5.
        ParcelUtils.writeInterface(obtainRequest, objectWrapper);
        transactForVoid(obtainRequest, 5);
    }

    @Override
    public final void setOnInfoWindowLongClickListener(ExpenseAttachmentHandler expenseAttachmentHandler) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, expenseAttachmentHandler);
        transactForVoid(obtainRequest, 37);
    }

    @Override
    public final void setOnMyLocationButtonClickListener(ReadyListener readyListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, readyListener);
        transactForVoid(obtainRequest, 42);
    }

    @Override
    public final void setMyLocationEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Uses the same 1/0 encoding, but over a void transaction, so whether the setting took
        // effect is not reported back.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 18);
    }

    @Override
    public final void setOnMapClickListenerWrapped(WrappedMapClickListener wrappedMapClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, wrappedMapClickListener);
        transactForVoid(obtainRequest, 45);
    }

    @Override
    public final CircleDelegate addCircle(CircleOptions circleOptions) {
        CircleDelegate circleDelegate;
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, circleOptions);
        // Resolves the result the same way as getUiSettings, with the circle descriptor; a null
        // binder returns null.
        Parcel transactForReply = transactForReply(obtainRequest, 35);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        int initToken = CircleStub.initToken;
        if (readStrongBinder == null) {
            circleDelegate = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
            if (queryLocalInterface instanceof CircleDelegate) {
                circleDelegate = (CircleDelegate) queryLocalInterface;
            } else {
                circleDelegate = new CircleProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
            }
        }
        // The delegate is obtained before recycling, and the IBinder it holds stays usable after
        // the reply Parcel is released.
        transactForReply.recycle();
        return circleDelegate;
    }

    @Override
    public final void setMaxZoomPreference(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Max and min zoom are separate transactions (92 and 93), and nothing here checks that the
        // minimum does not exceed the maximum.
        obtainRequest.writeFloat(f);
        transactForVoid(obtainRequest, 92);
    }

    @Override
    public final void stopAnimation() throws RemoteException {
        transactForVoid(obtainRequest(), 8);
    }

    @Override
    public final void setOnIndoorBuildingListener(MapClickListener mapClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, mapClickListener);
        transactForVoid(obtainRequest, 29);
    }

    @Override
    public final void setMapType(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The map type int is forwarded as is, with no check against known types.
        obtainRequest.writeInt(i);
        transactForVoid(obtainRequest, 16);
    }

    @Override
    public final void setOnMyLocationChangeListener(DelegateDetailsViewModel delegateDetailsViewModel) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, delegateDetailsViewModel);
        transactForVoid(obtainRequest, 84);
    }

    @Override
    public final PolylineDelegate addPolyline(PolylineOptions polylineOptions) {
        PolylineDelegate polylineDelegate;
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, polylineOptions);
        // Code 9 adds a polyline. The reply's binder becomes a local PolylineDelegate when one is
        // registered in this process under the polyline descriptor, and a PolylineProxy otherwise.
        Parcel transactForReply = transactForReply(obtainRequest, 9);
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        int initToken = PolylineStub.initToken;
        if (readStrongBinder == null) {
            polylineDelegate = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
            if (queryLocalInterface instanceof PolylineDelegate) {
                polylineDelegate = (PolylineDelegate) queryLocalInterface;
            } else {
                polylineDelegate = new PolylineProxy(readStrongBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
            }
        }
        transactForReply.recycle();
        return polylineDelegate;
    }

    @Override
    public final void setOnInfoWindowCloseListener(InfoWindowCloseListener infoWindowCloseListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, infoWindowCloseListener);
        transactForVoid(obtainRequest, 85);
    }

    @Override
    public final void setOnPolylineClickListener(PolylineClickListener polylineClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, polylineClickListener);
        transactForVoid(obtainRequest, 31);
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Uses the same 1/0 boolean encoding, under code 22.
        transactForVoid(obtainRequest, 22);
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Four ints are written in argument order i, i2, i3, i4; swapping two would hand each
        // value to a different parameter on the receiving side.
        obtainRequest.writeInt(i);
        obtainRequest.writeInt(i2);
        obtainRequest.writeInt(i3);
        obtainRequest.writeInt(i4);
        transactForVoid(obtainRequest, 39);
    }

    @Override
    public final void setOnPolygonClickListener(PoiListener poiListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, poiListener);
        transactForVoid(obtainRequest, 80);
    }

    @Override
    public final void setOnCircleClickListener(CurrencyFormatter currencyFormatter) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, currencyFormatter);
        transactForVoid(obtainRequest, 96);
    }

    @Override
    public final void setOnGroundOverlayClickListener(GroundOverlayClickListener groundOverlayClickListener) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, groundOverlayClickListener);
        transactForVoid(obtainRequest, 24);
    }

    public EngagementRecord(IBinder iBinder, String str) {
        // The binder and descriptor string are passed unchanged to InterfaceProxy.
        super(iBinder, str);
    }
}
