package app.mileage.ui;

/**
 * Recomposition entry for FuelTypeChip that replays the captured arguments.
 */
public final class NamedContentLambda implements st.Function2 {
    public final int changedFlags;
    public final String name;
    public final boolean enabled;
    public final st.Function1 content;
    public final addvehicle.AddVehicleUiState style;

    public NamedContentLambda(String name, boolean enabled, st.Function1 content, addvehicle.AddVehicleUiState style, int changedFlags) {
        this.name = name;
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override // st.Function2
    public final Object invoke(Object obj, Object obj2) {
        y2.Composer composer = (y2.Composer) obj;
        ((Number) obj2).intValue();
        String name = this.name;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "$name");
        // Bit 1 is set in the forwarded flags, and the incoming change value is ignored.
        WorkHourScreenKt.FuelTypeChip(name, this.enabled, this.content, this.style, composer, com.google.android.material.internal.e_2.c(this.changedFlags | 1));
        return dt.Unit.a;
    }
}
