package material;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/** The remembered state of a modal bottom sheet (rememberModalBottomSheetState). */
public final class SheetStates {
    private SheetStates() {
    }

    public static SheetState rememberSheetState(boolean skipPartiallyExpanded, Function1<? super SheetValue, Boolean> confirmValueChange,
            Composer composer, int changed, int defaults) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange, composer, changed, defaults);
    }
}
