/*
 * Declares the binder-facing operations on a remote map circle: getters for its id, center,
 * radius, stroke, fill, patterns, z-index and tag; setters that may throw RemoteException; a
 * remote equality check; and removal. CircleProxy implements it by sending each call as a binder
 * transaction, and CircleStub is the abstract receiving side.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Only the setters and remove declare RemoteException. In CircleProxy, getters and equalsRemote
 * still pass remote failures up, rethrown unchecked by InterfaceProxy.transactForReply.
 */
public interface CircleDelegate extends IInterface {
    boolean equalsRemote(CircleDelegate circleDelegate);

    IObjectWrapper getTagWrapper();

    int getFillColor();

    String getId();

    ArrayList getPatterns();

    LatLng getCenter();

    int getStrokeColor();

    int getStrokeColorValue();

    float getStrokeWidth();

    double getRadius();

    void setTag(IObjectWrapper objectHandle) throws RemoteException;

    void setFillColorValue(int i) throws RemoteException;

    void setGeodesic(boolean z) throws RemoteException;

    void setCenter(LatLng latLng) throws RemoteException;

    void setRadius(double d) throws RemoteException;

    void setStrokeColorValue(int i) throws RemoteException;

    void setStrokePatternsList(List list) throws RemoteException;

    void setStrokeWidthValue(float f) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndexValue(float f) throws RemoteException;

    boolean isClickable();

    boolean isGeodesic();

    float getZIndex();

    void remove() throws RemoteException;
}
