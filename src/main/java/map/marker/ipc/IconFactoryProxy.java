/*
 * Client side of the icon factory. Each method writes its single argument after the descriptor
 * token, sends one transaction code and turns the reply into an IObjectWrapper through
 * WrapperFactory.readWrapper. The codes are 1 resource, 2 path, 3 asset, 4 default, 5 hue, 6
 * bitmap, 7 file and 8 pin config, and the code rather than the method order picks the factory.
 * None of these methods recycles the reply parcel itself.
 */
package map.marker.ipc;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.PinConfig;

import activities.WrapperFactory;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class IconFactoryProxy extends InterfaceProxy implements IconFactoryDelegate {
    public IconFactoryProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final IObjectWrapper fromResource(int i) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeInt(i);
        // No check is made on the id here; any int, including 0, is sent as is.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 1));
    }

    @Override
    public final IObjectWrapper fromAsset(String str) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(str);
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 3));
    }

    @Override
    public final IObjectWrapper fromPath(String str) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(str);
        // fromPath uses code 2 and fromAsset uses code 3, although both send just one string.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 2));
    }

    @Override
    public final IObjectWrapper fromHue(float f) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeFloat(f);
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 5));
    }

    @Override
    public final IObjectWrapper fromBitmap(Bitmap bitmap) {
        Parcel obtainRequest = obtainRequest();
        // Bitmap and PinConfig go through ParcelUtils.writeParcelable rather than a direct parcel
        // write.
        ParcelUtils.writeParcelable(obtainRequest, bitmap);
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 6));
    }

    @Override
    public final IObjectWrapper fromDefaultMarker() {
        // Only the descriptor token is sent, because code 4 takes no argument.
        return WrapperFactory.readWrapper(transactForReply(obtainRequest(), 4));
    }

    @Override
    public final IObjectWrapper fromFile(String str) {
        Parcel obtainRequest = obtainRequest();
        obtainRequest.writeString(str);
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 7));
    }

    @Override
    public final IObjectWrapper fromPinConfig(PinConfig pinConfig) {
        Parcel obtainRequest = obtainRequest();
        ParcelUtils.writeParcelable(obtainRequest, pinConfig);
        return WrapperFactory.readWrapper(transactForReply(obtainRequest, 8));
    }
}
