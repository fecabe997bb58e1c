/*
 * Holds four bounds, a band count, a float array, a float and a byte array as an IntConsumer; each
 * accept(index) call forwards them with the index to ImplPixelMath_MT.J.
 */
package app.parallel;

import boofcv.alg.misc.impl.ImplPixelMath_MT;

import java.util.function.IntConsumer;

public final class FloatByteMapTask implements IntConsumer {
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int bands;
    public final float[] weights;
    public final float scale;
    public final byte[] output;

    /**
     * scale comes first and weights last here, while accept passes weights, scale, output in that
     * order, so callers must follow this list, not the call.
     */
    public FloatByteMapTask( float scale, int startX, int startY, int endX, int endY, int bands, byte[] output,  float[] weights) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.bands = bands;
        this.weights =  weights;
        this.scale = scale;
        this.output = output;
    }

    @Override
    public final void accept(int index) {
        var scale = this.scale;
        var output = this.output;
        ImplPixelMath_MT.J(startX, startY, endX, endY, bands, weights, scale, output, index);
    }
}
