/*
 * Hilt base activity for the itinerary document screen: it lazily creates one component manager,
 * wires injection through a context-available listener registered in the constructor, and supplies
 * a Hilt-aware ViewModel factory. onCreate attaches saved-state extras to the component's holder
 * and onDestroy clears that holder, so the holder lives from create to destroy.
 */
package com.zoho.expense.expenseV2.ui.itineraryDoc.view;

import activities.base.RootActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.itinerary.ItineraryDocActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ItineraryDocBaseComposeActivity extends RootActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /** Returns the cached or lazily created component manager. */
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock with the volatile field means only one manager
        // is created even when first calls race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory so Hilt can create injected ViewModels, falling back
        // to that factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application itself is a Hilt component manager;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public Hilt_ItineraryDocBaseComposeActivity(){
        super();
        addOnContextAvailableListener(new ItineraryDocActivityInjector(this));
    }
}
