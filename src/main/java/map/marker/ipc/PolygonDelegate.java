/*
 * Declares the binder-facing operations on a remote map polygon. These cover outline points and
 * holes; stroke width, color, joint type, miter limit and patterns; fill color; the geodesic,
 * visibility and clickable flags; z-index; tag; remote equality; and removal. PolygonProxy
 * implements each as a numbered binder transaction.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface PolygonDelegate extends IInterface {
    boolean equalsRemote(PolygonDelegate polygonDelegate);

    IObjectWrapper getTagWrapper();

    int getFillColor();

    String getId();

    ArrayList getHoles();

    ArrayList getPoints();

    int getStrokeColor();

    float getStrokeWidth();

    void setTag(IObjectWrapper objectHandle) throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setFillColor(int i) throws RemoteException;

    void setGeodesic(boolean z) throws RemoteException;

    void setHoles(List list) throws RemoteException;

    void setPoints(List list) throws RemoteException;

    void setStrokeColor(int i) throws RemoteException;

    void setStrokeWidth(float f) throws RemoteException;

    void setVisibleFlag(boolean z) throws RemoteException;

    boolean isGeodesic();

    boolean isVisible();

    void setStrokeMiterLimit(float f) throws RemoteException;

    void setStrokeJointType(int i) throws RemoteException;

    int getStrokeJointTypeValue();

    void setStrokePatterns(List list) throws RemoteException;

    float getStrokeMiterLimit();

    ArrayList getStrokePatterns();

    void remove() throws RemoteException;

    boolean isStrokeClickable();

    /**
     * Returns an int, while the circle and marker delegates return their z-index as a float.
     */
    int getZIndex();
}
