/*
 * Implements GroundOverlayDelegate by putting each call into a request parcel from obtainRequest.
 * Setters send it with transactForVoid and queries with transactForReply. Arguments are written in
 * a fixed order, which the receiving side must read in the same order. Booleans travel as 1 or 0
 * ints, binder-backed arguments go through ParcelUtils.writeStrongInterface, and parcelable values
 * go through ParcelUtils.writeParcelable. Queries read one value from the reply and recycle it
 * before returning, except getTag, which hands the whole reply on.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import activities.WrapperFactory;

/**
 * Binder proxy for a remote ground overlay; every call is sent as a numbered transaction.
 */
public final class GroundOverlayProxy extends InterfaceProxy implements GroundOverlayDelegate {
    public GroundOverlayProxy(IBinder iBinder, String interfaceValue) {
        super(iBinder, interfaceValue);
    }

    /**
     * Uses code 17, while getTransparency reads under 18. Each setter and getter has its own code,
     * and swapping one would call a different remote method.
     */
    @Override
    public final void setTransparency(float transparency) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(transparency);
        transactForVoid(obtain, 17);
    }

    @Override
    public final void setTag(me.d_2 tag) throws RemoteException {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeStrongInterface(obtain, tag);
        transactForVoid(obtain, 24);
    }

    /**
     * Any nonzero int in the reply counts as true: a reply of 1 or 5 gives true, and only 0 gives
     * false.
     */
    @Override
    public final boolean isVisible() {
        Parcel reply = transactForReply(obtainRequest(), 16);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel obtain = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Encoded as 1 for true and 0 for false, which the readInt() != 0 decoding in the getters
        // turns back into the same boolean.
        obtain.writeInt(visible ? 1 : 0);
        transactForVoid(obtain, 15);
    }

    @Override
    public final boolean isClickable() {
        Parcel reply = transactForReply(obtainRequest(), 23);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    /**
     * Sends width then height under code 6. The width-only overload uses code 5, so the remote
     * side tells the two apart by code, not by argument count.
     */
    @Override
    public final void setDimensions(float width, float height) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(width);
        obtain.writeFloat(height);
        transactForVoid(obtain, 6);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(zIndex);
        transactForVoid(obtain, 13);
    }

    @Override
    public final void setPositionFromBounds(LatLngBounds latLngBounds) throws RemoteException {
        Parcel obtain = obtainRequest();
        // Both these bounds and the single LatLng in setPosition go through
        // ParcelUtils.writeParcelable, but under different codes, 9 and 3.
        ParcelUtils.writeParcelable(obtain, latLngBounds);
        transactForVoid(obtain, 9);
    }

    @Override
    public final boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) {
        Parcel obtain = obtainRequest();
        // The other overlay is sent as a binder interface so the remote side can compare it with
        // its own object. The single int in the reply is nonzero when the two are equal.
        ParcelUtils.writeStrongInterface(obtain, groundOverlayDelegate);
        Parcel reply = transactForReply(obtain, 19);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final float getHeight() {
        Parcel reply = transactForReply(obtainRequest(), 8);
        // Float getters read one float and recycle the reply at once; the returned primitive stays
        // valid after recycling.
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getTransparency() {
        Parcel reply = transactForReply(obtainRequest(), 18);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getWidth() {
        Parcel reply = transactForReply(obtainRequest(), 7);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int hashCodeRemote() {
        Parcel reply = transactForReply(obtainRequest(), 20);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final me.b_2 getTag() {
        // The whole reply parcel goes to WrapperFactory.wrap. This method neither reads from it
        // nor recycles it.
        return WrapperFactory.wrap(transactForReply(obtainRequest(), 25));
    }

    @Override
    public final void remove() throws RemoteException {
        transactForVoid(obtainRequest(), 1);
    }

    @Override
    public final LatLngBounds getBounds() {
        Parcel reply = transactForReply(obtainRequest(), 10);
        // The LatLngBounds creator lets ParcelUtils.readParcelable rebuild the bounds from the
        // reply before the parcel is recycled.
        Creator<LatLngBounds> creator = LatLngBounds.CREATOR;
        LatLngBounds latLngBounds = (LatLngBounds) ParcelUtils.readParcelable(reply, creator);
        reply.recycle();
        return latLngBounds;
    }

    @Override
    public final void setBearing(float bearing) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(bearing);
        transactForVoid(obtain, 11);
    }

    @Override
    public final String getId() {
        Parcel reply = transactForReply(obtainRequest(), 2);
        // Parcel.readString returns null when the remote side wrote a null string, so the id may
        // be null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final LatLng getPosition() {
        Parcel reply = transactForReply(obtainRequest(), 4);
        Creator<LatLng> creator = LatLng.CREATOR;
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(reply, creator);
        reply.recycle();
        return latLng;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel obtain = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtain.writeInt(clickable ? 1 : 0);
        transactForVoid(obtain, 22);
    }

    @Override
    public final void setImage(me.b_2 image) throws RemoteException {
        Parcel obtain = obtainRequest();
        // The image is sent as a strong binder interface, the same way setTag sends its tag.
        ParcelUtils.writeStrongInterface(obtain, image);
        transactForVoid(obtain, 21);
    }

    @Override
    public final void setDimensions(float width) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(width);
        transactForVoid(obtain, 5);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeParcelable(obtain, latLng);
        transactForVoid(obtain, 3);
    }

    @Override
    public final float getBearing() {
        Parcel reply = transactForReply(obtainRequest(), 12);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() {
        Parcel reply = transactForReply(obtainRequest(), 14);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }
}
