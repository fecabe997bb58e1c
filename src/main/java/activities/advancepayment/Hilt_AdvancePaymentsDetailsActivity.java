/*
 * Lazily creates one ActivityComponentManager per activity and answers generatedComponent from it,
 * wraps the default ViewModel factory with Hilt's activity factory, and ties a
 * SavedStateHandleHolder to the activity from onCreate until onDestroy clears it. A
 * context-available listener is registered in the constructor, before the activity has a context.
 */
package activities.advancepayment;

import activities.base.RootActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.ContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AdvancePaymentsDetailsActivity extends RootActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AdvancePaymentsDetailsActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, the second
     * read under componentLock keeps two threads from each building one, and the volatile field
     * makes the finished object visible to other threads.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object localComponentLock = componentLock;
            synchronized (localComponentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application itself implements
        // GeneratedComponentManager; otherwise the field stays null and onDestroy skips clear.
        // Extras are filled in only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
