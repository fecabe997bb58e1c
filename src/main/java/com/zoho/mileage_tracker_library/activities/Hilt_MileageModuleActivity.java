/*
 * Adds Hilt dependency-injection wiring to an activity. The constructor registers an injector that
 * runs once the activity's context becomes available. A lazily built ActivityComponentManager
 * supplies the component that generatedComponent returns. The default ViewModel factory is routed
 * through Hilt's activity factory. onCreate and onDestroy set up and release the
 * SavedStateHandleHolder.
 */
package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import mileage.injection.MileageModuleActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MileageModuleActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder extrasHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MileageModuleActivity() {
        // ComponentActivity fires context-available listeners inside super.onCreate, so this
        // injector has run by the time a subclass's onCreate continues past its super call.
        addOnContextAvailableListener(new MileageModuleActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is given the platform default, so ViewModels Hilt does not provide can
        // still be created through it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, extrasHolder stays null, and
        // onDestroy's null check depends on that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.extrasHolder = componentManager().getSavedStateHandleHolder();
            // Extras are written only while the holder reports itself invalid, so a holder that
            // already has extras keeps them.
            if(this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped the Hilt branch, so clear is called only when a
        // holder was set.
        if(this.extrasHolder != null) {
            this.extrasHolder.clear();
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ActivityComponentManager componentManager() {
        // This unlocked check avoids taking the lock once the manager exists. The volatile field
        // makes a manager published by another thread visible here.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                // The re-check under the lock stops two threads that both saw null from building
                // two managers.
                if(activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }
}
