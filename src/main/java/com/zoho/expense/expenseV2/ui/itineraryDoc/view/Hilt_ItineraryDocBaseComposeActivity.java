package com.zoho.expense.expenseV2.ui.itineraryDoc.view;

import activities.base.RootActivity;

import android.os.Bundle;

import androidx.lifecycle.y0_2;

import app.itinerary.ItineraryDocActivityInjector;

public abstract class Hilt_ItineraryDocBaseComposeActivity extends RootActivity implements xr.b_2 {
    public volatile ur.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ur.f_2 savedStateHandleHolder;

    /** Returns the cached or lazily created component manager. */
    public final ur.a_2 getComponentManager() {
        // The first check skips locking once the manager exists. The second check, under the lock
        // and on the volatile field, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ur.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final y0_2.b_2 getDefaultViewModelProviderFactory() {
        return tr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object m() {
        return getComponentManager().m();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved state holder is only set up when the application takes part in component
        // creation.
        if (getApplication() instanceof xr.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.a()) {
                // Creation extras are stored only when the holder reports it needs them.
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ur.f_2 holder = savedStateHandleHolder;
        if (holder != null) {
            // Clears the stored extras so they do not outlive the activity.
            holder.a = null;
        }
    }

    public Hilt_ItineraryDocBaseComposeActivity(){
        super();
        // Injection is registered in the constructor so that it runs as soon as a context is
        // available, before onCreate.
        addOnContextAvailableListener(new ItineraryDocActivityInjector(this));
    }
}
