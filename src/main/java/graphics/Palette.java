package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Colour values (Color's value) of the mileage snackbar. */
public final class Palette {
    /** The snackbar's label and action text: white on the snackbar's dark container. */
    public static final long labelColor = ColorKt.Color(0xFFFFFFFFL);

    private Palette() {
    }
}
