package app.ui.graphics;

/** A tint colour for the action buttons' icons: Compose's Color value (its packed long). */
public final class TintColor {
    public final long value;

    public TintColor(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TintColor && ((TintColor) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
