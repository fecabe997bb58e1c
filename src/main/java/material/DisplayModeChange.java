package material;

/** A date picker's display mode as its number (DisplayMode: 0 picker, 1 input), passed to a mode-change callback. */
public final class DisplayModeChange {
    public final int value;

    public DisplayModeChange(int value) {
        this.value = value;
    }
}
