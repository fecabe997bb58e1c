/*
 * Base activity that connects ListActivity to Hilt's activity component: it lazily creates an
 * ActivityComponentManager, exposes its component, and wraps the default ViewModel factory. A
 * SavedStateHandleHolder is taken in onCreate and cleared in onDestroy.
 */
package activities;

import activities.base.RootActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ListActivity extends RootActivity implements
        GeneratedComponentManager<Object> {

    public SavedStateHandleHolder componentManager;

    /**
     * The field is volatile so the double-checked creation below publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager generatedComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_ListActivity() {
        super();
        // The listener fires once a context is attached, before onCreate runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Only sets the flag the first time; later calls do nothing.
     */
    private void inject() {
        if (!injected) {
            injected = true;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent().generatedComponent();
    }

    // Lazily creates the component holder, double-checked under the lock.
    public final ActivityComponentManager getGeneratedComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so ViewModels can be created through Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component manager is created only when the application is a component host. The
        // creation extras are attached only when the manager reports it needs them.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getGeneratedComponent().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override public final void onDestroy() {
        // The holder stays null when the application is not a component host, hence the null check
        // before clearing.
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
