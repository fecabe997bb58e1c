/*
 * Holds four bounds, a band count, a float array, a short array and a float as an IntConsumer;
 * each accept(index) call forwards them with the index to ImplPixelMath_MT.Q1.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatShortApplyTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] weights;
    public final short[] output;
    public final float scale;

    /**
     * scale comes first here, but accept passes it between weights and output, so callers must
     * follow this list rather than the call.
     */
    public FloatShortApplyTask( float scale, int startX, int startY, int endX, int endY, int bands, float[] weights, short[] output) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.weights = weights;
        this.output = output;
        this.scale = scale;
    }

    @Override
    public final void accept(int index) {
        var output = this.output;
        var scale = this.scale;
        ImplPixelMath_MT.Q1(startX, startY, endX, endY, bands, weights, scale, output, index);
    }
}
