package ev;

import filesystem.TextUnits;

/** TextUnit's sp under the shrunk name the Java files call it by in full (g: value sp; l: value in a unit type; packed). */
public final class b_2 {
    private b_2() {
    }

    public static long g(float value) {
        return TextUnits.getSp(value);
    }

    /** [value] in the unit [unitType] (0x1_0000_0000 sp), packed. */
    public static long l(float value, long unitType) {
        return TextUnits.pack(value, unitType);
    }
}
