/*
 * Single-method callback that receives each new Location.
 */
package app.location;

import android.location.Location;

public interface LocationListener2 {
    public abstract void onLocationChanged(Location location);
}
