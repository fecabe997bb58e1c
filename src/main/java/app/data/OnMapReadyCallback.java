/*
 * Callback contract delivering a MapDelegate; as an IInterface it can be passed across as a
 * binder.
 */
package app.data;

import android.os.IInterface;

public interface OnMapReadyCallback extends IInterface {

    void onMapReady(MapDelegate mapDelegate);
}
