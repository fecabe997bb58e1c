/*
 * Declares the binder contract for a ground overlay: position by point or bounds, size, bearing,
 * z-index, transparency, visibility, clickability, image and tag, plus remote equality and
 * hashing. Setters and remove declare RemoteException. The getters and the remote equality and
 * hash methods do not, so their callers handle no checked exception.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GroundOverlayDelegate extends IInterface {
    void setTransparency(float transparency) throws RemoteException;

    void setTag(me.d_2 tag) throws RemoteException;

    boolean isVisible();

    void setVisible(boolean visible) throws RemoteException;

    boolean isClickable();

    /**
     * Sets width and height together. The one-argument overload below sets the width alone.
     */
    void setDimensions(float width, float height) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setPositionFromBounds(LatLngBounds latLngBounds) throws RemoteException;

    boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate);

    float getHeight();

    float getTransparency();

    float getWidth();

    int hashCodeRemote();

    me.b_2 getTag();

    void remove() throws RemoteException;

    LatLngBounds getBounds();

    void setBearing(float bearing) throws RemoteException;

    String getId();

    LatLng getPosition();

    void setClickable(boolean clickable) throws RemoteException;

    void setImage(me.b_2 image) throws RemoteException;

    void setDimensions(float width) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    float getBearing();

    float getZIndex();
}
