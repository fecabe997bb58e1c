/*
 * Base fragment that wires Hilt into DashboardFragment. It wraps the host context, builds the
 * fragment component lazily, and injects dependencies on the first attach. The first attach
 * creates the context wrapper, casts the component to FragmentInjector and injects this fragment,
 * so the subclass must be a DashboardFragment. getContext and the layout inflater both return
 * Hilt-wrapped contexts, and the view-model factory is routed through DefaultViewModelFactories.
 */
package app.gps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by initComponentManager and reused after that; getContext returns this wrapper
     * instead of the raw host context.
     */
    public ContextWrapper componentManager;
    public boolean componentInjected;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the context fix is disabled. In that case
        // it returns the wrapper made at an earlier attach.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock let only one
        // FragmentComponentManager be created, even if two threads call at once.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean contextMatches = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Attaching again to a different activity fails the state check, because the wrapper built
        // for the first activity would otherwise be reused.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag limits injection to the first attach. Later attaches, or a second overload run
        // during the same attach, skip it.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((DashboardFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((DashboardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views inflated for this fragment see the
        // wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The fix flag is read once, together with the wrapper, and is not updated afterwards.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
