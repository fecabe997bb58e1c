package app.scroll;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.platform.NestedScrollInteropConnectionKt;

/** The nested-scroll connection that passes a composable's scrolling on to the hosting view. */
public final class DelegateDetailsViewModel {

    private DelegateDetailsViewModel() {
    }

    public static NestedScrollConnection rememberNestedScrollConnection(Composer composer) {
        return NestedScrollInteropConnectionKt.rememberNestedScrollInteropConnection(null, composer, 0, 1);
    }
}
