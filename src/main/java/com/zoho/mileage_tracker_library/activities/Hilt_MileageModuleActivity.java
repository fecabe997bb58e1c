package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import mileage.injection.MileageModuleActivityInjector;

import ur.a_2;
import ur.f_2;

import xr.b_2;

public abstract class Hilt_MileageModuleActivity extends AppCompatActivity implements b_2 {
    /**
     * Set in onCreate only when the application is itself a component holder; otherwise it stays
     * null, which onDestroy checks.
     */
    public f_2 extrasHolder;
    public volatile a_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MileageModuleActivity() {
        // The injector runs once a context is available, before onCreate, so injected fields are
        // ready when onCreate reads them.
        addOnContextAvailableListener(new MileageModuleActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return tr.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object m() {
        return componentManager().m();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2) {
            this.extrasHolder = componentManager().b();
            if(this.extrasHolder.a()) {
                // Creation extras are attached only when the holder reports it needs them, and
                // cleared again in onDestroy.
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.extrasHolder != null) {
            // Drops the extras reference so the holder does not keep this activity's state alive
            // after destruction.
            this.extrasHolder.a = null;
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final a_2 componentManager() {
        // The volatile field makes the unlocked first read see a fully built manager; the second
        // check under the lock stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if(activityComponentManager == null) {
                    activityComponentManager = new a_2(this);
                }
            }
        }
        return activityComponentManager;
    }
}
