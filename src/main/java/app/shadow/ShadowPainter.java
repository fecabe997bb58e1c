/*
 * Holds the paints and path used to draw a shadow: the constructor builds each paint and derives
 * three translucent shadow colours from opaque black (0xFF000000) through setShadowColor, applying
 * only the ambient one to a paint.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = {0.0f, 0.5f, 1.0f};
    public int ambientAlpha;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Path path;
    public int penumbraAlpha;
    public final Paint shadowPaint;
    public int spotAlpha;
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public final Paint clearPaint = new Paint();

    public ShadowPainter() {
        this.path = new Path();
        this.ambientPaint = new Paint();
        setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, so the blur paint dithers its fill.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copy constructor: shadowPaint starts with blurPaint's dither flag and fill style, but
        // later changes to either paint are not shared.
        this.shadowPaint = new Paint(this.blurPaint);
    }

    public final void setShadowColor(int i) {
        // setAlphaComponent keeps the RGB of i and replaces only its alpha; for black, 68 gives
        // 0x44000000, 20 gives 0x14000000 and 0 a fully transparent colour, so these fields hold
        // whole colours, not bare alphas.
        this.ambientAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.spotAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.penumbraAlpha = ColorUtils.setAlphaComponent(i, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
    }
}
