/*
 * Gives camera code a LifecycleOwner of its own, whose registry the constructor steps from
 * INITIALIZED to CREATED.
 */
package app.camera2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A [LifecycleOwner] with its own [LifecycleRegistry], moved to CREATED on construction.
 */
public final class CameraLifecycleOwner implements LifecycleOwner {

    /**
     * It is public, so code outside this class can drive the later state changes.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public CameraLifecycleOwner() {
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
