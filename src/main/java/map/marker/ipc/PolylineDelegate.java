/*
 * Declares the binder contract for a polyline: points, width, color, joint type, start and end
 * caps, pattern, spans, geodesic flag, visibility, clickability, z-index and tag, plus remote
 * equality and hashing. Setters and remove declare RemoteException; getters do not.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;

import java.util.ArrayList;
import java.util.List;

public interface PolylineDelegate extends IInterface {
    boolean isClickable();

    void setJointType(int jointType) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setEndCap(Cap cap) throws RemoteException;

    boolean equalsRemote(PolylineDelegate polylineDelegate);

    void setWidth(float width) throws RemoteException;

    void setStartCap(Cap cap) throws RemoteException;

    void setColor(int color) throws RemoteException;

    float getZIndex();

    int getColor();

    int getJointType();

    void setVisible(boolean visible) throws RemoteException;

    me.b_2 getTag();

    Cap getEndCap();

    void setGeodesic(boolean geodesic) throws RemoteException;

    ArrayList getPoints();

    String getId();

    ArrayList getPattern();

    Cap getStartCap();

    /**
     * The list types are left raw. PolylineProxy writes them with Parcel.writeTypedList, so their
     * elements must be Parcelable.
     */
    void setPattern(List list) throws RemoteException;

    ArrayList getSpans();

    void setSpans(List list) throws RemoteException;

    void remove() throws RemoteException;

    boolean isGeodesic();

    void setZIndex(float zIndex) throws RemoteException;

    void setTag(me.d_2 tag) throws RemoteException;

    void setPoints(List list) throws RemoteException;

    boolean isVisible();

    float getWidth();

    int hashCodeRemote();
}
