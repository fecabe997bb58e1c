/*
 * Declares remote factories that each build a marker icon from one source and return it wrapped as
 * an IObjectWrapper. The sources are an asset name, a bitmap, the default marker, a file, a hue, a
 * path, a pin configuration or a resource id.
 */
package map.marker.ipc;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.maps.model.PinConfig;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IconFactoryDelegate extends IInterface {
    IObjectWrapper fromAsset(String str);

    IObjectWrapper fromBitmap(Bitmap bitmap);

    IObjectWrapper fromDefaultMarker();

    IObjectWrapper fromFile(String str);

    IObjectWrapper fromHue(float f);

    IObjectWrapper fromPath(String str);

    IObjectWrapper fromPinConfig(PinConfig pinConfig);

    IObjectWrapper fromResource(int i);
}
