package filesystem;

import androidx.compose.ui.unit.TextUnitKt;

/** Text sizes for composables, packed as Compose TextUnit values, and a dispatcher parallelism check. */
public final class TextUnits {

    private TextUnits() {
    }

    /** value sp. */
    public static long getSp(float value) {
        return TextUnitKt.getSp(value);
    }

    /** value in the given unit type (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    public static long pack(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    public static long textUnit(float value, long unitType) {
        return pack(value, unitType);
    }

    public static long create(float value, long unitType) {
        return pack(value, unitType);
    }

    public static long convert(float value, long unitType) {
        return pack(value, unitType);
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
