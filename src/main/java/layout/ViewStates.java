package layout;

import android.view.View;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import java.util.WeakHashMap;

/**
 * The window insets of the composition's view (Compose's WindowInsetsHolder, as the search screen
 * reads it): {@code k} is the safe-drawing area the screen keeps its bottom clear of.
 */
public final class ViewStates {
    public static final WeakHashMap<View, ViewStates> viewStatesMap = new WeakHashMap<>();
    public static final Companion Companion = new Companion();

    public final WindowInsets k;

    public ViewStates(WindowInsets k) {
        this.k = k;
    }

    public static final class Companion {
        private Companion() {
        }

        public ViewStates current(Composer composer) {
            return new ViewStates(WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6));
        }
    }
}
