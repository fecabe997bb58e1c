/*
 * Tests a single array index: it measures how far that element is from a fixed target and compares
 * this with the distance of the shared result holder's current value, so a caller scanning indices
 * can pick the element nearest the target. The holder is only read here, never written.
 */
package app.expense.listeners2;

import activities.expense.record.RecordPerdyme;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClosestDoubleSelector implements Function1 {
    public final double target;
    public final Double[] values;
    /**
     * Shared mutable holder whose element is the value that each candidate index is measured
     * against.
     */
    public final Ref.DoubleRef result;

    public ClosestDoubleSelector(double d, Double[] dArr, Ref.DoubleRef doubleRef) {
        this.target = d;
        this.values = dArr;
        this.result = doubleRef;
    }

    // Tells whether the value at the given index lies closer to the target than the current result.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        int i = RecordPerdyme.NONE;
        Double[] arr = values;
        Intrinsics.checkNotNullParameter(arr, "$arr");
        Ref.DoubleRef result = this.result;
        Intrinsics.checkNotNullParameter(result, "$result");
        // Example: target 10, arr[i] 9.5 and result 11 give 0.5 < 1.0, so the answer is true. An
        // equally close element returns false, so it does not win a tie.
        double abs = Math.abs(target - arr[intValue]);
        double abs2 = Math.abs(target - result.element);
        return Boolean.valueOf(abs < abs2);
    }
}
