package app.gps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

public abstract class InjectableFragment extends BaseFragment implements xr.b_2 {
    public ur.h_2 componentManager;
    public boolean componentInjected;
    public final Object componentLock = new Object();
    public volatile ur.e_2 generatedComponent;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null before the first attach, but once a context has been seen, the wrapping
        // context is still created and returned.
        if (super.getContext() == null && !this.componentInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object m() {
        // Double-checked locking; generatedComponent is volatile so other threads see a fully
        // built component.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ur.e_2(this);
                }
            }
        }
        return this.generatedComponent.m();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean contextMatches = true;
        super.onAttach(activity);
        ur.h_2 contextWrapper = this.componentManager;
        // A second attach to a different activity fails this check, since the wrapper keeps the
        // first context.
        if (contextWrapper != null && ur.e_2.b(contextWrapper) != activity) {
            contextMatches = false;
        }
        yg.b_2.b(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes injection happen once even if both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) m()).inject((DashboardFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) m()).inject((DashboardFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapping this fragment.
        return layoutInflater.cloneInContext(new ur.h_2(layoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Created only once, on the first call, and reused after that.
            this.componentManager = new ur.h_2(super.getContext(), this);
            this.componentInjected = qr.a_2.a(super.getContext());
        }
    }
}
