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
        tt.l_2.g(this.$uiState, "$uiState");
        tt.l_2.g(lazyListScope, "$this$LazyColumn");
        // One lazy row per element. The count is read now, so a list mutated later is not seen
        // until this lambda reruns.
        i2.d0_2.b(lazyListScope, this.$items.size(), null, new g3.a_2(
                        new OfflineLogItems(this.$items, this.$callbacks, this.$uiState, this.$navController), -1114424490, true),
                6);
        return dt.u_2.a;
    }
}
