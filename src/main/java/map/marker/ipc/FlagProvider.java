/*
 * Binder-facing interface exposing one boolean query, isEnabled.
 */
package map.marker.ipc;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    boolean isEnabled();
}
