/*
 * Undoes a lifecycle observer registration: when Compose disposes the effect that returned this
 * object, dispose() removes the stored observer from the stored owner's lifecycle.
 */
package app.customModule.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverRemover implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final StartLifecycleObserver observer;

    public LifecycleObserverRemover(LifecycleOwner lifecycleOwner, StartLifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
