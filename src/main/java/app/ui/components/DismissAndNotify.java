package app.ui.components;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The search action of SearchBar (the back key and the IME search action run it): hides the
 * software keyboard when there is one, then hands the query to onSearch.
 */
public final class DismissAndNotify implements Function0<Unit> {
    public final SoftwareKeyboardController keyboardController;
    public final Function1 onSearch;
    public final String query;

    public DismissAndNotify(SoftwareKeyboardController keyboardController, Function1 onSearch, String query) {
        this.keyboardController = keyboardController;
        this.onSearch = onSearch;
        this.query = query;
    }

    @Override
    public Unit invoke() {
        if (keyboardController != null) {
            keyboardController.hide();
        }
        onSearch.invoke(query);
        return Unit.INSTANCE;
    }
}
