/*
 * Adapts a callback that takes a composer and an int into a call to
 * RalnoNiaScreenKt3.AddressTimeStatusRow, replaying the address, time, highlight flag, changed
 * bits and defaults captured when it was built. The incoming int is read and discarded, and the
 * composer is wrapped in ComposerAliases before it is passed on.
 */
package mileage.ui;

public final class AddressTimeContent implements kotlin.jvm.functions.Function2 {
    public final String address;
    public final String time;
    public final boolean isHighlighted;
    public final int changed;
    public final int defaults;

    public AddressTimeContent(String address, String time, boolean isHighlighted, int changed, int defaults) {
        this.address = address;
        this.time = time;
        this.isHighlighted = isHighlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.compose.ComposerAliases composer = new app.compose.ComposerAliases((androidx.compose.runtime.Composer) obj);
        ((Number) obj2).intValue();
        String address = this.address;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "$address");
        String time = this.time;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "$time");
        // The captured changed bits are passed on with their lowest bit forced on (for example 4
        // becomes 5), so the caller's int never affects them.
        int updatedChanged = com.google.android.material.internal.e_2.c(this.changed | 1);
        RalnoNiaScreenKt3.AddressTimeStatusRow(address, time, this.isHighlighted, composer, updatedChanged, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
