package mileage.ui;

import app.ralnonia.RalnoNiaVM;

/**
 * Function reference that clears the view model's message.
 */
public final class RefreshMileageLogsAction2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public RefreshMileageLogsAction2(int p0, Object p1, Class p2, String p3, String p4, int p5) {
        super(p0, p1, p2, p3, p4, p5);
    }

    /**
     * Calls clearMessage on the bound receiver, which must be a RalnoNiaVM or the cast fails.
     */
    @Override
    public final Object invoke() {
        ((RalnoNiaVM) receiver).clearMessage();
        return kotlin.Unit.INSTANCE;
    }
}
