/*
 * Client-side marker handle: each MarkerDelegate call becomes one synchronous binder transaction
 * whose request starts with the descriptor token from obtainRequest. Setters send their arguments
 * through transactForVoid, which recycles both parcels. Getters read one value from the
 * transactForReply parcel and recycle it, except the IObjectWrapper getters, which pass the reply
 * to WrapperFactory.readWrapper. Getter and setter codes are often not adjacent, so each pair's
 * codes are noted beside it.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import activities.WrapperFactory;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class MarkerProxy extends InterfaceProxy implements MarkerDelegate {
    /**
     * MarkerStub.asInterface builds one of these with the marker descriptor when the binder has no
     * local MarkerDelegate.
     */
    public MarkerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void remove() throws RemoteException {
        transactForVoid(obtainRequest(), 1);
    }

    @Override
    public final String getId() {
        Parcel transactForReply = transactForReply(obtainRequest(), 2);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Code 3 carries the LatLng through ParcelUtils.writeParcelable, and getPosition reads
        // code 4 with LatLng.CREATOR, so both sides must use the same parcelable layout.
        ParcelUtils.writeParcelable(obtainRequest, latLng);
        transactForVoid(obtainRequest, 3);
    }

    @Override
    public final LatLng getPosition() {
        Parcel transactForReply = transactForReply(obtainRequest(), 4);
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(transactForReply, LatLng.CREATOR);
        transactForReply.recycle();
        return latLng;
    }

    @Override
    public final void setTitle(String str) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Title uses codes 5 and 6, and snippet uses codes 7 and 8. Parcel writes a null string so
        // that it reads back as null.
        obtainRequest.writeString(str);
        transactForVoid(obtainRequest, 5);
    }

    @Override
    public final String getTitle() {
        Parcel transactForReply = transactForReply(obtainRequest(), 6);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void setSnippet(String str) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(str);
        transactForVoid(obtainRequest, 7);
    }

    @Override
    public final String getSnippet() {
        Parcel transactForReply = transactForReply(obtainRequest(), 8);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        // Codes 11 and 12 send only the token; isInfoWindowShown asks with code 15.
        transactForVoid(obtainRequest(), 11);
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        transactForVoid(obtainRequest(), 12);
    }

    @Override
    public final boolean isInfoWindowShown() {
        Parcel transactForReply = transactForReply(obtainRequest(), 15);
        ClassLoader loader = ParcelUtils.classLoader;
        // Nonzero means the info window is shown: a reply int of 1 yields true, and 0 yields
        // false.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setDraggable(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Draggable is written as 1 or 0 with code 20 and read back through code 13.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 20);
    }

    @Override
    public final boolean isDraggable() {
        Parcel transactForReply = transactForReply(obtainRequest(), 13);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Visibility is set with code 9 and read with code 21.
        transactForVoid(obtainRequest, 9);
    }

    @Override
    public final boolean isVisible() {
        Parcel transactForReply = transactForReply(obtainRequest(), 21);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(MarkerDelegate markerDelegate) {
        Parcel obtainRequest = obtainRequest();
        // The other marker is written as a binder interface so the remote side can compare the
        // two; a nonzero reply means equal.
        ParcelUtils.writeInterface(obtainRequest, markerDelegate);
        Parcel transactForReply = transactForReply(obtainRequest, 16);
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final int hashCodeRemote() {
        // The int is taken from the code 17 reply, not computed from this proxy object.
        Parcel transactForReply = transactForReply(obtainRequest(), 17);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setAnchor(float f, float f2) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Both anchor coordinates are floats written in order, f first and then f2, with code 24;
        // setInfoWindowAnchor uses the same layout with code 19.
        obtainRequest.writeFloat(f);
        obtainRequest.writeFloat(f2);
        transactForVoid(obtainRequest, 24);
    }

    @Override
    public final void setFlat(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Flat is set with code 14 and read with code 10.
        transactForVoid(obtainRequest, 14);
    }

    @Override
    public final boolean isFlat() {
        Parcel transactForReply = transactForReply(obtainRequest(), 10);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setRotation(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        // Rotation is sent as a single float with code 22.
        transactForVoid(obtainRequest, 22);
    }

    @Override
    public final void setInfoWindowAnchor(float f, float f2) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        obtainRequest.writeFloat(f2);
        transactForVoid(obtainRequest, 19);
    }

    @Override
    public final void setIcon(IObjectWrapper wrappedObject) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The icon wrapper goes as a binder interface with code 18, and getIcon reads code 30.
        ParcelUtils.writeInterface(obtainRequest, wrappedObject);
        transactForVoid(obtainRequest, 18);
    }

    @Override
    public final void setZIndexValue(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        // Z-index is set with code 25 and read back with code 23.
        transactForVoid(obtainRequest, 25);
    }

    @Override
    public final float getZIndex() {
        Parcel transactForReply = transactForReply(obtainRequest(), 23);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final void setAlpha(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        // Alpha is a float set with code 27 and read with code 28.
        transactForVoid(obtainRequest, 27);
    }

    @Override
    public final float getAlpha() {
        Parcel transactForReply = transactForReply(obtainRequest(), 28);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final void setTagWrapper(IObjectWrapper objectHandle) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, objectHandle);
        // setTagWrapper uses code 33, while setTag uses 29; getTag reads code 34.
        transactForVoid(obtainRequest, 33);
    }

    @Override
    public final IObjectWrapper getTag() {
        // The reply parcel goes to WrapperFactory.readWrapper and is not recycled here.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest(), 34));
    }

    @Override
    public final void setTag(IObjectWrapper objectHandle) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, objectHandle);
        transactForVoid(obtainRequest, 29);
    }

    @Override
    public final float getInfoWindowAnchorV() {
        Parcel transactForReply = transactForReply(obtainRequest(), 26);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final IObjectWrapper getIcon() {
        // Code 30 returns the icon as a wrapper read through WrapperFactory.readWrapper.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest(), 30));
    }
}
