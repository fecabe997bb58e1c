package mileage.ui;

import java.util.List;

import androidx.compose.ui.Modifier;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

public final class MileageListScreen implements st.p_2 {
    public final List $items;
    public final Modifier $modifier;
    public final RalnoNiaVM $callbacks;
    public final RalnoNiaUiState $uiState;
    public final androidx.navigation.e_2 $navController;
    public final int $$changed;

    public MileageListScreen(List list, Modifier modifier, RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState, androidx.navigation.e_2 navController, int i) {
        this.$items = list;
        this.$modifier = modifier;
        this.$callbacks = ralnoNiaVM;
        this.$uiState = ralnoNiaUiState;
        this.$navController = navController;
        this.$$changed = i;
    }

    @Override
    public final Object B(Object object, Object object2) {
        RalnoNiaUiState uiState = this.$uiState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
        // Restart lambda for LogsContent. It replays the arguments captured at first composition.
        LogsScreen.LogsContent(this.$items, this.$modifier, this.$callbacks, uiState, this.$navController,
                (y2.j_2) object, com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
