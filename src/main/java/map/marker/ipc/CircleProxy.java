/*
 * Client-side circle handle that turns each CircleDelegate call into one synchronous binder
 * transaction on the wrapped IBinder. Every call starts a parcel with
 * InterfaceProxy.obtainRequest, which writes the descriptor token, then appends its arguments and
 * sends a numbered code. Setters go through transactForVoid, which recycles both parcels, while
 * getters use transactForReply and must read their value and recycle the reply themselves.
 * Argument order and value types must match what the remote side reads for each code.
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

/**
 * Circle proxy. Each getter reads the code after its setter's: stroke width is set with 7 and
 * read with 8, and z-index is set with 13 and read with 14.
 */
public final class CircleProxy extends InterfaceProxy implements CircleDelegate {
    /**
     * The descriptor passed here is written at the head of every request, so it must equal the one
     * the remote object checks.
     */
    public CircleProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void remove() throws RemoteException {
        transactForVoid(obtainRequest(), 1);
    }

    @Override
    public final String getId() {
        // Code 2 returns one string, which is read before the reply is recycled because a recycled
        // parcel may be reused.
        Parcel transactForReply = transactForReply(obtainRequest(), 2);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The LatLng goes through ParcelUtils.writeParcelable with code 3. getCenter reads it back
        // from code 4 with ParcelUtils.readParcelable and LatLng.CREATOR, so the two must stay
        // paired.
        ParcelUtils.writeParcelable(obtainRequest, latLng);
        transactForVoid(obtainRequest, 3);
    }

    @Override
    public final LatLng getCenter() {
        Parcel transactForReply = transactForReply(obtainRequest(), 4);
        LatLng latLng = (LatLng) ParcelUtils.readParcelable(transactForReply, LatLng.CREATOR);
        transactForReply.recycle();
        return latLng;
    }

    @Override
    public final void setRadius(double d) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Sent as a double with code 5; the reply to code 6 in getRadius is likewise read as a
        // double.
        obtainRequest.writeDouble(d);
        transactForVoid(obtainRequest, 5);
    }

    @Override
    public final double getRadius() {
        Parcel transactForReply = transactForReply(obtainRequest(), 6);
        double readDouble = transactForReply.readDouble();
        transactForReply.recycle();
        return readDouble;
    }

    @Override
    public final void setStrokeWidthValue(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        transactForVoid(obtainRequest, 7);
    }

    @Override
    public final float getStrokeWidth() {
        // Code 8 reads the stroke width set with code 7.
        Parcel transactForReply = transactForReply(obtainRequest(), 8);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() {
        // Code 14 reads the z-index set with code 13.
        Parcel transactForReply = transactForReply(obtainRequest(), 14);
        float readFloat = transactForReply.readFloat();
        transactForReply.recycle();
        return readFloat;
    }

    @Override
    public final void setStrokeColorValue(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // Stroke color is an int sent with code 9; getStrokeColorValue reads code 10, while
        // getStrokeColor reads code 18.
        obtainRequest.writeInt(i);
        transactForVoid(obtainRequest, 9);
    }

    @Override
    public final int getStrokeColorValue() {
        Parcel transactForReply = transactForReply(obtainRequest(), 10);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setFillColorValue(int i) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(i);
        // Fill color is set with code 11, and getFillColor reads it with code 12.
        transactForVoid(obtainRequest, 11);
    }

    @Override
    public final int getFillColor() {
        Parcel transactForReply = transactForReply(obtainRequest(), 12);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setZIndexValue(float f) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        transactForVoid(obtainRequest, 13);
    }

    @Override
    public final void setVisible(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Booleans travel as ints: true becomes 1 and false becomes 0. The readers in this class
        // treat any nonzero int as true.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 15);
    }

    @Override
    public final boolean isClickable() {
        Parcel transactForReply = transactForReply(obtainRequest(), 16);
        ClassLoader loader = ParcelUtils.classLoader;
        // Any nonzero reply int counts as true, so a reply of 2 also yields true, and only 0
        // yields false.
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final boolean equalsRemote(CircleDelegate circleDelegate) {
        Parcel obtainRequest = obtainRequest();
        // The other delegate is written as a binder interface through ParcelUtils.writeInterface
        // so the remote side can compare the two; a nonzero reply to code 17 means equal.
        ParcelUtils.writeInterface(obtainRequest, circleDelegate);
        Parcel transactForReply = transactForReply(obtainRequest, 17);
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final int getStrokeColor() {
        // Uses code 18, which is distinct from code 10 used by getStrokeColorValue.
        Parcel transactForReply = transactForReply(obtainRequest(), 18);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final void setGeodesic(boolean z) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        ClassLoader loader = ParcelUtils.classLoader;
        // Code 19 sets the geodesic flag, and isGeodesic reads it with code 20.
        obtainRequest.writeInt(z ? 1 : 0);
        transactForVoid(obtainRequest, 19);
    }

    @Override
    public final boolean isGeodesic() {
        Parcel transactForReply = transactForReply(obtainRequest(), 20);
        ClassLoader loader = ParcelUtils.classLoader;
        boolean result = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return result;
    }

    @Override
    public final void setStrokePatternsList(List list) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // writeTypedList writes the list size followed by each item's fields, and getPatterns
        // rebuilds the list with createTypedArrayList and PatternItem.CREATOR. A null list is
        // written as size -1 and read back as null.
        obtainRequest.writeTypedList(list);
        transactForVoid(obtainRequest, 21);
    }

    @Override
    public final ArrayList getPatterns() {
        Parcel transactForReply = transactForReply(obtainRequest(), 22);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(PatternItem.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setTag(IObjectWrapper objectHandle) throws RemoteException {
        Parcel obtainRequest = obtainRequest();
        // The tag wrapper is sent as a binder interface with code 23; getTagWrapper fetches it
        // with code 24.
        ParcelUtils.writeInterface(obtainRequest, objectHandle);
        transactForVoid(obtainRequest, 23);
    }

    @Override
    public final IObjectWrapper getTagWrapper() {
        // The reply parcel is handed to WrapperFactory.readWrapper and is not recycled in this
        // method.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest(), 24));
    }
}
