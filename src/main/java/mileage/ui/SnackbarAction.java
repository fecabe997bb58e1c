package mileage.ui;

import androidx.compose.material3.SnackbarData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on the snackbar's action: the snackbar reports its action performed. */
public final class SnackbarAction implements Function0 {
    public final SnackbarData snackbarData;

    public SnackbarAction(SnackbarData snackbarData) {
        this.snackbarData = snackbarData;
    }

    @Override
    public Object invoke() {
        snackbarData.performAction();
        return Unit.INSTANCE;
    }
}
