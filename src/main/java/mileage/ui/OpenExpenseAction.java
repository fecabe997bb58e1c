/*
 * Opens the expense linked to one mileage log. When called, it sets the shared loading state to
 * true, then launches the view-expense screen through the given result launcher. The intent is
 * built from the log's expense id and its own id.
 */
package mileage.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import coupler.AppCoupler;
import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class OpenExpenseAction implements Function0 {

    public final AppCoupler appCoupler;
    public final RalnoNia ralnoNia;
    public final MutableState loadingState;
    public final ActivityResultLauncher viewExpenseLauncher;

    public OpenExpenseAction(ActivityResultLauncher viewExpenseLauncher, AppCoupler appCoupler, RalnoNia ralnoNia,
                             MutableState loadingState) {

        this.appCoupler = appCoupler;
        this.ralnoNia = ralnoNia;
        this.loadingState = loadingState;
        this.viewExpenseLauncher = viewExpenseLauncher;
    }

    @Override
    public Object invoke() {

        // A null coupler or launcher throws here, before the loading flag is touched.
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        Intrinsics.checkNotNullParameter(viewExpenseLauncher, "$viewExpLauncher");

        // The flag is set before the launch so the UI shows loading while the screen opens.
        // Nothing here sets it back to false.
        loadingState.setValue(true);
        // Both ids are read when the action runs, not when it is built, so they reflect the log's
        // state at that moment.
        viewExpenseLauncher.launch(appCoupler.getViewExpenseIntent(
                ralnoNia.getExpenseId(), ralnoNia.getRalnoNiaId()));

        return Unit.INSTANCE;
    }
}
