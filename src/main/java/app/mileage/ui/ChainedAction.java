/*
 * Wraps one stored Function0 so callers get a Function0 that runs it once and always returns Unit,
 * discarding whatever the stored function returned.
 */
package app.mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * lambdaId 0 runs the stored function as it is; any other id checks it first.
 */
public final class ChainedAction implements Function0 {
    public final int lambdaId;
    /**
     * Despite its name, this holds whatever Function0 is passed in; DowngradePlanAction stores its
     * event provider here with id 0.
     */
    public final Function0 errorDialogIsShown;

    public ChainedAction(Function0 function0, int i) {
        this.lambdaId = i;
        this.errorDialogIsShown = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                this.errorDialogIsShown.invoke();
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.errorDialogIsShown;
                Intrinsics.checkNotNullParameter(function0, "$errorDialogIsShown");
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
