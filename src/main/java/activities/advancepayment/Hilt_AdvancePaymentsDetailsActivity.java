package activities.advancepayment;

import activities.base.RootActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.ContextAvailableListener;

/**
 * Base class that sets up component injection and saved-state handling for the advance payment
 * details screen.
 */
public abstract class Hilt_AdvancePaymentsDetailsActivity extends RootActivity implements xr.b_2 {
    public ur.f_2 savedStateHandleHolder;

    public volatile ur.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_AdvancePaymentsDetailsActivity() {
        super();
        // Registers injection to run once a context is available, before onCreate work depends on
        // it.
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensures only one component manager
     * is ever created even under concurrent first calls.
     */
    public final ur.a_2 getComponentManager() {
        if (componentManager == null) {
            Object localComponentLock = componentLock;
            synchronized (localComponentLock) {
                if (componentManager == null) {
                    componentManager = new ur.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object m() {
        return getComponentManager().m();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder only receives creation extras when the application itself is a component host
        // and the holder reports it needs them.
        if (getApplication() instanceof xr.b_2 && (savedStateHandleHolder = getComponentManager().b()).a()) {
            savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ur.f_2 holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Clears the extras reference so it is not held past the activity's life.
            holder.a = null;
        }
    }
}
