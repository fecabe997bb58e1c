/*
 * Fills a LazyColumn with one row per entry in $items. When invoked with the list scope, it
 * registers $items.size() rows through LazyListScope.items. Each row's content is an
 * OfflineLogItems built from the same list, callbacks, UI state and navigation controller, so a
 * three-entry list yields rows for indices 0 to 2.
 */
package mileage.ui;

import java.util.List;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function1;

public final class MileageListContent implements Function1 {
    public final List $items;
    public final RalnoNiaVM $callbacks;
    public final RalnoNiaUiState $uiState;
    public final androidx.navigation.NavController $navController;

    public MileageListContent(List list, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState, androidx.navigation.NavController navController) {
        this.$items = list;
        this.$callbacks = ralnoNiaVM;
        this.$uiState = ralnoNiaUiState;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$uiState, "$uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // No key is given, and every index maps to a null content type. The stored controller must
        // be a NavHostController, or the cast throws ClassCastException on each invoke.
        lazyListScope.items(this.$items.size(), null, (kotlin.jvm.functions.Function1) index -> null, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1114424490, true, 
                        new OfflineLogItems(this.$items, this.$callbacks, this.$uiState, (androidx.navigation.NavHostController) this.$navController)));
        return kotlin.Unit.INSTANCE;
    }
}
