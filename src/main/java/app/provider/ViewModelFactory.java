package app.provider;

import androidx.lifecycle.ViewModelProvider;

/** The factory a screen's view model is created with (Hilt's, for the store owner), as the screens hand it on. */
public final class ViewModelFactory {
    public final ViewModelProvider.Factory factory;

    public ViewModelFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
}
