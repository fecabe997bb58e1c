/*
 * Gives an activity the same Hilt wiring. The injector is registered in the constructor, the
 * component manager is created lazily, and ViewModel creation goes through Hilt's factory. The
 * saved-state holder is filled in onCreate and cleared in onDestroy, and only an application that
 * is itself a component manager gets a holder.
 */
package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import mileage.injection.MileagePreferenceActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MileagePreferenceActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder extrasHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MileagePreferenceActivity() {
        // This listener is invoked during super.onCreate, when the context becomes available, so
        // its injection happens before subclass code after the super call.
        addOnContextAvailableListener(new MileagePreferenceActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the base factory keeps the standard ViewModel creation path as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this check fails, extrasHolder stays null for the activity's lifetime.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = componentManager().getSavedStateHandleHolder();
            // Setting extras only when the holder is invalid leaves extras that were already
            // stored untouched.
            if(this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This guards the case where onCreate never assigned a holder.
        if(this.extrasHolder != null) {
            this.extrasHolder.clear();
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ActivityComponentManager componentManager() {
        // The field is volatile and checked before locking, so later calls return the existing
        // manager without synchronizing.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                // A second thread that waited on componentLock sees the manager the first thread
                // built and does not replace it.
                if(activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
