package app.ui.graphics;

/** The tint filter of a colour in a blend mode (Compose's BlendModeColorFilter, mode as BlendMode's value). */
public final class TintedColorFilter extends TintFilter {
    public final long color;
    public final int blendMode;

    public TintedColorFilter(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
        this.color = color;
        this.blendMode = blendMode;
    }
}
