package app.viewmodelfactory;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import app.provider.ViewModelFactory;

/** Hilt's view model factory for a store owner (HiltViewModelKt.createHiltViewModelFactory). */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelFactory createFactory(ViewModelStoreOwner owner, Composer composer) {
        return new ViewModelFactory(HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8));
    }
}
