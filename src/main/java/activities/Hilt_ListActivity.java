package activities;

import activities.base.RootActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactoryHelper;

import managers.ComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import injection.ComponentProvider;

/**
 * Base activity that lazily builds a GeneratedComponent and supplies the component and view model
 * factory through it.
 */
public abstract class Hilt_ListActivity extends RootActivity implements
        ComponentProvider {

    public ComponentManager componentManager;

    public volatile GeneratedComponent generatedComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_ListActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Marks injection done once. Later context callbacks do nothing.
     */
    private void inject() {
        if (!injected) {
            injected = true;
        }
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponent().componentInstance();
    }

    // Lazily creates the component holder, double-checked under the lock.
    public final GeneratedComponent getGeneratedComponent() {
        if (generatedComponent == null) {
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new GeneratedComponent(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A component manager is created only when the application is a ComponentProvider. The
        // creation extras are attached only when the manager reports it is ready.
        if (getApplication() instanceof ComponentProvider) {
            componentManager = getGeneratedComponent().createComponentManager();
            if (componentManager.isReady()) {
                componentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Drops the extras reference when the activity is destroyed.
     */
    @Override public final void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.extras = null;
        }
    }
}
