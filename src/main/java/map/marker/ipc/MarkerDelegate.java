/*
 * Declares the binder-facing operations on a remote map marker. These cover position, title,
 * snippet, icon, anchors, rotation, alpha, z-index, visibility, the flat and draggable flags, info
 * window control, tag objects, remote equality and hash, and removal. MarkerProxy implements each
 * as a numbered transaction, and MarkerStub.asInterface chooses between a local object and that
 * proxy.
 */
package map.marker.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MarkerDelegate extends IInterface {
    boolean equalsRemote(MarkerDelegate markerDelegate);

    float getAlpha();

    String getId();

    float getInfoWindowAnchorV();

    IObjectWrapper getIcon();

    LatLng getPosition();

    String getSnippet();

    IObjectWrapper getTag();

    String getTitle();

    float getZIndex();

    void hideInfoWindow() throws RemoteException;

    int hashCodeRemote();

    boolean isDraggable();

    boolean isFlat();

    boolean isInfoWindowShown();

    boolean isVisible();

    void remove() throws RemoteException;

    void setAlpha(float f) throws RemoteException;

    void setAnchor(float f, float f2) throws RemoteException;

    void setDraggable(boolean z) throws RemoteException;

    void setFlat(boolean z) throws RemoteException;

    void setIcon(IObjectWrapper wrappedObject) throws RemoteException;

    void setInfoWindowAnchor(float f, float f2) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setRotation(float f) throws RemoteException;

    void setSnippet(String str) throws RemoteException;

    void setTag(IObjectWrapper objectHandle) throws RemoteException;

    /**
     * A second tag setter alongside setTag; MarkerProxy sends the two with codes 33 and 29, and
     * getTag reads code 34.
     */
    void setTagWrapper(IObjectWrapper objectHandle) throws RemoteException;

    void setTitle(String str) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndexValue(float f) throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
