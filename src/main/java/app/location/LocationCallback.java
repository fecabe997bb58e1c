/*
 * Base class for receiving location results and availability changes; both methods do nothing
 * unless a subclass overrides them.
 */
package app.location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {
  public LocationCallback() {
  }

  public void onLocationResult(LocationResult result) {
  }

  public void onLocationAvailability(LocationAvailability availability) {
  }
}
