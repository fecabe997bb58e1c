/*
 * Client-side polygon handle: each PolygonDelegate call becomes one synchronous binder transaction
 * whose request begins with the descriptor token. Setters write their arguments and call
 * transactForVoid, which recycles both parcels. Getters read one value from the transactForReply
 * parcel and recycle it, except getTagWrapper, which hands the reply to
 * WrapperFactory.readWrapper. Lists are sent in two ways: points and stroke patterns as typed
 * lists, and holes as a generic list whose items carry their own type tags.
 */
package map.marker.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import activities.WrapperFactory;

public final class PolygonProxy extends InterfaceProxy implements PolygonDelegate {
    /**
     * The descriptor given here heads every request from this proxy.
     */
    public PolygonProxy(IBinder iBinder, String str) {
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
    public final void setPoints(List list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // writeTypedList writes the size and then each LatLng's fields without type tags, so
        // getPoints must rebuild the list with LatLng.CREATOR. A null list is sent as size -1 and
        // comes back as null.
        obtainRequest.writeTypedList(list);
        transactForVoid(obtainRequest, 3);
    }

    @Override
    public final ArrayList getPoints() {
        Parcel transactForReply = transactForReply(obtainRequest(), 4);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(LatLng.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setHoles(List list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // writeList tags each element with its type, so each hole can itself be a list. getHoles
        // reads the holes with ParcelUtils.classLoader, which must be able to load those element
        // classes.
        obtainRequest.writeList(list);
        transactForVoid(obtainRequest, 5);
    }

    @Override
    public final ArrayList getHoles() {
        Parcel transactForReply = transactForReply(obtainRequest(), 6);
        ArrayList readArrayList = transactForReply.readArrayList(ParcelUtils.classLoader);
        transactForReply.recycle();
        return readArrayList;
    }

    @Override
    public final boolean equalsRemote(PolygonDelegate polygonDelegate) {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, polygonDelegate);
        // Equality uses code 19; a nonzero reply int means the remote side reported the two
        // polygons equal.
        Parcel transactForReply = transactForReply(obtainRequest, 19);
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setStrokeMiterLimit(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        // Miter limit is a float set with code 7 and read with code 8.
        transactForVoid(obtainRequest, 7);
    }

    @Override
    public final float getStrokeMiterLimit() {
        Parcel transactForReply = transactForReply(obtainRequest(), 8);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final void setStrokeColor(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(i);
        // Stroke color is set with code 9 and read with code 12, while fill color is set with 11
        // and read with 10.
        transactForVoid(obtainRequest, 9);
    }

    @Override
    public final int getStrokeColor() {
        Parcel transactForReply = transactForReply(obtainRequest(), 12);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final int getStrokeJointTypeValue() {
        Parcel transactForReply = transactForReply(obtainRequest(), 24);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setStrokeJointType(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(i);
        // The joint type is an int set with code 23 and read with code 24; no range check happens
        // here.
        transactForVoid(obtainRequest, 23);
    }

    @Override
    public final void setStrokePatterns(List list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Patterns go out with code 25 as a typed list, and getStrokePatterns rebuilds them from
        // code 26 with PatternItem.CREATOR.
        obtainRequest.writeTypedList(list);
        transactForVoid(obtainRequest, 25);
    }

    @Override
    public final ArrayList getStrokePatterns() {
        Parcel transactForReply = transactForReply(obtainRequest(), 26);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(PatternItem.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setStrokeWidth(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        // Stroke width is set with code 13 and read with code 14.
        transactForVoid(obtainRequest, 13);
    }

    @Override
    public final float getStrokeWidth() {
        Parcel transactForReply = transactForReply(obtainRequest(), 14);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final void setVisibleFlag(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Visibility goes out as 1 or 0 with code 17; isVisible reads code 16 and treats any
        // nonzero int as true.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 17);
    }

    @Override
    public final boolean isVisible() {
        Parcel transactForReply = transactForReply(obtainRequest(), 16);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setFillColor(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(i);
        transactForVoid(obtainRequest, 11);
    }

    @Override
    public final int getFillColor() {
        Parcel transactForReply = transactForReply(obtainRequest(), 10);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final int getZIndex() {
        Parcel transactForReply = transactForReply(obtainRequest(), 20);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setClickable(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        obtainRequest.writeInt(z ? 1 : 0);
        // Clickable is written as 1 or 0 with code 21; isStrokeClickable reads code 18.
        transactForVoid(obtainRequest, 21);
    }

    @Override
    public final boolean isStrokeClickable() {
        Parcel transactForReply = transactForReply(obtainRequest(), 18);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final boolean isGeodesic() {
        Parcel transactForReply = transactForReply(obtainRequest(), 22);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setGeodesic(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Geodesic is set with code 15 and read by isGeodesic with code 22.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 15);
    }

    @Override
    public final IObjectWrapper getTagWrapper() {
        // Code 28 reads the tag that setTag sends with code 27. The reply goes to
        // WrapperFactory.readWrapper and is not recycled here.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest(), 28));
    }

    @Override
    public final void setTag(IObjectWrapper objectHandle) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeInterface(obtainRequest, objectHandle);
        transactForVoid(obtainRequest, 27);
    }
}
