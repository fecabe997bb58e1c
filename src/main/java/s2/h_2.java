package s2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A filled material icon under its shrunk name (s2.h_2.a()): the one the mileage log shows beside
 * its "fetch address" link, taken as the location pin.
 */
public final class h_2 {
    private h_2() {
    }

    public static ImageVector a() {
        return LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
    }
}
