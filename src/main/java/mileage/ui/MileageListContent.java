package mileage.ui;

import java.util.List;

import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

public final class MileageListContent implements st.l_2 {
    public final List $items;
    public final RalnoNiaVM $callbacks;
    public final RalnoNiaUiState $uiState;
    public final androidx.navigation.e_2 $navController;

    public MileageListContent(List list, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState, androidx.navigation.e_2 navController) {
        this.$items = list;
        this.$callbacks = ralnoNiaVM;
        this.$uiState = ralnoNiaUiState;
        this.$navController = navController;
    }

    @Override
    public final Object q(Object obj) {
        i2.d0_2 lazyListScope = (i2.d0_2) obj;
        // uiState is checked before the scope, so a null state fails here even though it is only
        // passed on.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.$uiState, "$uiState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // One lazy row per element. The count is read now, so a list mutated later is not seen
        // until this lambda reruns.
        i2.d0_2.b(lazyListScope, this.$items.size(), null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1114424490, true, 
                        new OfflineLogItems(this.$items, this.$callbacks, this.$uiState, this.$navController)),
                6);
        return kotlin.Unit.INSTANCE;
    }
}
