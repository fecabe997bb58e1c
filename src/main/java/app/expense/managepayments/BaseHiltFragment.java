package app.expense.managepayments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Gives the fragment a component context and injects it once on first attach.
 */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // Returns null while detached unless the context fix is disabled for this app.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return m();
    }

    public final Object m() {
        // Double-checked creation; the volatile field makes the built manager visible to other
        // threads without taking the lock on every call.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag keeps either onAttach overload from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ManagePaymentsFragmentInjector injector = (ManagePaymentsFragmentInjector) m();
            ExpenseReportFragment fragment = (ExpenseReportFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapping context, so they resolve dependencies through this
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Built once per fragment; both onAttach paths rely on it being present before injection.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Reattaching to a different activity fails, since the wrapper is tied to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ManagePaymentsFragmentInjector injector = (ManagePaymentsFragmentInjector) m();
            ExpenseReportFragment fragment = (ExpenseReportFragment) this;
            injector.getClass();
        }
    }
}
