/*
 * Wraps a function reference whose invoke calls clearError on the RalnoNiaVM held as the reference
 * receiver and returns Unit.
 */
package mileage.ui;

import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ralnonia.RalnoNiaVM;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MileageLogsRefreshAction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((RalnoNiaVM) receiver).clearError();
        return Unit.INSTANCE;
    }

    /**
     * All six arguments go unchanged to FunctionReferenceImpl; obj becomes the receiver, and
     * invoke casts it to RalnoNiaVM.
     */
    public MileageLogsRefreshAction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
