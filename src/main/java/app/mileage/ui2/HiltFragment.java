/*
 * Base fragment that connects a Hilt component to MileageLogsFragment. On attach, it wraps the
 * host context, lazily creates a FragmentComponentManager, and injects the fragment once.
 * getContext returns that wrapper, layout inflaters are cloned onto a wrapper, and the view-model
 * factory is wrapped by DefaultViewModelFactories. Both onAttach methods cast this to
 * MileageLogsFragment, so the instance must be one.
 */
package app.mileage.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.util.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-aware base fragment that injects dependencies into {@link MileageLogsFragment}.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    // ContextWrapper holding the component.
    public ContextWrapper componentContext;

    /**
     * Set from isFragmentGetContextFixDisabled. When it is true, getContext returns the wrapper
     * even while detached.
     */
    public boolean hiltEnabled;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injection because a single attach can run both onAttach overloads, since
     * Fragment.onAttach(Context) calls onAttach(Activity).
     */
    public boolean injected = false;

    /**
     * @see DefaultViewModelFactories#getFragmentFactory(Fragment, ViewModelProvider.Factory)
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while not attached unless {@link #hiltEnabled} is set, otherwise the component context.
     */
    @Override
    public final Context getContext() {
        // super.getContext is null only while the fragment is not attached.
        if (super.getContext() == null && !hiltEnabled) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists, and the second check
        // inside the lock stops two threads from both creating one.
        if (componentManager == null) {Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((MileageLogsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Built once. Later calls keep the first wrapper and the hiltEnabled value computed
        // alongside it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity,
        // which rejects reattaching to a new host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) this.generatedComponent()).inject((MileageLogsFragment) this);
        }
    }
}
