/*
 * Calls WorkHourScreenKt.FuelTypeChip again with the name, enabled flag, content lambda and style
 * captured at construction, using the composer it is invoked with, and returns Unit.
 */
package app.mileage.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NamedContentLambda implements Function2 {
    public final int changedFlags;
    public final String name;
    public final boolean enabled;
    public final Function1 content;
    public final addvehicle.AddVehicleUiState style;

    public NamedContentLambda(String name, boolean enabled, Function1 content, addvehicle.AddVehicleUiState style, int changedFlags) {
        this.name = name;
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String name = this.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
        // Bit 1 is always set on the stored flags before updateChangedFlags, so changedFlags 6
        // becomes 7.
        WorkHourScreenKt.FuelTypeChip(name, this.enabled, this.content, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
