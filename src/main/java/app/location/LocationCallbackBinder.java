/*
 * Marker binder interface shared by the location callback proxy and stub.
 */
package app.location;

import android.os.IInterface;

public interface LocationCallbackBinder extends IInterface {
}
