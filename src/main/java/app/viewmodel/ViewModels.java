package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.provider.ViewModelFactory;

/** Compose's viewModel(): the store owner's instance of the class, created with the factory when it has none. */
public final class ViewModels {
    private ViewModels() {
    }

    public static ViewModel viewModel(Class<? extends ViewModel> modelClass, ViewModelStoreOwner owner, ViewModelFactory factory,
                                      CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory.factory, extras, composer, 0, 0);
    }
}
