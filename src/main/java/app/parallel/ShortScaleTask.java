/*
 * Runs one of two ImplPixelMath_MT routines, m2 or Z, as an IntConsumer; both get the same four
 * bounds, band count, float array, float, short array and index, and only the caller-chosen mode
 * decides which one runs.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class ShortScaleTask implements IntConsumer {
    // selects which of the two pixel-math routines runs
    public final int mode;
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] weights;
    public final short[] lookup;
    public final float scale;

    /**
     * mode comes last and is not checked: 0 selects m2, and every other value, for example 1 or 2,
     * selects Z.
     */
    public ShortScaleTask(int startX, int startY, int endX, int endY, int bands, float[] weights, float scale, short[] lookup, int mode) {

        this.mode = mode;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.weights = weights;
        this.lookup = lookup;
        this.scale = scale;
    }

    @Override
    public final void accept(int index) {
        switch (this.mode) {
            case 0:
                // lookup and scale are declared in case 0 but are in scope for the whole switch
                // block.
                var lookup = this.lookup;
                var scale = this.scale;
                ImplPixelMath_MT.m2(startX, startY, endX, endY, bands, weights,scale, lookup, index);
                break;
            default:
                // Jumping straight to default skips the initializers in case 0, so both locals
                // must be assigned here before they can be used.
                lookup = this.lookup;
                scale = this.scale;
                ImplPixelMath_MT.Z(startX, startY, endX, endY, bands, weights, scale, lookup, index);
        }
    }
}
