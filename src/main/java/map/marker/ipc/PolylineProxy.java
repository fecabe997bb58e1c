/*
 * Implements PolylineDelegate by building each request from obtainRequest and writing arguments in
 * the order the remote side reads them. Setters send with transactForVoid and queries with
 * transactForReply. Scalars are written directly and booleans as 1 or 0 ints. Caps go through
 * ParcelUtils.writeParcelable, lists through Parcel.writeTypedList, and tags as strong binder
 * interfaces. Query replies are read once and recycled before the value is returned, except in
 * getTag, whose reply goes to WrapperFactory.wrap.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.List;

import activities.WrapperFactory;

/**
 * Binder proxy for a remote polyline; every call is sent as a numbered transaction.
 */
public final class PolylineProxy extends InterfaceProxy
        implements PolylineDelegate {

    public PolylineProxy(IBinder iBinder, String interfaceValue) {
        super(iBinder, interfaceValue);
    }

    /**
     * Any nonzero int reads as true; a reply of 0 is the only false.
     */
    @Override
    public final boolean isClickable() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 18);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    /**
     * The joint type is sent as a plain int with no range check here, and getJointType reads it
     * back under code 24.
     */
    @Override
    public final void setJointType(int jointType) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeInt(jointType);
        transactForVoid(obtain, 23);
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel obtain = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtain.writeInt(clickable ? 1 : 0);
        transactForVoid(obtain, 17);
    }

    /**
     * Start and end caps use separate codes, 19 and 21, with their getters at 20 and 22, so
     * swapping a code would set the wrong end.
     */
    @Override
    public final void setEndCap(Cap cap) throws RemoteException {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeParcelable(obtain, cap);
        transactForVoid(obtain, 21);
    }

    /**
     * Sends the other polyline as a binder interface. The remote side replies with a nonzero int
     * when the two are equal.
     */
    @Override
    public final boolean equalsRemote(PolylineDelegate polylineDelegate) {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeStrongInterface(obtain, polylineDelegate);
        Parcel reply = transactForReply(obtain, 15);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(width);
        transactForVoid(obtain, 5);
    }

    @Override
    public final void setStartCap(Cap cap) throws RemoteException {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeParcelable(obtain, cap);
        transactForVoid(obtain, 19);
    }

    /**
     * The color int is sent unchanged, and getColor reads back an int under code 8.
     */
    @Override
    public final void setColor(int color) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeInt(color);
        transactForVoid(obtain, 7);
    }

    @Override
    public final float getZIndex() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 10);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int getColor() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 8);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getJointType() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 24);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel obtain = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtain.writeInt(visible ? 1 : 0);
        transactForVoid(obtain, 11);
    }

    /**
     * The whole reply parcel goes to WrapperFactory.wrap. This method neither reads from it nor
     * recycles it.
     */
    @Override
    public final me.b_2 getTag() {
        return WrapperFactory.wrap(transactForReply(obtainRequest(), 28));
    }

    /**
     * Cap.CREATOR lets ParcelUtils.readParcelable rebuild the cap from the reply before the reply
     * is recycled.
     */
    @Override
    public final Cap getEndCap() {
        Parcel reply = transactForReply(obtainRequest(), 22);
        Creator creator = Cap.CREATOR;
        Cap cap = (Cap) ParcelUtils.readParcelable(reply, creator);
        reply.recycle();
        return cap;
    }

    @Override
    public final void setGeodesic(boolean geodesic) throws RemoteException {
        Parcel obtain = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtain.writeInt(geodesic ? 1 : 0);
        transactForVoid(obtain, 13);
    }

    /**
     * createTypedArrayList rebuilds each LatLng through its creator. A count of 0 gives an empty
     * list, and a negative count gives null.
     */
    @Override
    public final ArrayList getPoints() {
        Parcel reply = transactForReply(obtainRequest(), 4);
        ArrayList<LatLng> createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final String getId() {
        Parcel reply = transactForReply(obtainRequest(), 2);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final ArrayList getPattern() {
        // Pattern items and spans come back the same way, through PatternItem.CREATOR and
        // StyleSpan.CREATOR.
        Parcel reply = transactForReply(obtainRequest(), 26);
        ArrayList<PatternItem> createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final Cap getStartCap() {
        Parcel reply = transactForReply(obtainRequest(), 20);
        Creator creator = Cap.CREATOR;
        Cap cap = (Cap) ParcelUtils.readParcelable(reply, creator);
        reply.recycle();
        return cap;
    }

    /**
     * Parcel.writeTypedList writes a count and then each element; a null list is written as a
     * count of -1.
     */
    @Override
    public final void setPattern(List list) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeTypedList(list);
        transactForVoid(obtain, 25);
    }

    @Override
    public final ArrayList getSpans() {
        Parcel reply = transactForReply(obtainRequest(), 30);
        ArrayList<StyleSpan> createTypedArrayList = reply.createTypedArrayList(StyleSpan.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    /**
     * Spans are set under 29 and read under 30, using the same typed-list layout as points and
     * pattern.
     */
    @Override
    public final void setSpans(List list) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeTypedList(list);
        transactForVoid(obtain, 29);
    }

    /**
     * Carries no arguments; code 1 alone selects the call.
     */
    @Override
    public final void remove() throws RemoteException {
        transactForVoid(obtainRequest(), 1);
    }

    @Override
    public final boolean isGeodesic() {
        Parcel reply = transactForReply(obtainRequest(), 14);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    /**
     * The z-index float goes out under 9 and comes back under 10.
     */
    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeFloat(zIndex);
        transactForVoid(obtain, 9);
    }

    @Override
    public final void setTag(me.d_2 tag) throws RemoteException {
        Parcel obtain = obtainRequest();
        ParcelUtils.writeStrongInterface(obtain, tag);
        transactForVoid(obtain, 27);
    }

    /**
     * Points go out as a typed list of parcelables under code 3, and getPoints reads them back
     * under 4.
     */
    @Override
    public final void setPoints(List list) throws RemoteException {
        Parcel obtain = obtainRequest();
        obtain.writeTypedList(list);
        transactForVoid(obtain, 3);
    }

    @Override
    public final boolean isVisible() {
        Parcel reply = transactForReply(obtainRequest(), 12);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    /**
     * Float and int getters read one primitive and recycle the reply, so recycling does not affect
     * the returned value.
     */
    @Override
    public final float getWidth() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 6);
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final int hashCodeRemote() {
        Parcel obtain = obtainRequest();
        Parcel reply = transactForReply(obtain, 16);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
