/*
 * Holds the arguments of one RalnoNiaComposables.OriginRow call (start address, start time, the
 * FromAddressEditAction and the change flags) so that invoke can repeat it with the composer it is
 * handed. Both strings must be non-null, or the checks throw before OriginRow runs.
 */
package mileage.ui;

public final class StartAddressRow implements kotlin.jvm.functions.Function2 {
    public final String $startAddress;
    public final String $startTime;
    public final FromAddressEditAction $trip;
    public final int $$changed;

    public StartAddressRow(String str, String str2, FromAddressEditAction fromAddressEditAction, int i) {
        this.$startAddress = str;
        this.$startTime = str2;
        this.$trip = fromAddressEditAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String startAddress = this.$startAddress;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startAddress, "$startAddress");
        String startTime = this.$startTime;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startTime, "$startTime");
        // The flags are passed with bit 0 set, so 0 becomes 1 and 2 becomes 3.
        RalnoNiaComposables.OriginRow(startAddress, startTime, this.$trip, (androidx.compose.runtime.Composer) obj,
                com.google.android.material.internal.e_2.c(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
