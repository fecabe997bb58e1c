/*
 * Receives an InstallStateImpl each time the observed install state changes.
 */
package callback;

import lg.InstallStateImpl;

public interface StateCallback<StateT> {
    void onStateChanged(InstallStateImpl installState);
}
