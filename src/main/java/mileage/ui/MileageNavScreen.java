/*
 * Re-invokes RalnoNiaScreen with the navigation controller, mileage id, sheet type and view model
 * it captured, passing its stored changed flags.
 */
package mileage.ui;

import app.ralnonia.RalnoNiaVM;

public final class MileageNavScreen implements kotlin.jvm.functions.Function2 {

    public final androidx.navigation.NavController navController;
    public final String mileageId;
    public final String sheetType;
    public final RalnoNiaVM viewModel;
    public final int changedFlags;

    public MileageNavScreen(androidx.navigation.NavController navController, String ralnoNiaId, String sheetType, RalnoNiaVM ralnoNiaVM, int i2) {
        this.navController = navController;
        this.mileageId = ralnoNiaId;
        this.sheetType = sheetType;
        this.viewModel = ralnoNiaVM;
        changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the captured flags before updateChangedFlags adjusts them, e.g. 6
        // becomes 7. The integer passed in is only cast and is otherwise unused.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RalnoNiaScreenKt2.RalnoNiaScreen(this.navController, this.mileageId, this.sheetType, this.viewModel, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
