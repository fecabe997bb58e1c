/*
 * Declares binder calls for z-index, transparency, id, visibility and the active and enabled
 * states, and the actions activate, deactivate, invalidate, clearCache, release and remove. None
 * of them declares RemoteException.
 */
package map.marker.ipc;

import android.os.IInterface;

public interface TrafficDelegate extends IInterface {
    float getZIndex();

    int hashCodeRemote();

    String getId();

    void remove();

    void clearCache();

    boolean isVisible();

    void activate();

    void deactivate();

    void invalidate();

    boolean isActive();

    boolean isEnabled();

    float getTransparency();

    void release();
}
