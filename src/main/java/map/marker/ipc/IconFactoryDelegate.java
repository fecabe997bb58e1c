package map.marker.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.maps.model.PinConfig;

import me.WrappedObject;

/**
 * Icon factory contract. Every method returns a wrapped handle to the remote icon, not a bitmap.
 */
public interface IconFactoryDelegate extends IInterface {
    WrappedObject fromAsset(String str);

    WrappedObject fromBitmap(Bitmap bitmap);

    WrappedObject fromDefaultMarker();

    WrappedObject fromFile(String str);

    WrappedObject fromHue(float f);

    WrappedObject fromPath(String str);

    WrappedObject fromPinConfig(PinConfig pinConfig);

    WrappedObject fromResource(int i);
}
