package com.zoho.mileage_tracker_library.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import mileage.injection.MileagePreferenceActivityInjector;

import ur.a_2;
import ur.f_2;

import xr.b_2;

public abstract class Hilt_MileagePreferenceActivity extends AppCompatActivity implements b_2 {
    /**
     * Stays null unless the application is a component holder, so onDestroy must check it before
     * clearing.
     */
    public f_2 extrasHolder;
    public volatile a_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MileagePreferenceActivity() {
        // The injector is registered in the constructor so it runs when the context becomes
        // available, ahead of onCreate and the field reads there.
        addOnContextAvailableListener(new MileagePreferenceActivityInjector(this));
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
                // Extras are stored only when the holder asks for them; onDestroy sets them back
                // to null.
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(this.extrasHolder != null) {
            // Clears the stored extras so nothing created for this activity outlives it.
            this.extrasHolder.a = null;
        }
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final a_2 componentManager() {
        // The first check avoids locking once the manager exists; volatile makes that read safe,
        // and the second check under the lock keeps a single instance.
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
