/*
 * Marker binder interface shared by the availability callback proxy and stub.
 */
package app.location;

import android.os.IInterface;

public interface AvailabilityCallbackBinder extends IInterface {
}
