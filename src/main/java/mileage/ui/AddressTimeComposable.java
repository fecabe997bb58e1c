/*
 * Captures the arguments of one MileageLogsScreenKt.AddressTimeRow call so that B can call
 * AddressTimeRow again with the same address, time, modifier and defaults plus the composer it is
 * given.
 */
package mileage.ui;

/**
 * Recomposition lambda for the address and time row.
 */
public final class AddressTimeComposable implements st.p_2 {
    public final String address;
    public final String time;
    public final androidx.compose.ui.g_2 modifier;
    public final int changed;
    public final int defaults;

    public AddressTimeComposable(String address, String time, androidx.compose.ui.g_2 modifier, int changed, int defaults) {
        this.address = address;
        this.time = time;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object B(Object p0, Object p1) {
        y2.j_2 composer = (y2.j_2) p0;
        ((Number) p1).intValue();
        String address = this.address;
        // Address and time are null-checked first, so a null one throws before AddressTimeRow
        // runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "$address");
        String time = this.time;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "$time");
        // The stored changed value is ORed with 1 before going through e_2.c, so a stored 0 goes
        // in as 1 and a stored 6 as 7.
        MileageLogsScreenKt.AddressTimeRow(address, time, this.modifier, composer, com.google.android.material.internal.e_2.c(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
